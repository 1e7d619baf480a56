/*
 * Bar shown while the home screen is in edit mode: one button leaves edit mode and opens the
 * widget picker, the other only leaves edit mode. It starts transparent and fades in after being
 * posted, with haptic feedback, and moves its buttons inward past left or right display cutouts.
 * gone fades it out, detaches both blur views from the wallpaper blur, removes the bar from its
 * parent and then runs the caller's callback. It reaches the launcher through the static
 * Home.launcher and the widget state through WidgetManager.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.databinding.ViewHomeEditBarBinding;

public class HomeEditBar extends FrameLayout {

    public ViewHomeEditBarBinding binding;

    public HomeEditBar(@NonNull Context context) {
        super(context);

        init();
    }

    public HomeEditBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public HomeEditBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Starts invisible so the fade-in posted at the end of init has something to animate.
        setAlpha(0);

        binding = ViewHomeEditBarBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        initDisplayCutout();

        // Leaves edit mode and closes the folder view, then clears WidgetManager's replaceItem and
        // replaceView before opening the picker.
        binding.editTvAdd.setOnClickListener(view -> {
            // Home.launcher may be null; in that case the picker is still opened.
            if (Home.launcher != null) {
                Home.launcher.exitEditMode();
                Home.launcher.binding.folderView.goneFolder();
            }

            WidgetManager.get().replaceItem = null;
            WidgetManager.get().replaceView = null;
            WidgetManager.get().pickWidget();
        });
        binding.editTvDone.setOnClickListener(view -> {
            if (Home.launcher != null) {
                Home.launcher.exitEditMode();
            }
        });

        // Posted so the fade starts after the view has been attached and laid out.
        post(() -> {
            animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    Tool.hapticFeedback();
                }
            }).start();
        });
    }

    /**
     * A margin becomes 12 plus the inset, so an inset of 80 px, with 12 converting to 36 px, gives
     * 116 px; a side whose inset is 0 keeps the margin from the layout.
     */
    public void initDisplayCutout() {
        if (AppSettings.get().insetLeft() > 0) {
            // The cast holds only while this button's parent in the layout is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bvEditAdd.getLayoutParams();
            layoutParams.leftMargin = BaseUtils.genpx(getContext(), 12) + AppSettings.get().insetLeft();
            binding.bvEditAdd.setLayoutParams(layoutParams);
        }

        if (AppSettings.get().insetRight() > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bvEditDone.getLayoutParams();
            layoutParams.rightMargin = BaseUtils.genpx(getContext(), 12) + AppSettings.get().insetRight();
            binding.bvEditDone.setLayoutParams(layoutParams);
        }
    }

    public void gone(Runnable runnableDone) {
        // The listener acts only when the fade-out ends, so removal and the callback happen after
        // the animation.
        animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The blur views are unregistered before the bar leaves its parent.
                WMExt.get().removeBlurViewWallpaper(binding.bvEditAdd);
                WMExt.get().removeBlurViewWallpaper(binding.bvEditDone);
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(HomeEditBar.this);
                }

                // runnableDone may be null.
                if (runnableDone != null) {
                    runnableDone.run();
                }
            }
        }).start();
    }

}
