package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The commons library's floating action button, a Material FloatingActionButton.
 */
public class MyFloatingActionButton extends FloatingActionButton {

    public MyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
