package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * The coming page is drawn out from behind: small and faded, half a page off to its side, it
 * grows and moves to the centre; the leaving page slides away on top.
 */
public class DrawFromBackTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (position < 0) {
            view.setTranslationX(0f);
        } else {
            float scale = 1f - position * 0.5f;
            view.setTranslationX(-view.getWidth() * position * 0.5f);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(1f - position);
        }
    }
}
