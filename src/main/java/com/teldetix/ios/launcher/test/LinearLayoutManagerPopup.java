/*
 * LinearLayoutManager subclass whose three constructors only pass their arguments on, so it
 * behaves exactly like the standard manager.
 */
package com.teldetix.ios.launcher.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerPopup extends LinearLayoutManager {

	public LinearLayoutManagerPopup(Context context) {
		super(context);
	}

	public LinearLayoutManagerPopup(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	/**
	 * RecyclerView calls this four-argument form when the manager is named in XML, reading
	 * orientation and reverse settings from the attributes.
	 */
	public LinearLayoutManagerPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
