package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Cube-out turn in which the pages also fade into the depth as they turn away.
 */
public class CubeOutDepthTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? view.getWidth() : 0f);
        view.setRotationY(90f * position);
        view.setAlpha(1f - Math.abs(position));
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
