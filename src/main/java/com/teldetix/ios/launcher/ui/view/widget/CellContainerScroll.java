/*
 * A cell grid meant to sit inside a ScrollView. It measures itself as tall as all its rows and
 * maps touch points to cells after adding the parent's scroll offset.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CellContainerScroll extends CellContainer
{
	public CellContainerScroll(Context context)
	{
		super(context);
	}

	public CellContainerScroll(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int wMS, int hMS)
	{
		// Height is the row count times the cell height plus bottom padding; 5 rows of 120 with 16
		// padding give 616, so the ScrollView has content to scroll.
		if (getCellHeight() > 0 && _cellSpanY > 0)
			setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), wMS), (getCellHeight() * _cellSpanY) + getPaddingBottom());
		else super.onMeasure(wMS, hMS);
	}

	/** scrollView holding this container, if any */
	private ScrollView svParentView;

	public void setSvParentView(ScrollView v)
	{
		svParentView = v;
	}

	/** add offY if a scrollView is the parent view */
	@Override
	public Point touchPosToCoordinate(int x, int y, int w, int h, boolean count)
	{
		if (_cells == null)
			return null;

		// Touch y is in visible coordinates; adding scrollY makes it comparable with the cell
		// rects.
		final int offY = svParentView != null ? svParentView.getScrollY() : 0;
		for (int cx = 0; cx < _cellSpanX; cx++)
		{
			for (int cy = 0; cy < _cellSpanY; cy++)
			{
				final Rect r = _cells[cx][cy];
				// Edges are inclusive, so a point on a shared border matches the first cell
				// scanned, column by column.
				if (y + offY >= r.top && y + offY <= r.bottom && x >= r.left && x <= r.right)
				{
					// With count set, a cell whose w by h span checkOccupied reports as taken
					// yields null instead of its coordinate.
					if (count && checkOccupied(new Point(cx, cy), w, h))
						return null;
					else
						return new Point(cx, cy);
				}
			}
		}
		return null;//'x' and 'y' maps to none 'Cell'
	}

}
