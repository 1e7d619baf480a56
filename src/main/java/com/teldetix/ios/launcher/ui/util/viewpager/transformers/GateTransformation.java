package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages open and close like the two wings of a gate, each hinged on its outer screen edge.
 */
public class GateTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0f : view.getWidth());
        view.setRotationY(90f * position);
    }
}
