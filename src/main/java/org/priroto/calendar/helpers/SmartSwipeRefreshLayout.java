package org.priroto.calendar.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container around the calendar's main views in activity_main. Its name says
 * SwipeRefreshLayout, but androidx.swiperefreshlayout is not on this build's class path, so it
 * stands on a FrameLayout: it holds its child and offers no pull-to-refresh.
 */
public class SmartSwipeRefreshLayout extends FrameLayout {

    public SmartSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
