package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.teldetix.ios.launcher.util.AppSettings;

/**
 * Icon-only view with no label. The icon is centred in both directions.
 */
public class AppItemViewIcon extends View
{
	public Drawable _icon = null;
	private int _iconSize = AppSettings.get().iconSizePx();

	/** create new object of AppItemViewIcon */
	public AppItemViewIcon(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public float getPaddingTB()
	{
		// This goes negative when the view is shorter than the icon.
		return (getHeight() - _iconSize) / 2f;
	}

	public float getPaddingLR()
	{
		return (getWidth() - _iconSize) / 2f;
	}


	//// creates ////

	/** constructor */
	public AppItemViewIcon(Context context)
	{
		this(context, null);
	}

	public Drawable getIconAIV()
	{
		return getIcon();
	}

	public Drawable getIcon()
	{
		return _icon;
	}

	public void setIcon(Drawable icon)
	{
		_icon = icon;
	}

	/**
	 * return the size in px
	 * @return iconSize: size of the icon
	 */
	public int getIconSize()
	{
		return _iconSize;
	}

	/**
	 * set the icon size
	 * @param size param: size of the icon
	 */
	public void setIconSize(int size)
	{
		_iconSize = size;
	}


	//// draw ////

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (getIcon() != null)
		{
			canvas.save();
			canvas.translate((getWidth() - _iconSize) / 2f, getPaddingTB());
			// Bounds are reset on every draw, so a drawable shared with other views still follows
			// this view's size.
			getIcon().setBounds(0, 0, _iconSize, _iconSize);
			getIcon().draw(canvas);
			canvas.restore();
		}
	}// onDraw()


} // class AppItemViewIcon
