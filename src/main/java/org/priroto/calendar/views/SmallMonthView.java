package org.priroto.calendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One month's cell in the yearly view (small_month_view_holder), a plain View.
 */
public class SmallMonthView extends View {

    public SmallMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
