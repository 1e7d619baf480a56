package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Pages lie in a stack: the top page slides away and uncovers the next one, which stays in
 * place.
 */
public class StackTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (position < 0) {
            view.setTranslationX(0f);
        }
    }
}
