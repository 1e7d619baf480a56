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

/**
 * Like PagerIndicator, except the pager's first page has no dot: dots stand for pages 1 to n−1. It
 * registers no page listener, so it redraws only through updateView or other invalidation.
 */
public final class PagerIndicatorWeather extends View {
    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager _pager;
    private float _dotSize;
    private float _pad;
    private int selectedColor;
    private int unselectColor;

    public PagerIndicatorWeather(Context context) {
        this(context, null);
        init();
    }

    public PagerIndicatorWeather(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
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
        // Without a pager or adapter the parent's width spec is kept, and height is always the
        // indicator height.
        if (_pager == null || _pager.getAdapter() == null) {
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.pager_indicator_height),
                            MeasureSpec.EXACTLY));
            return;
        } else {
            super.onMeasure(
                    MeasureSpec
                            .makeMeasureSpec((int) (getAdapterCount() * (_dotSize + _pad * 2)),
                                    MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.pager_indicator_height),
                            MeasureSpec.EXACTLY));
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (_pager == null || _pager.getAdapter() == null) {
            return;
        }
        int count = getAdapterCount();
        if (count == 0) {
            return;
        }
        // Same slot layout as PagerIndicator, counting one dot fewer than the pages.
        float sizeLers = count * (_dotSize + _pad * 2);
        canvas.save();
        canvas.translate(getWidth() / 2f - sizeLers / 2f, 0);
        for (int i = 0; i < count; i++) {
            // Page p lights dot p−1, so page 0 lights none.
            int position = _pager.getCurrentItem() - 1;
            if (i == position) {
                _paint.setColor(selectedColor);
            } else {
                _paint.setColor(unselectColor);
            }
            canvas.drawCircle(_dotSize / 2 + _pad + (_dotSize + _pad * 2) * i, getHeight() / 2f, _dotSize / 2, _paint);
        }
        canvas.restore();
    }

    public void setViewPager(ViewPager pager) {
        _pager = pager;
        updateView();
    }

    public void updateView() {
        post(() -> {
            requestLayout();
            invalidate();
        });

    }

    /**
     * Dot count is the page count minus one, and 0 for one page or none. For example, 4 pages give
     * 3 dots, and a single page measures 0 px wide.
     */
    private int getAdapterCount() {
        if (_pager != null && _pager.getAdapter() != null && _pager.getAdapter().getCount() > 1) {
            return _pager.getAdapter().getCount() - 1;
        }
        return 0;
    }
}
