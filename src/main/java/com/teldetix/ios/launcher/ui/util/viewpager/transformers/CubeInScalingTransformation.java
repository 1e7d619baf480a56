/*
 * Turns each sliding page up to 90 degrees about the edge it shares with its neighbour, while
 * shrinking it toward MIN_SCALE.
 */
package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Cube-in turn in which the pages also shrink as they turn away.
 */
public class CubeInScalingTransformation extends BaseTransformer {

    private static final float MIN_SCALE = 0.6f;

    @Override
    protected void onTransform(View view, float position) {
        // Example: position 0.3 gives scale 0.7; from 0.4 outward it stays at 0.6.
        float scale = Math.max(MIN_SCALE, 1f - Math.abs(position));
        view.setPivotX(position > 0 ? 0f : view.getWidth());
        view.setRotationY(-90f * position);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
