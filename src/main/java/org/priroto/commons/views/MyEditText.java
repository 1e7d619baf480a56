package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The commons library's text field, a platform EditText.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
