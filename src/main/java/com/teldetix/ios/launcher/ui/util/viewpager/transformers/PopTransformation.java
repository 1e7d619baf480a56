package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * In place, the leaving page shrinks to half size and vanishes; the coming page pops up at half
 * size and grows to full.
 */
public class PopTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        float scale = 1f - Math.abs(position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
