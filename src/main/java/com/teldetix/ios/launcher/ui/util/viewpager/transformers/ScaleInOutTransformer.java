package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages slide while scaling: each shrinks toward its outer edge as it leaves and grows from it
 * as it comes.
 */
public class ScaleInOutTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        float scale = position < 0 ? 1f + position : 1f - position;
        view.setPivotX(position < 0 ? 0f : view.getWidth());
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
