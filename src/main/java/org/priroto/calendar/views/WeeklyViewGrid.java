package org.priroto.calendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The hour grid behind the weekly view's events (fragment_week), a plain View.
 */
public class WeeklyViewGrid extends View {

    public WeeklyViewGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
