package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages spin fast in place, like a fidget spinner, fading out as they leave and in as they
 * come.
 */
public class FidgetSpinTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setRotation(-1080f * position);
        view.setAlpha(1f - Math.abs(position));
    }
}
