package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages stay in place and cross-fade.
 */
public class FadeOutTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setAlpha(1f - Math.abs(position));
    }
}
