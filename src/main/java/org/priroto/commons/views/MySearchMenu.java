package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The commons library's top search bar. Here it is a plain LinearLayout that holds whatever
 * children its layout gives it.
 */
public class MySearchMenu extends LinearLayout {

    public MySearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
