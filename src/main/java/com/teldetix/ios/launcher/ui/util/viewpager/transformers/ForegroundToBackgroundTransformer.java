package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * The leaving page shrinks and fades into the background in place while the coming page slides in.
 */
public class ForegroundToBackgroundTransformer extends BaseTransformer {

    private static final float MIN_SCALE = 0.5f;

    @Override
    protected void onTransform(View view, float position) {
        if (position > 0) {
            view.setTranslationX(0f);
        } else {
            float scale = Math.max(MIN_SCALE, 1f + position);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(1f + position);
        }
    }
}
