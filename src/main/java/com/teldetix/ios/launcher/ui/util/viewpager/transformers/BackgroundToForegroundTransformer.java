package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * The leaving page slides away on top while the coming page grows from the background in place.
 */
public class BackgroundToForegroundTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (position < 0) {
            view.setTranslationX(0f);
        } else {
            float scale = 1f - position;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
