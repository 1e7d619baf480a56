/*
 * Subclass of LinearLayoutManager adding nothing beyond pass-through constructors, so layout,
 * scrolling and orientation work as in the base class.
 */
package com.teldetix.ios.launcher.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerSHAuto extends LinearLayoutManager {

	public LinearLayoutManagerSHAuto(Context context) {
		super(context);
	}

	public LinearLayoutManagerSHAuto(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public LinearLayoutManagerSHAuto(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
