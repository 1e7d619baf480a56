/*
 * Lists a fixed row of five shortcut tiles, each a title and an icon read from two parallel arrays
 * by position. A tap on a tile calls the listener method for that tile's position. The listener is
 * read when the tap happens, so it can be set after the rows are bound. While it is null, taps do
 * nothing.
 */
package com.teldetix.ios.launcher.ui.adapter.ios.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.ui.view.ios.wallpapers.WallpaperAddNew;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewWallpaperAddNewHeaderChildBinding;

/**
 * The five shortcuts at the top of the add-new sheet, in order: photos, Apple, popular, new,
 * random. Each one calls the matching listener method.
 */
public class AddNewHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TITLES and ICONS are parallel arrays: the entry at each index forms one tile, and the switch
     * in ViewHolder assumes the same order.
     */
    private static final int[] TITLES = {
            R.string.wallpaper_add_new_category_photos,
            R.string.wallpaper_add_new_category_apple,
            R.string.wallpaper_add_new_category_popular,
            R.string.wallpaper_add_new_category_new,
            R.string.wallpaper_add_new_category_random
    };
    /**
     * The length must match TITLES, because the row count comes from TITLES while binding also
     * indexes this array.
     */
    private static final int[] ICONS = {
            R.drawable.wallpaper_ic_photos,
            R.drawable.wallpaper_ic_apple,
            R.drawable.wallpaper_ic_popular,
            R.drawable.wallpaper_ic_new,
            R.drawable.wallpaper_ic_random
    };

    private Context context;
    private WallpaperAddNew.WallpaperAddNewListener wallpaperAddNewListener;

    public AddNewHeaderAdapter(Context context) {
        this.context = context;
    }

    public void setWallpaperAddNewListener(WallpaperAddNew.WallpaperAddNewListener wallpaperAddNewListener) {
        this.wallpaperAddNewListener = wallpaperAddNewListener;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five; no data is loaded.
        return TITLES.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each tile is inflated with the parent's context and attached to the parent later.
        return new ViewHolder(ViewWallpaperAddNewHeaderChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.binding.ivIcon.setImageResource(ICONS[position]);
        viewHolder.binding.tvName.setText(TITLES[position]);
    }

    /**
     * Inner (non-static) so that the click handler reaches the adapter's current listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewWallpaperAddNewHeaderChildBinding binding;

        public ViewHolder(ViewWallpaperAddNewHeaderChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is set once per holder at creation, so rebinding a recycled holder
            // needs no new listener.
            binding.getRoot().setOnClickListener(v -> {
                if (wallpaperAddNewListener == null) {
                    return;
                }
                // getBindingAdapterPosition returns NO_POSITION (-1) while the holder is not
                // bound, and that value matches no case, so the tap is ignored.
                switch (getBindingAdapterPosition()) {
                    case 0:
                        wallpaperAddNewListener.onClickPhotos();
                        break;
                    case 1:
                        wallpaperAddNewListener.onClickApple();
                        break;
                    case 2:
                        wallpaperAddNewListener.onClickPopular();
                        break;
                    case 3:
                        wallpaperAddNewListener.onClickNew();
                        break;
                    case 4:
                        wallpaperAddNewListener.onClickRandom();
                        break;
                }
            });
        }
    }
}
