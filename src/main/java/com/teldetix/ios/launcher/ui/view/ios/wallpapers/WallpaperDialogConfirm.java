/*
 * A full-screen overlay that previews a wallpaper and lets the user confirm it for the home
 * screen, the lock screen or both. A setData overload stores the wallpaper source as a URL, Uri or
 * database item and passes it to the preview view. show fades the overlay in and then slides the
 * content panel up from below the bottom inset. The set button hands the stored source and both
 * checkbox states to the listener. Hiding reverses the animation, then sets the view GONE and
 * clears the preview and all three sources, so setData must be called again before the next show.
 */
package com.teldetix.ios.launcher.ui.view.ios.wallpapers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperDBItem;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewWallpaperDialogConfirmBinding;

public class WallpaperDialogConfirm extends FrameLayout {

    /**
     * Inflated in init; the panel, checkboxes, buttons and preview are all reached through it.
     */
    public ViewWallpaperDialogConfirmBinding binding = null;
    private WallpaperDialogConfirmListener wallpaperDialogConfirmListener;
    /**
     * url, uri and wallpaperDBItem are the three possible sources; the set button checks them in
     * that order and passes only the first one present.
     */
    private String url;
    private Uri uri;
    private WallpaperDBItem wallpaperDBItem;

    /**
     * A String URL or a Uri goes to the Object overload, and a WallpaperDBItem goes to its own
     * overload, because Java picks the more specific parameter type at compile time.
     */
    public interface WallpaperDialogConfirmListener {
        void set(Object object, boolean home, boolean lockScreen);

        void set(WallpaperDBItem wallpaperDBItem, boolean home, boolean lockScreen);
    }

    public WallpaperDialogConfirm(Context context) {
        super(context);

        init();
    }

    public WallpaperDialogConfirm(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public WallpaperDialogConfirm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void setWallpaperDialogConfirmListener(WallpaperDialogConfirmListener wallpaperDialogConfirmListener) {
        this.wallpaperDialogConfirmListener = wallpaperDialogConfirmListener;
    }

    private void init() {
        // Inflated without a parent, so the root is added below with explicit MATCH_PARENT params
        // to fill the overlay.
        binding = ViewWallpaperDialogConfirmBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) binding.llContent.getLayoutParams();
        // The panel floats above the bottom system inset plus BaseUtils.genpx of 12.
        llp.bottomMargin = AppSettings.get().insetBottom() + BaseUtils.genpx(getContext(), 12);
        binding.llContent.setLayoutParams(llp);

        // Posted so the panel has been laid out and has a real height. It is then moved fully out
        // of sight by its height plus bottom margin, for example 400 + 60 = 460, before the
        // overlay starts GONE.
        binding.llContent.post(() -> {
            binding.llContent.setTranslationY(binding.llContent.getHeight() + ((RelativeLayout.LayoutParams) binding.llContent.getLayoutParams()).bottomMargin);
            setVisibility(View.GONE);
        });

        // Tapping the dimmed background or Cancel hides with anim true, which skips the
        // still-sliding check in gone.
        binding.rlAll.setOnClickListener(v -> {
            gone(true);
        });
        binding.tvSet.setOnClickListener(v -> {
            // At least one target must be checked, otherwise the tap is ignored.
            if (!binding.cbHome.isChecked() && !binding.cbLS.isChecked()) {
                return;
            }
            // If the content is still sliding, gone returns false and the tap does nothing, so the
            // listener is only called once the dialog starts to hide.
            if (!gone(false)) {
                return;
            }
            if (!TextUtils.isEmpty(url)) {
                if (wallpaperDialogConfirmListener != null)
                    wallpaperDialogConfirmListener.set(url, binding.cbHome.isChecked(), binding.cbLS.isChecked());
            } else if (uri != null) {
                if (wallpaperDialogConfirmListener != null)
                    wallpaperDialogConfirmListener.set(uri, binding.cbHome.isChecked(), binding.cbLS.isChecked());
            } else if (wallpaperDBItem != null) {
                if (wallpaperDialogConfirmListener != null)
                    wallpaperDialogConfirmListener.set(wallpaperDBItem, binding.cbHome.isChecked(), binding.cbLS.isChecked());
            }
        });
        binding.tvCancel.setOnClickListener(v -> gone(true));
    }

    /**
     * Keeps the adapted variation's URL as the source to apply, while the preview gets the whole
     * item.
     */
    public void setData(WallcraftItem wallcraftItem) {
        url = wallcraftItem.getVariations().getAdapted().getUrl();
        binding.demoWallpaper.setWallcraftItem(wallcraftItem);
    }

    public void setData(String url) {
        this.url = url;
        binding.demoWallpaper.setUrl(url);
    }

    public void setData(Uri uri) {
        this.uri = uri;
        binding.demoWallpaper.setUri(uri);
    }

    public void setData(WallpaperDBItem wallpaperDBItem) {
        this.wallpaperDBItem = wallpaperDBItem;
        binding.demoWallpaper.setWallpaperDBItem(wallpaperDBItem);
    }

    /**
     * Returns early when already visible, so a repeated call doesn't reset the checkboxes or
     * restart the animation. Each real show starts with Home checked and Lock Screen unchecked.
     */
    public void show() {
        Log.d("show WallpaperDialogConfirm");
        if (getVisibility() == VISIBLE) {
            return;
        }

        binding.cbHome.setChecked(true);
        binding.cbLS.setChecked(false);

        // Puts the panel back below the screen in case it was moved, using the same height plus
        // margin offset as init and gone.
        binding.llContent.setTranslationY(binding.llContent.getHeight() + ((RelativeLayout.LayoutParams) binding.llContent.getLayoutParams()).bottomMargin);
        setAlpha(0f);
        setVisibility(View.VISIBLE);

        animate()
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // setListener(null) is needed because the panel's animator keeps the
                        // listener from the last gone call. Without it, the end of the slide-up
                        // would start the fade-out again.
                        binding.llContent.animate()
                                .translationY(0)
                                .setListener(null)
                                .start();
                    }
                })
                .start();
    }

    /**
     * With anim false, returns false unless the panel is at rest at translation 0, which rejects
     * taps while it slides in or out. Otherwise the panel slides down, then the overlay fades out,
     * and only at the very end is it set GONE and the sources cleared. Returns true as soon as
     * that sequence starts.
     */
    public boolean gone(boolean anim) {
        Log.d("gone WallpaperDialogConfirm");
        if (!anim && binding.llContent.getTranslationY() != 0) {
            return false;
        }
        binding.llContent.animate()
                .translationY(binding.llContent.getHeight() + ((RelativeLayout.LayoutParams) binding.llContent.getLayoutParams()).bottomMargin)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        animate()
                                .alpha(0f)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        setVisibility(View.GONE);
                                        binding.demoWallpaper.clear();
                                        url = null;
                                        uri = null;
                                        wallpaperDBItem = null;
                                    }
                                })
                                .start();
                    }
                })
                .start();
        return true;
    }

    public void initDarkMode() {
        // Only switches the panel to the dark background; nothing here sets it back to light.
        if (AppSettings.get().darkMode()) {
            binding.llContent.setBackgroundResource(R.drawable.view_wallpaper_dialog_confirm_content_bg_dark);
        }
    }

}
