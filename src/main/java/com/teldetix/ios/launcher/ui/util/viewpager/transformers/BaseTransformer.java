package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of every page transition. Before each frame the page is put back to a plain state: no
 * rotation or scale, pivot in the centre, fully opaque, and hidden once it is a whole page or more
 * away. Unless isPagingEnabled() is true, the page is also held in place over the current one
 * (translation cancels the pager's own scroll), so onTransform moves it only as it chooses.
 * Position is the page's offset from the current page: 0 is centred, -1 is one page to the left,
 * 1 one page to the right.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();

        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setPivotX(width * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setTranslationY(0f);
        page.setTranslationX(isPagingEnabled() ? 0f : -width * position);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);

        onTransform(page, position);
    }

    /**
     * True when pages slide with the pager as usual; false keeps them stacked in place.
     */
    public boolean isPagingEnabled() {
        return false;
    }
}
