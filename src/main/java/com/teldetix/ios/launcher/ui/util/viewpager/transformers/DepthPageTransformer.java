package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * The leaving page slides away on top; the coming page waits behind it in place, smaller and
 * faded, and comes forward as it is uncovered.
 */
public class DepthPageTransformer extends BaseTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    protected void onTransform(View view, float position) {
        if (position <= 0) {
            view.setTranslationX(0f);
        } else {
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(1f - position);
        }
    }
}
