/*
 * Shrinks pages within one page of center down to a floor of 0.85 and nudges them back toward the
 * center. It fades them from full opacity to 0.5 in step with the scale, and leaves pages further
 * out untouched.
 */
package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

public class ZoomOutSlideTransformer extends BaseTransformer {
	
	private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

	@Override
	protected void onTransform(View view, float position) {
		if (!(position >= -1 && position <= 1)) {
            return;
        }

		float pageHeight=view.getHeight(); 
		float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
		float vertMargin=pageHeight*(1-scaleFactor)/2f;

		float horzMargin = view.getWidth() * (1 - scaleFactor) / 2;

		view.setPivotY(pageHeight * 0.5f);
		if (position < 0) {
		    float offsetX = horzMargin - vertMargin / 2;
			view.setTranslationX(offsetX);
		} else {
            float offsetX = -horzMargin + vertMargin / 2;
			view.setTranslationX(offsetX);
		}
		view.setScaleX(scaleFactor);
		view.setScaleY(scaleFactor);

		// Maps scale 0.85..1 onto alpha 0.5..1; for example, scale 0.9 gives 0.5 +
		// (0.05/0.15)*0.5, about 0.67.
		view.setAlpha(MIN_ALPHA +
	                (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
	}

}
