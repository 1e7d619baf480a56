package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * The leaving page hangs from a hinge at its top-left corner and swings down out of sight,
 * fading; the coming page waits underneath in place.
 */
public class HingeTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (position < 0) {
            view.setPivotX(0f);
            view.setPivotY(0f);
            view.setRotation(-90f * position);
            view.setAlpha(1f + position);
        }
    }
}
