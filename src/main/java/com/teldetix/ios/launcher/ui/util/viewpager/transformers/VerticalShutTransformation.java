package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * In place, the leaving page shuts to a horizontal line at its middle; the coming page opens
 * from that line.
 */
public class VerticalShutTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        float scale = Math.max(0f, 1f - 2f * Math.abs(position));
        view.setScaleY(scale);
        view.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
