package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages swing in and out turning about the middle of their top edge.
 */
public class RotateUpTransformer extends BaseTransformer {

    private static final float ROTATION = -20f;

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotY(0f);
        view.setRotation(ROTATION * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
