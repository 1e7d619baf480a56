/*
 * Gives layouts a switch with all of MaterialSwitch's behaviour and no state of its own.
 */
package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * The commons library's switch, a Material MaterialSwitch.
 */
public class MyMaterialSwitch extends MaterialSwitch {

    /**
     * The only constructor takes attributes, so the view is built by layout inflation.
     */
    public MyMaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
