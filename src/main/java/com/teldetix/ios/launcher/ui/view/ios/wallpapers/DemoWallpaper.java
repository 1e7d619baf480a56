/*
 * Shows a wallpaper preview as a pair of images: a home-screen image and a lock-screen image. A
 * resource id, URL, Uri or WallcraftItem is loaded with Glide into setBitmap. setBitmap shows the
 * bitmap as the home image and posts a blurred, downsampled copy as the lock image.
 * setWallpaperDBItem instead reads two stored bitmaps and toggles the delete, custom and add
 * controls, treating id -1 as an empty slot. onMeasure fixes the card size from the real screen
 * size.
 */
package com.teldetix.ios.launcher.ui.view.ios.wallpapers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperDBItem;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewDemoWallpaperBinding;

public class DemoWallpaper extends FrameLayout {
    private ViewDemoWallpaperBinding binding;

    public DemoWallpaper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DemoWallpaper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DemoWallpaper(@NonNull Context context) {
        super(context);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each preview is a third of the screen width. The height keeps the screen's aspect ratio,
        // and the multiplication comes before the integer division. Example: a 1080×2340 screen
        // gives size 360, height 360 × 2340 / 1080 = 780, and width 720 plus twice the center
        // margin.
        int size = BaseApplication.get().getWidthPixelsReal() / 3;
        int width = size * 2 + getResources().getDimensionPixelSize(R.dimen.wallpaper_demo_margin_center) * 2;

        int height = size * BaseApplication.get().getHeightPixelsReal() / BaseApplication.get().getWidthPixelsReal();

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    private void init() {
        // Inflated without a parent, then added as the only child, filling this FrameLayout.
        binding = ViewDemoWallpaperBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        addView(binding.getRoot(), params);

        binding.tvDelete.setOnClickListener(v -> {

        });
    }

    public void setWallpaperResouce(int resouceId) {
        // Glide hands the decoded bitmap to onResourceReady. Routing it through setBitmap means
        // the lock-screen blur is produced as well.
        Glide.with(this).asBitmap().load(resouceId).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                setBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    public void setWallcraftItem(WallcraftItem wallcraftItem) {
        // Uses the small preview variation of the item, not the full image.
        setUrl(wallcraftItem.getVariations().getPreview_small().getUrl());
    }

    public void setUrl(String url) {
        // The try covers only exceptions thrown while the request is built and started. Load
        // failures reported later by Glide do not reach this catch.
        try {
            Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    setBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } catch (Exception e) {
            Log.e("DemoWallpaper setUrl", e);
        }
    }

    public void setUri(Uri uri) {
        Glide.with(this).asBitmap().load(uri).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                setBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    public void setWallpaperDBItem(WallpaperDBItem downloadItem) {
        // Id -1 marks an empty slot: the delete and custom buttons are hidden, the add icon is
        // shown, and both images are cleared.
        if (downloadItem.getId() == -1) {
            binding.tvDelete.setVisibility(View.GONE);
            binding.tvCustomLS.setVisibility(View.GONE);
            binding.ivAdd.setVisibility(View.VISIBLE);
            binding.ivBgHome.setImageBitmap(null);
            binding.ivBgLS.setImageBitmap(null);
        } else {
            binding.tvDelete.setVisibility(View.VISIBLE);
            binding.tvCustomLS.setVisibility(View.VISIBLE);
            binding.ivAdd.setVisibility(View.GONE);
            // Index 0 fills the home image and index 1 the lock image. Each result goes back
            // through View.post so setImageBitmap runs on the UI thread. The home image is posted
            // before the lock bitmap is fetched, so it can appear first.
            Tasks.call(() -> {
                Bitmap bmHome = downloadItem.getWallpaper(0);
                binding.ivBgHome.post(() -> binding.ivBgHome.setImageBitmap(bmHome));
                Bitmap bmLock = downloadItem.getWallpaper(1);
                binding.ivBgLS.post(() -> binding.ivBgLS.setImageBitmap(bmLock));
            });
        }
    }

    public void setBitmap(Bitmap bm) {
        // Null or recycled bitmaps are ignored, because drawing a recycled bitmap throws.
        if (bm == null || bm.isRecycled()) return;

        binding.ivBgHome.setImageBitmap(bm);
        Tasks.call(() -> {

            // The blur target is the bitmap size divided, with integer division, by the downsample
            // factor. Example: a 1080×2340 bitmap with a factor of 4 asks for 270×585.
            Bitmap bmLock = WMExt.get().blur(bm, bm.getWidth() / AppSettings.get().bmDownSample(), bm.getHeight() / AppSettings.get().bmDownSample());
            binding.ivBgLS.post(() -> binding.ivBgLS.setImageBitmap(bmLock));
        });
    }

    /**
     * Clears only the two images; the visibility of the buttons and the add icon stays as it was.
     */
    public void clear() {
        binding.ivBgHome.setImageDrawable(null);
        binding.ivBgLS.setImageDrawable(null);
    }

    /**
     * Each call replaces all four click listeners, including the one set in init. A null listener
     * turns every click into a no-op.
     */
    public void setDemoWallpaperListener(DemoWallpaperListener listener) {
        binding.tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickDelete();
            }
        });

        binding.tvCustomLS.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickCustomLS();
            }
        });
        binding.cvLS.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickLS();
            }
        });
        binding.cvHome.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickHome();
            }
        });
    }

    /**
     * One callback each for the delete button, the custom lock-screen button, and taps on the lock
     * and home cards.
     */
    public interface DemoWallpaperListener {
        void onClickDelete();
        void onClickCustomLS();
        void onClickLS();
        void onClickHome();
    }
}
