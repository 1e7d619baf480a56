/*
 * Gives layouts a list with all of RecyclerView's behaviour and no state of its own.
 */
package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The commons library's list, a RecyclerView.
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * The only constructor takes attributes, so the view is built by layout inflation.
     */
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
