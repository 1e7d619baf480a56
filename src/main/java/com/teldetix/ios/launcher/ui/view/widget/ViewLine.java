/*
 * Draws a thin divider whose color comes from its first styleable attribute, defaulting to a fixed
 * grey, shown at 24% opacity.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.braletor.os.launcher.R;

public class ViewLine extends View {
    /**
     * The one-argument constructor reads no attributes, so this stays 0, which makes the line
     * fully transparent.
     */
    private int bgColor;

    public ViewLine(Context context) {
        super(context);
        init();
    }

    public ViewLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ViewLine);
            setAttributes(typedArray);
            typedArray.recycle();
        }
        init();
    }

    public ViewLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ViewLine, defStyleAttr, 0);
            setAttributes(typedArray);
            typedArray.recycle();
        }
        init();
    }

    private void setAttributes(TypedArray ta) {
        bgColor = ta.getColor(0, Color.parseColor("#8f8f94"));
    }

    private void init() {
        // Alpha scales the whole view, so the chosen color always shows at about a quarter of its
        // strength.
        setAlpha(0.24f);
        setBackgroundColor(bgColor);
    }
}
