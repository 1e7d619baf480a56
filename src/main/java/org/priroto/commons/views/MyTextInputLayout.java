package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The commons library's labelled text field container, a Material TextInputLayout.
 */
public class MyTextInputLayout extends TextInputLayout {

    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
