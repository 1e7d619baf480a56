/*
 * Grows each page about its center by its distance from the current position and fades it by the
 * same amount; at 0.5, scale is 1.5 and alpha 0.5.
 */
package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

public class ZoomOutTranformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        
        float scale = 1 + Math.abs(position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * .5f);
        view.setPivotY(view.getHeight() * .5f);
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
        if(position == -1f){
            view.setTranslationX(view.getWidth() * -1);
        }
    }
}
