/*
 * Shows WallcraftItem entries in a RecyclerView and picks the row type from each entry's isAds
 * flag: ad rows get an empty FrameLayout that is refilled with a banner on every bind, and
 * wallpaper rows get an inflated preview. The preview size is computed once in the constructor
 * from the real screen size and shared by the placeholder bounds, the ImageView layout params and
 * the Glide crop, so all three match. A tap on a wallpaper row becomes an onClickWallcraftItem
 * call with the item at the row's current adapter position.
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
import com.home.base.ads.AdsBanner;
import com.home.base.ads.AdsManager;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.ui.util.drawable.PlaceHolderWallpaperDrawable;
import com.braletor.os.launcher.databinding.ActivityWallpaperListItemBinding;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Three-column grid of wallpaper previews. Entries marked isAds are ad rows holding a banner from
 * AdsManager's pool; the caller's span lookup gives them the full width.
 */
public class WallpaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked again in onCreateViewHolder.
     */
    private static final int TYPE_WALLPAPER = 0;
    private static final int TYPE_ADS = 1;

    private Context context;
    private WallpaperListAdapterListener wallpaperListAdapterListener;
    /**
     * Filled by the caller.
     */
    public ArrayList<WallcraftItem> list = new ArrayList<>();

    /**
     * Preview size in pixels, fixed in the constructor and not updated afterwards.
     */
    private int width, height;

    private PlaceHolderWallpaperDrawable placeHolderWallpaperDrawable;

    public WallpaperListAdapter(Context context, WallpaperListAdapterListener wallpaperListAdapterListener) {
        this.context = context;
        this.wallpaperListAdapterListener = wallpaperListAdapterListener;
        // A third of the screen width, with the screen's aspect ratio.
        this.width = BaseApplication.get().getWidthPixelsReal() / 3;
        // Example: on a 1080x2340 screen width is 360 and height is 360*2340/1080 = 780;
        // multiplying before dividing keeps integer truncation to a single step.
        this.height = (width * BaseApplication.get().getHeightPixelsReal()) / BaseApplication.get().getWidthPixelsReal();
        placeHolderWallpaperDrawable = new PlaceHolderWallpaperDrawable();
        // These bounds make the placeholder draw at exactly the preview size.
        placeHolderWallpaperDrawable.setBounds(0, 0, width, height);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // list.get throws for an out-of-range position, so list must not change without notifying
        // the adapter.
        return list.get(position).isAds ? TYPE_ADS : TYPE_WALLPAPER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADS) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            // MATCH_PARENT width lets the banner fill whatever span the caller's span lookup gives
            // the row.
            frameLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AdsViewHolder(frameLayout);
        }
        return new ViewHolder(ActivityWallpaperListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdsViewHolder) {
            FrameLayout frameLayout = ((AdsViewHolder) holder).frameLayout;
            // A recycled frame may still hold a banner from an earlier bind, so it is cleared
            // before the current one is added.
            frameLayout.removeAllViews();
            // getAdsBannerItem detaches the banner from any row it was in before.
            AdsBanner adsBanner = AdsManager.getAdsBannerItem();
            frameLayout.addView(adsBanner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A null anywhere in getVariations().getPreview_small().getUrl() on a wallpaper entry
        // throws here; MultiTransformation applies the crop to width x height first, then the 48
        // px rounded corners.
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

        private ActivityWallpaperListItemBinding binding;

        public ViewHolder(ActivityWallpaperListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                // The position is read at click time, so taps stay correct after rows are inserted
                // or removed; -1 means the row is being removed.
                if (getBindingAdapterPosition() < 0) {
                    return;
                }
                if (list.size() <= getBindingAdapterPosition()) {
                    return;
                }
                if (wallpaperListAdapterListener != null) {
                    wallpaperListAdapterListener.onClickWallcraftItem(list.get(getBindingAdapterPosition()));
                }
            });
            // ivPreview's layout params must be FrameLayout.LayoutParams or this cast fails; the
            // size is set once per holder, since width and height never change.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivPreview.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            binding.ivPreview.setLayoutParams(layoutParams);
        }
    }

    class AdsViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout frameLayout;

        public AdsViewHolder(FrameLayout frameLayout) {
            super(frameLayout);
            this.frameLayout = frameLayout;
        }
    }

    /**
     * Only wallpaper rows call this; ad rows have no click listener.
     */
    public interface WallpaperListAdapterListener {
        void onClickWallcraftItem(WallcraftItem wallcraftItem);
    }
}
