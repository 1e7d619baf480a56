package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages are tossed: while sliding they rise, shrink and tilt, and the coming page lands back in
 * place.
 */
public class TossTransformation extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        float scale = 1f - Math.abs(position) * 0.5f;
        view.setTranslationY(-view.getHeight() * 0.5f * Math.abs(position));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setRotation(-45f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
