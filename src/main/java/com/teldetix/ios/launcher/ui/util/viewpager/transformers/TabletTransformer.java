package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages slide while tilted about their vertical centre line, like a tablet turned in the hand.
 */
public class TabletTransformer extends BaseTransformer {

    private static final float ROTATION = -30f;

    @Override
    protected void onTransform(View view, float position) {
        view.setRotationY(ROTATION * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
