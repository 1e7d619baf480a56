package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The commons library's app bar, a Material AppBarLayout.
 */
public class MyAppBarLayout extends AppBarLayout {

    public MyAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
