package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages slide while spinning one full turn anti-clockwise.
 */
public class AntiClockSpinTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setRotation(360f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
