/*
 * Animator listener for WallpapersDetailActivity: when an animation ends, it clears the activity's
 * isRunningAnimation flag, then passes AdsInter.get().show a callback that applies the wallpaper
 * to both home and lock screen.
 */
package com.teldetix.ios.launcher.ui.activity.ios;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.home.base.ads.AdsInter;

class AnimationEndSetListener extends AnimatorListenerAdapter {
    final WallpapersDetailActivity activity;

    AnimationEndSetListener(WallpapersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.isRunningAnimation = false;
        AdsInter.get().show(activity,
                () -> activity.setWallpaper(WallpapersDetailActivity.LOCATION_SET_TYPE.BOTH));
    }
}
