/*
 * Backs a settings list of hidden apps, with one extra row at the end that acts as an add button.
 * Rows below list.size() show an app's icon and label with a remove button. The last row shows an
 * add icon that matches dark mode and has no label. Removing an app deletes its hidden entry
 * through DatabaseManager, drops it from list and redraws every row; tapping the add row only
 * tells the listener. Callers fill the public list directly and must notify the adapter
 * themselves.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ItemActivitySettingsHideAppBinding;

import java.util.ArrayList;

public class SettingsHideAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<App> list = new ArrayList<>();
    private Context context;
    private HideAppAdapterListener hideAppAdapterListener;

    public SettingsHideAppAdapter(Context context) {
        this.context = context;
    }

    public void setHideAppAdapterListener(HideAppAdapterListener hideAppAdapterListener) {
        this.hideAppAdapterListener = hideAppAdapterListener;
    }

    @Override
    public int getItemCount() {
        // The extra row is the add button: with 3 hidden apps there are 4 rows, and position 3 is
        // the add row.
        return list.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsHideAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // True only for the trailing add row, so an empty list still shows that single row.
        if (position == list.size()) {
            vh.binding.ivRemove.setVisibility(View.GONE);
            if (AppSettings.get().darkMode()) {
                vh.binding.appItemViewLite.setIcon(context.getDrawable(R.drawable.ic_baseline_add_circle_outline_24_white));
            } else {
                vh.binding.appItemViewLite.setIcon(context.getDrawable(R.drawable.ic_baseline_add_circle_outline_24_black));
            }
            // Clears the label left over when a recycled app row is rebound as the add row.
            vh.binding.appItemViewLite.setLabel("");
        } else {
            vh.binding.ivRemove.setVisibility(View.VISIBLE);
            App app = list.get(position);
            vh.binding.appItemViewLite.setIcon(app.getIconApp());
            vh.binding.appItemViewLite.setLabel(app.getLabelApp());
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsHideAppBinding binding;

        public ViewHolder(ItemActivitySettingsHideAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.appItemViewLite.setIconSize(AppSettings.get().iconSizePx());
            binding.ivRemove.setOnClickListener(v -> {
                // Skips clicks while the holder has no position (-1) or sits on the add row.
                if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < list.size()) {
                    // The listener hears about the removal before the database entry and the list
                    // entry are gone.
                    if (hideAppAdapterListener != null)
                        hideAppAdapterListener.onRemove();
                    App app = list.get(getBindingAdapterPosition());
                    DatabaseManager.get().deleteHideApp(app.getPackageName(), app.getClassName());
                    list.remove(app);
                    // A full refresh also rebinds the add row, which moves up by one position.
                    notifyDataSetChanged();
                }
            });
            binding.getRoot().setOnClickListener(v -> {
                // Only the add row reacts to a tap on the whole item; app rows act only through
                // their remove button.
                if (getBindingAdapterPosition() >= list.size()) {
                    if (hideAppAdapterListener != null)
                        hideAppAdapterListener.onAdd();
                }
            });

        }
    }

    public interface HideAppAdapterListener {
        void onRemove();

        void onAdd();
    }
}
