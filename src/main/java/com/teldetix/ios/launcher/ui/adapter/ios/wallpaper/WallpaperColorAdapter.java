/*
 * Builds one WallpaperColorItem per COLORS entry in the constructor and shows them in a
 * RecyclerView, marking a swatch selected when its position equals currentPosition. A click in
 * ViewHolder stores the new position, rebinds every row so the old ring clears, then reports the
 * tapped item to the listener. The caller may also set currentPosition directly, but must then
 * notify the adapter itself to redraw.
 */
package com.teldetix.ios.launcher.ui.adapter.ios.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperColorItem;
import com.braletor.os.launcher.databinding.ActivityWallpaperCustomItemColorBinding;

import java.util.ArrayList;

/**
 * Preset lock-screen colors as round swatches. The tapped swatch gets the selection ring and is
 * passed to the listener. currentPosition -1 means no preset is selected.
 */
public class WallpaperColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parsed with Color.parseColor in the constructor, so each entry must be a valid colour string
     * or construction throws IllegalArgumentException; array order is swatch order.
     */
    private static final String[] COLORS = {
            "#FFFFFF", "#C7C7CC", "#8E8E93", "#48484A", "#1C1C1E", "#000000",
            "#FF3B30", "#FF9500", "#FFCC00", "#34C759", "#00C7BE", "#30B0C7",
            "#32ADE6", "#007AFF", "#5856D6", "#AF52DE", "#FF2D55", "#A2845E"
    };

    private Context context;
    private WallpaperColorAdapterListener wallpaperColorAdapterListener;
    private ArrayList<WallpaperColorItem> list = new ArrayList<>();
    /**
     * Public so the caller can change the selection; a change only shows after the adapter is
     * notified.
     */
    public int currentPosition = -1;

    public WallpaperColorAdapter(Context context) {
        this.context = context;
        for (String color : COLORS) {
            list.add(new WallpaperColorItem(Color.parseColor(color)));
        }
    }

    public void setWallpaperColorAdapterListener(WallpaperColorAdapterListener wallpaperColorAdapterListener) {
        this.wallpaperColorAdapterListener = wallpaperColorAdapterListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ActivityWallpaperCustomItemColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Set on every bind, so a recycled holder never keeps the ring from the row it showed
        // before.
        viewHolder.binding.circleColor.isSelected = position == currentPosition;
        viewHolder.binding.circleColor.setWallpaperColorItem(list.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ActivityWallpaperCustomItemColorBinding binding;

        public ViewHolder(ActivityWallpaperCustomItemColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // getBindingAdapterPosition returns NO_POSITION (-1) while the row is being
                // removed or laid out, hence the range check.
                int position = getBindingAdapterPosition();
                if (position < 0 || list.size() <= position) {
                    return;
                }
                currentPosition = position;
                // Rebinding all rows clears the ring on the previously selected swatch as well as
                // drawing the new one.
                notifyDataSetChanged();
                if (wallpaperColorAdapterListener != null) {
                    // Called after currentPosition is updated, so the listener already sees the
                    // new selection.
                    wallpaperColorAdapterListener.onClick(list.get(position));
                }
            });
        }
    }

    public interface WallpaperColorAdapterListener {
        void onClick(WallpaperColorItem wallpaperColorItem);
    }
}
