package org.priroto.calendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The holder of a month page in fragment_month and fragment_month_day; the MonthView of
 * month_view is added into it.
 */
public class MonthViewWrapper extends FrameLayout {

    public MonthViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
