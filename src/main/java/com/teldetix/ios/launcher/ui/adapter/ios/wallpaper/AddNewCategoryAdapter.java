/*
 * Shows wallpaper previews in a horizontal strip of cells sized from the real screen metrics: one
 * third of the width left after BaseUtils.genpx(context, 32), at the screen's aspect ratio. The
 * parent adapter fills the public list, sometimes with id-0 placeholders, and sets the listener.
 * Each preview loads through Glide with a shared placeholder drawable, then is cropped to the cell
 * size and given rounded corners. Tapping a loaded item passes its WallcraftItem to the listener.
 */
package com.teldetix.ios.launcher.ui.adapter.ios.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.ui.util.drawable.PlaceHolderWallpaperDrawable;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.WallpaperAddNew;
import com.braletor.os.launcher.databinding.ViewWallpaperAddNewCategoryChildBinding;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AddNewCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private WallpaperAddNew.WallpaperAddNewListener wallpaperAddNewListener;
    /**
     * Public so that the parent adapter can replace its contents directly before calling
     * notifyDataSetChanged. Items with id 0 are placeholders.
     */
    public ArrayList<WallcraftItem> list = new ArrayList<>();

    private int width, height;

    private PlaceHolderWallpaperDrawable placeHolderWallpaperDrawable;

    public AddNewCategoryAdapter(Context context) {
        this.context = context;
        // Worked example: on a 1080 x 2340 screen where genpx returns 96, width = (1080 - 96) / 3
        // = 328.
        this.width = (BaseApplication.get().getWidthPixelsReal() - BaseUtils.genpx(context, 32)) / 3;
        // Multiplying before dividing keeps the screen ratio without losing precision early.
        // Continuing the example: 328 * 2340 / 1080 = 710 after integer division.
        this.height = (width * BaseApplication.get().getHeightPixelsReal()) / BaseApplication.get().getWidthPixelsReal();
        placeHolderWallpaperDrawable = new PlaceHolderWallpaperDrawable();
        // A single placeholder drawable with fixed cell-sized bounds is shared by every Glide
        // request this adapter makes.
        placeHolderWallpaperDrawable.setBounds(0, 0, width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWallpaperAddNewListener(WallpaperAddNew.WallpaperAddNewListener wallpaperAddNewListener) {
        this.wallpaperAddNewListener = wallpaperAddNewListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewWallpaperAddNewCategoryChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The image is cropped to exactly width x height first, and then its corners are rounded
        // with radius 48 px and margin 0. This way the rounding applies to the visible cell-sized
        // image.
        Glide.with(context).load(list.get(position).getVariations().getPreview_small().getUrl())
                .placeholder(placeHolderWallpaperDrawable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(
                        new CropTransformation(width, height),
                        new RoundedCornersTransformation(48, 0)
                )))
                .into(viewHolder.binding.ivPreview);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewWallpaperAddNewCategoryChildBinding binding;

        public ViewHolder(ViewWallpaperAddNewCategoryChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                if (getBindingAdapterPosition() < 0) {
                    return;
                }
                if (list.size() <= getBindingAdapterPosition()) {
                    return;
                }
                // Id 0 marks a placeholder added while a category loads, so taps on it do nothing.
                if (list.get(getBindingAdapterPosition()).getId() == 0) {
                    return;
                }
                if (wallpaperAddNewListener != null) {
                    wallpaperAddNewListener.onClickWallcraftItem(list.get(getBindingAdapterPosition()));
                }
            });
            // The params object is changed in place in the constructor, before the view is laid
            // out, so the cell size takes effect without a setLayoutParams call.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivPreview.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
        }
    }
}
