/*
 * An AppCompat TextView that drops extra font padding and sets one of the BaseTypeface faces from
 * the integer typeface attribute of its own styleable. Constructors that read attributes store
 * that value in typeFaceInt, then init translates it into a Typeface.
 */
package com.home.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.home.base.R;
import com.home.base.manager.BaseTypeface;

public class TextViewExt extends AppCompatTextView {

    private int typeFaceInt = 0;

    public TextViewExt(Context context) {
        super(context);

        init();
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
           // Recycling right after reading returns the TypedArray to the framework's pool, so it
           // must not be touched after recycle.
           TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewExt);
           setAttributes(typedArray);
           typedArray.recycle();
        }

        init();
    }

    public TextViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Turned off before the face is set, so text bounds follow the font metrics without the
        // extra top and bottom padding.
        setIncludeFontPadding(false);

        // Example: typeface=2 in XML gives the light face; 3 or an unknown value hits default and
        // keeps the typeface from the style.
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
