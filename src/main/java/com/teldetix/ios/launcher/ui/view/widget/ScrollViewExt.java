/*
 * A ScrollView that neither scrolls nor intercepts touches while Home.launcher.disableSwipe is
 * set, so gestures go to its children instead.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.teldetix.ios.launcher.ui.activity.Home;

public class ScrollViewExt extends ScrollView {
    public ScrollViewExt(Context context) {
        super(context);
    }

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Home.launcher must already be set when a touch arrives. Any exception from the base
        // handling is swallowed and reported as unhandled.
        if(Home.launcher.disableSwipe) return false;
        try {
            return super.onTouchEvent(ev);
        }catch (Exception e){
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture to child views.
        if(Home.launcher.disableSwipe) return false;
        return super.onInterceptTouchEvent(ev);
    }
}
