package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages flip over like a card turned about its horizontal axis; each side shows for its half of
 * the turn.
 */
public class FlipVerticalTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setRotationX(-180f * position);
        view.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
