package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The commons library's button, a platform Button.
 */
public class MyButton extends Button {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
