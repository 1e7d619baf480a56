package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages spin one turn in place while shrinking toward the centre as they leave and growing from
 * it as they come.
 */
public class SpinnerTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        float scale = 1f - Math.abs(position);
        view.setRotation(360f * position);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
