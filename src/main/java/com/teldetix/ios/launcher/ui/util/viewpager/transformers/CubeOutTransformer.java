package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages turn as the outside faces of a cube, hinged on the edge they share.
 */
public class CubeOutTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? view.getWidth() : 0f);
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
