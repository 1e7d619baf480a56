package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages fan out like cards held in the hand, turning in place about the middle of their bottom
 * edge.
 */
public class FanTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotY(view.getHeight());
        view.setRotation(90f * position);
        view.setAlpha(1f - Math.abs(position));
    }
}
