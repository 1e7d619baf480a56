package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import android.view.View;

/**
 * Plain slide: pages move with the pager and nothing else changes.
 */
public class DefaultTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
