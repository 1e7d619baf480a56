/*
 * Overrides transformPage directly and leaves onTransform empty, so the inherited transformPage is
 * never called; pages within one page of center shrink and fade, and the rest are hidden.
 */
package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

public class ZoomOutTransformation extends BaseTransformer {
    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    protected void onTransform(View view, float position) {

    }

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0f);

        } else if (position <= 1) { // [-1,1]
            // Scale and alpha both shrink with distance but stop at their floors: at 0.2 both are
            // 0.8, while at 0.5 scale holds at 0.65 and alpha is 0.5.
            page.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
