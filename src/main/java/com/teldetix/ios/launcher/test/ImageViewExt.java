/*
 * ImageView whose drawing catches any exception from the standard draw, logs it and reports it
 * through Log.trackE with the message and the context's string form, so a failing draw skips that
 * frame instead of crashing.
 */
package com.teldetix.ios.launcher.test;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.home.base.util.Log;

public class ImageViewExt extends AppCompatImageView {
	public ImageViewExt(Context context) {
		super(context);
	}

	public ImageViewExt(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			Log.e("onDraw ImageView", e);
			Log.trackE("onDraw ImageView", e.getMessage(), getContext().toString());
		}
	}
}
