/*
 * Gives layouts a check box with all of AppCompatCheckBox's behaviour and no state of its own.
 */
package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The commons library's check box, an AppCompatCheckBox.
 */
public class MyAppCompatCheckbox extends AppCompatCheckBox {

    /**
     * The only constructor takes attributes, so the view is built by layout inflation.
     */
    public MyAppCompatCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
