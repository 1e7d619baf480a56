/*
 * An AppCompat EditText that removes extra font padding and applies a BaseTypeface face chosen by
 * the integer typeface attribute of the TextViewExt styleable. Constructors given an AttributeSet
 * copy that attribute into typeFaceInt before init maps it to a face.
 */
package com.home.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.home.base.R;
import com.home.base.manager.BaseTypeface;

public class EditTextExt extends AppCompatEditText {

    /**
     * Defaults to 0, so instances built in code and XML tags without the attribute get the regular
     * face.
     */
    private int typeFaceInt = 0;

    public EditTextExt(Context context) {
        super(context);

        init();
    }

    public EditTextExt(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewExt);
            setAttributes(typedArray);
            typedArray.recycle();
        }

        init();
    }

    public EditTextExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            // Passing defStyleAttr lets a theme style supply the typeface when the XML tag itself
            // does not set it.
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

        // Cases 0, 1, 2, 4 and 5 map to regular, medium, light, italic and bold; 3 and any other
        // value leave the current typeface unchanged.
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
