/*
 * LinearLayoutManager that keeps exceptions thrown while laying out children from propagating;
 * otherwise it behaves like the standard manager.
 */
package com.teldetix.ios.launcher.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.base.util.Log;

public class LinearLayoutManagerAL extends LinearLayoutManager {

	public LinearLayoutManagerAL(Context context) {
		super(context);
	}

	public LinearLayoutManagerAL(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public LinearLayoutManagerAL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Any exception from the standard layout pass is logged and dropped, so the children may
		// be left partly laid out until the next layout pass.
		try {
			super.onLayoutChildren(recycler, state);
		} catch (Exception e) {
			Log.e("onLayoutChildren", e);
		}
	}
}
