package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The commons library's text view, a platform TextView.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
