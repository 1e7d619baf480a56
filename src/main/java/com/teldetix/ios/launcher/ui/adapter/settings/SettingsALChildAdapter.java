/*
 * Shows the apps of one category followed by one extra add cell. For the trailing cell, the bind
 * hides the remove button, shows an add icon (white or black by dark mode) and clears the label.
 * Tapping remove calls onRemove, then saves the app under the category name DatabaseManager gives
 * for 1000, drops it from list and redraws everything. Tapping the trailing cell calls onAdd.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ItemActivitySettingsAlChildBinding;

import java.util.ArrayList;

public class SettingsALChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and read directly by bind. A position equal to its size means the add cell.
     */
    public ArrayList<App> list = new ArrayList<>();//list apps child

    private ALChildAdapterListener alChildAdapterListener;
    private Context context;

    public SettingsALChildAdapter(Context context) {
        this.context = context;
    }

    public void setAlChildAdapterListener(ALChildAdapterListener alChildAdapterListener) {
        this.alChildAdapterListener = alChildAdapterListener;
    }


    @Override
    public int getItemCount() {
        // One slot more than the apps: 3 apps give positions 0 to 3, with 3 as the add cell. An
        // empty list still shows the add cell.
        return list.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsAlChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Trailing add cell: the remove button is hidden, and the icon follows dark mode.
        if (position == list.size()) {
            viewHolder.binding.ivRemove.setVisibility(View.GONE);

            if (AppSettings.get().darkMode()) {
                viewHolder.binding.appItemViewLite.setIcon(context.getDrawable(R.drawable.ic_baseline_add_circle_outline_24_white));
            } else {
                viewHolder.binding.appItemViewLite.setIcon(context.getDrawable(R.drawable.ic_baseline_add_circle_outline_24_black));
            }
            // Clearing the label keeps a recycled app holder from showing its old app name.
            viewHolder.binding.appItemViewLite.setLabel("");
        } else {
            // The remove button is made visible again because this holder may have served as the
            // add cell before.
            viewHolder.binding.ivRemove.setVisibility(View.VISIBLE);
            App app = list.get(position);
            viewHolder.binding.appItemViewLite.setIcon(app.getIconApp());
            viewHolder.binding.appItemViewLite.setLabel(app.getLabelApp());
        }
    }


    public interface ALChildAdapterListener {
        void onAdd();
        void onRemove();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsAlChildBinding binding;

        public ViewHolder(ItemActivitySettingsAlChildBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            // Icon size is read once per holder at creation.
            binding.appItemViewLite.setIconSize(AppSettings.get().iconSizePx());
            binding.ivRemove.setOnClickListener(view -> {

                // Only real app positions pass, so the add cell (position equal to size) and
                // NO_POSITION (-1) are ignored.
                if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < list.size()) {

                    // onRemove runs before the save and removal, so the listener still sees the
                    // app in the list.
                    if (alChildAdapterListener != null)
                        alChildAdapterListener.onRemove();
                    App appR = list.get(getBindingAdapterPosition());
                    // Reassigns the app's package to the category name returned for 1000.
                    DatabaseManager.get().alSaveApp(appR.getPackageName(), DatabaseManager.get().alGetCategoryNameDefault(1000));
                    list.remove(appR);
                    // A full redraw lets the add cell and the later apps shift up one position.
                    notifyDataSetChanged();

                }
            });

            binding.getRoot().setOnClickListener(view -> {
                // Any position at or past the size is the add cell. NO_POSITION (-1) fails this
                // test, so it triggers nothing.
                if (getBindingAdapterPosition() >= list.size()) {
                    if (alChildAdapterListener != null)
                        alChildAdapterListener.onAdd();
                }


            });
        }
    }
}
