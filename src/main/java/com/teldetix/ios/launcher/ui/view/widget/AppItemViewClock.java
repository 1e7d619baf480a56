/*
 * Shows a running clock as the icon for the clock app. The base onDraw paints the bgClock
 * background, returned by getIcon, as the icon. This onDraw then paints clockDrawable on top and
 * schedules another redraw every 41 ms while the view is shown, so the hands move.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.teldetix.ios.launcher.ui.util.drawable.ClockDrawable;
import com.braletor.os.launcher.R;

import java.util.TimeZone;

public class AppItemViewClock extends AppItemView
{
	public ClockDrawable clockDrawable;

	public AppItemViewClock(Context context)
	{
		super(context);
		clockDrawable = new ClockDrawable(getContext());
		clockDrawable.setAppItemView(true);
		clockDrawable.setTimeZone(TimeZone.getDefault(), false);
	}

	private final Drawable bgClock = ContextCompat.getDrawable(getContext(), R.drawable.item_icon_clock);

	@Override
	public Drawable getIconAIV()
	{
		// Differs from getIcon: this returns the static clock drawable, while getIcon returns the
		// background that the base onDraw paints.
		return ContextCompat.getDrawable(getContext(), R.drawable.clock);
	}

	@Override
	public Drawable getIcon()
	{
		return bgClock;
	}

	private final Runnable runnablePostInvalidate = new Runnable()
	{
		@Override
		public void run()
		{
			postInvalidate();
		}
	};

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Bounds are set once, on the first draw while they are empty. With icon size 100 the
		// inset is 5, so the face is 90 px square and starts 5 px inside the icon's top-left
		// corner.
		if (clockDrawable.getBounds().width() == 0 || clockDrawable.getBounds().height() == 0)
		{
			int padding = getIconSize() / 20;
			int size = getIconSize() - (padding * 2);
			Rect bounds = new Rect();
			bounds.left = (int) getPaddingLR() + padding;
			bounds.top = (int) getPaddingTB() + padding;
			bounds.right = bounds.left + size;
			bounds.bottom = bounds.top + size;
			clockDrawable.setBounds(bounds);
		}

		clockDrawable.draw(canvas);

		if (isShown())
		{
			// Make the clock pointers move
			removeCallbacks(runnablePostInvalidate);
			// Removing first keeps a single pending redraw, so repeated draws do not stack
			// callbacks. 41 ms gives about 24 frames a second, and the loop stops once the view is
			// no longer shown.
			postDelayed(runnablePostInvalidate, 41L);
		}
	}

}
