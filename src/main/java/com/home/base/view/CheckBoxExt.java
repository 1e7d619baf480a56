/*
 * A CheckBox that turns off extra font padding and picks one of the shared BaseTypeface faces from
 * an integer typeface attribute, reusing the TextViewExt styleable. Each constructor reads
 * attributes first and then calls init, which applies the choice.
 */
package com.home.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.home.base.R;
import com.home.base.manager.BaseTypeface;

public class CheckBoxExt extends CheckBox {

    /**
     * Stays 0, meaning regular, when built from code or when the attribute is absent.
     */
    private int typeFaceInt = 0;

    public CheckBoxExt(Context context) {
        super(context);

        init();
    }

    public CheckBoxExt(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewExt);
            setAttributes(typedArray);
            typedArray.recycle();
        }

        // Must follow setAttributes; otherwise init would always see the default 0.
        init();
    }

    public CheckBoxExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewExt, defStyleAttr, 0);
            setAttributes(typedArray);
            typedArray.recycle();
        }

        init();
    }

    private void setAttributes(TypedArray typedArray) {
        if (typedArray.hasValue(R.styleable.TextViewExt_typeface)) {
            typeFaceInt = typedArray.getInt(R.styleable.TextViewExt_typeface, 0);
        }
    }

    private void init() {
        setIncludeFontPadding(false);

        // A value of 3, or any value not listed, reaches default and keeps the typeface from the
        // CheckBox style; for example typeface=5 selects bold and typeface=1 selects medium.
        switch (typeFaceInt) {
            case 0: {
                setTypeface(BaseTypeface.getRegular());
                break;
            }
            case 1: {
                setTypeface(BaseTypeface.getMedium());
                break;
            }
            case 2: {
                setTypeface(BaseTypeface.getLight());
                break;
            }
            case 4: {
                setTypeface(BaseTypeface.getItalic());
                break;
            }
            case 5: {
                setTypeface(BaseTypeface.getBold());
                break;
            }
            default: {
                break;
            }
        }
    }
}
