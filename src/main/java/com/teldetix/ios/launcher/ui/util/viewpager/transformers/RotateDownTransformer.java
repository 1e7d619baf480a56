package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages swing in and out like a pendulum hung from above, turning about the middle of their
 * bottom edge.
 */
public class RotateDownTransformer extends BaseTransformer {

    private static final float ROTATION = 20f;

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotY(view.getHeight());
        view.setRotation(ROTATION * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
