package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages fold like an accordion: each one is squeezed toward its outer edge, so the two pages
 * always share the screen between them.
 */
public class AccordionTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0f : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
