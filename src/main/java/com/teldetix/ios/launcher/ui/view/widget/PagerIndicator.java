/*
 * Draws a centered row of dots for a ViewPager: one dot per adapter page, the current page's dot
 * in the selected color and the rest in the unselected color. setViewPager registers this view as
 * the pager's page-change listener, and each page selection triggers a redraw. Colors come from
 * styled attributes, or default to white and a half-white resource, and the setters repaint at
 * once. onMeasure sizes the width to fit every dot exactly once a pager with an adapter is
 * attached, and fixes the height to the indicator height dimension.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.home.base.util.BaseUtils;
import com.braletor.os.launcher.R;

public final class PagerIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * One paint is shared by every dot, and onDraw switches its color before each circle.
     */
    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager _pager;
    /**
     * _dotSize is the dot diameter, 0.24 of the indicator height. _pad is added on each side of a
     * dot, so each dot occupies a slot _dotSize + 2*_pad wide.
     */
    private float _dotSize;
    private float _pad;
    private int selectedColor;
    private int unselectColor;

    public PagerIndicator(Context context) {
        this(context, null);
        init();
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // setAttributes reads indexes 0 and 1 of this styleable as the selected and unselected
            // colors. The array is recycled right after reading.
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.PagerIndicator);
            setAttributes(t);
            t.recycle();
        } else {
            selectedColor = Color.WHITE;
            unselectColor = ContextCompat.getColor(getContext(), com.home.base.R.color.white50);
        }
        init();
    }

    private void setAttributes(TypedArray t) {
        selectedColor = t.getColor(0,
                Color.WHITE);
        unselectColor = t.getColor(1,
                ContextCompat.getColor(getContext(), com.home.base.R.color.white50));
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setUnselectColor(int unselectColor) {
        this.unselectColor = unselectColor;
        invalidate();
    }

    private void init() {
        setWillNotDraw(false);
        _pad = BaseUtils.genpx(getContext(), 5);
        _paint.setColor(selectedColor);
        _paint.setAntiAlias(true);
        _dotSize = 0.24f * getResources().getDimensionPixelSize(R.dimen.pager_indicator_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example width: 5 pages with _dotSize 12 and _pad 5 gives exactly 5*(12+10)=110 px.
        // Without a pager or adapter, the parent's width spec passes through unchanged.
        super.onMeasure(
                _pager != null && _pager.getAdapter() != null
                        ? MeasureSpec
                        .makeMeasureSpec((int) (_pager.getAdapter().getCount() * (_dotSize + _pad * 2)),
                                MeasureSpec.EXACTLY)
                        : widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.pager_indicator_height),
                        MeasureSpec.EXACTLY));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (_pager == null || _pager.getAdapter() == null) {
            return;
        }
        int count = _pager.getAdapter().getCount();
        // Zero or one page draws nothing, so the view stays blank.
        if (count == 0 || count <= 1) {
            return;
        }
        float sizeLers = count * (_dotSize + _pad * 2);
        canvas.save();
        // Shifts the origin so the dot row, sizeLers wide, is centered horizontally.
        canvas.translate(getWidth() / 2f - sizeLers / 2f, 0);
        for (int i = 0; i < count; i++) {
            int position = _pager.getCurrentItem();
            if (i == position) {
                _paint.setColor(selectedColor);
            } else {
                _paint.setColor(unselectColor);
            }
            // Each center sits half a dot plus one pad into its slot. With _dotSize 12 and _pad 5,
            // the centers are at 11, 33 and 55.
            canvas.drawCircle(_dotSize / 2 + _pad + (_dotSize + _pad * 2) * i, getHeight() / 2f, _dotSize / 2, _paint);
        }
        canvas.restore();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Passing null unregisters from the current pager. A non-null pager replaces any previous one
     * and moves the listener to it. Either way, updateView re-measures, because the width depends
     * on the page count.
     */
    public void setViewPager(ViewPager pager) {
        if (pager == null && _pager != null) {
            _pager.removeOnPageChangeListener(this);
            _pager = null;
        } else {
            if (_pager != null) {
                _pager.removeOnPageChangeListener(this);
            }
            _pager = pager;
            if (pager != null) {
                _pager.addOnPageChangeListener(this);
            }
        }
        updateView();
    }

    public void updateView() {
        // Posted, so layout and redraw run on the UI thread after the current message has
        // finished.
        post(() -> {
            requestLayout();
            invalidate();
        });

    }
}
