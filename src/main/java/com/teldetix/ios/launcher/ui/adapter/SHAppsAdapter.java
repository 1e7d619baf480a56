/*
 * Shows a short row of apps on the search screen, capped at four cells collapsed or eight
 * extended. A tap plays a scale animation and then asks Home.launcher to start the app. A long
 * press opens the item popup for that app at the SearchHome location. The list is public and
 * filled by callers, who must notify the adapter after changing it.
 */
package com.teldetix.ios.launcher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.databinding.AppItemViewLiteBinding;

import java.util.ArrayList;

public class SHAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<App> list = new ArrayList<>();
    /**
     * Only recent is initialized to true; isExtend is set by the constructor. When recent is
     * false, the first cell is drawn rounded.
     */
    public boolean isExtend, recent = true;
    private Context context;

    public SHAppsAdapter(Context context, boolean isExtend) {
        this.context = context;
        this.isExtend = isExtend;
    }

    /**
     * Flips the cap between 4 and 8, redraws every cell and returns the new state. For example,
     * with 10 apps the count goes from 4 to 8.
     */
    public boolean changeExtend() {
        isExtend = !isExtend;
        notifyDataSetChanged();
        return isExtend;
    }

    @Override
    public int getItemCount() {
        if (isExtend) {
            // Never more than list.size(), so a list of 3 shows 3 cells in both states.
            return Math.min(list.size(), 8);
        } else {
            return Math.min(list.size(), 4);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppItemViewLiteBinding binding = AppItemViewLiteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        App object = list.get(position);

        vh.binding.appItemViewLite.setIcon(object.getIconApp());
        vh.binding.appItemViewLite.setLabel(object.getLabelApp());

        if (position == 0 && !recent) {
            vh.binding.appItemViewLite.setRound(true);
        }else{
            // Reset explicitly so a recycled first cell does not stay round at other positions.
            vh.binding.appItemViewLite.setRound(false);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AppItemViewLiteBinding binding;

        public ViewHolder(AppItemViewLiteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> UITool.createScaleInScaleOutAnim(binding.appItemViewLite, new Runnable() {
                @Override
                public void run() {
                    // The position is checked again inside the animation callback, since the row
                    // may move or the list may change while the animation plays.
                    if (getBindingAdapterPosition() < 0 || list.size() <= getBindingAdapterPosition()) {
                        return;
                    }

                    if (Home.launcher != null) {
                        Home.launcher.startApp(list.get(getBindingAdapterPosition()), binding.getRoot());
                    }
                }
            }));

            binding.getRoot().setOnLongClickListener(v -> {
                if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition()) {
                    if (Home.launcher != null) {
                        PopupManager.popupItem(Home.launcher, binding.appItemViewLite, Item.newAppItem(list.get(getBindingAdapterPosition())), Constant.PopupLocation.SearchHome, true);
                    }
                }
                // Always consumes the long press, even when nothing opens, so a normal click does
                // not follow it.
                return true;
            });
        }
    }
}
