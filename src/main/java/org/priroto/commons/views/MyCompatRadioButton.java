/*
 * Gives layouts a radio button with all of AppCompatRadioButton's behaviour and no state of its
 * own.
 */
package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The commons library's radio button, an AppCompatRadioButton.
 */
public class MyCompatRadioButton extends AppCompatRadioButton {

    /**
     * The only constructor takes attributes, so the view is built by layout inflation.
     */
    public MyCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
