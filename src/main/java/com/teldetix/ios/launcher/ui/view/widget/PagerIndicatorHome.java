/*
 * Draws a pill over what its BlurViewWallpaper base draws. It shows a search icon and label while
 * idle, and switches to page dots while the attached ViewPager is dragged or the finger moves
 * across the pill. Drag start and touch moves turn swipe mode on. A delayed runnable turns it off
 * one second after idle or release, and the label then fades back in. Touch handling maps the
 * finger to dots, steps pages automatically beyond the dot row, enters edit mode on a long hold
 * and calls MotionManager.showSH on a short tap.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.home.base.R;
import com.home.base.manager.BaseTypeface;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;

public final class PagerIndicatorHome extends BlurViewWallpaper implements ViewPager.OnPageChangeListener {
    private Paint _paint;
    private ViewPager _pager;
    private float _dotSize;
    private float _paddingLR;
    private int selectedColor;
    private int unselectColor;
    private boolean swipeMode = false;
    /**
     * tmpPositions holds the four page indices shown when there are more than four pages, and it
     * always holds four consecutive values. currentItem is the page onDraw last saw, and comparing
     * against it drives window shifts.
     */
    private final int[] tmpPositions = new int[] {0, 1, 2, 3};
    private int currentItem = 0;
    private Paint _textPaint;
    private final String SEARCH_TEXT = "Search";
    private Rect _textContainer;
    private Drawable drawableSearch;
    /**
     * alpha fades the search icon and text from 0 back to 255 after swipe mode ends.
     */
    private int alpha = 255;
    private float xDown;
    private float yDown;
    private long timeDown;

    public PagerIndicatorHome(Context context) {
        this(context, null);
    }

    public PagerIndicatorHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Order matters here: _textContainer must be measured before getSizeW, which _dotSize depends
     * on.
     */
    @Override
    public void init() {
        super.init();
        selectedColor = Color.WHITE;
        unselectColor = ContextCompat.getColor(getContext(), R.color.black30);
        drawableSearch = ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_baseline_search_24_white,
                null);
        // The icon is a square half the indicator height on each side.
        drawableSearch.setBounds(0, 0,
                getResources().getDimensionPixelSize(com.braletor.os.launcher.R.dimen.pager_indicator_height_home) / 2,
                getResources().getDimensionPixelSize(com.braletor.os.launcher.R.dimen.pager_indicator_height_home) / 2);

        _textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _textPaint.setColor(Color.WHITE);
        _textPaint.setTypeface(BaseTypeface.getRegular());
        _textPaint.setTextSize(0.46f * getResources().getDimensionPixelSize(com.braletor.os.launcher.R.dimen.pager_indicator_height_home));
        _textContainer = new Rect();
        _textPaint.getTextBounds(SEARCH_TEXT, 0, SEARCH_TEXT.length(), _textContainer);

        _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paint.setColor(selectedColor);
        _paint.setAntiAlias(true);
        _paddingLR = BaseUtils.genpx(getContext(), 11);
        // Seven dot widths fill the inner width: four dots plus three gaps, with each gap as wide
        // as a dot.
        _dotSize = (getSizeW() - _paddingLR * 2)/7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are forced exactly, whatever the parent allows: the width from getSizeW
        // and the height from the indicator height.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((getSizeW()),MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(com.braletor.os.launcher.R.dimen.pager_indicator_height_home), MeasureSpec.EXACTLY));
    }

    private int getSizeW() {
       // Sum of the label area (16 genpx plus the text width), 2 genpx of spacing, and the icon
       // width of half the indicator height.
       return getSizeSearch() + BaseUtils.genpx(getContext(), 2) + getResources().getDimensionPixelSize(com.braletor.os.launcher.R.dimen.pager_indicator_height_home) / 2;
    }

    private int getSizeSearch() {
        return BaseUtils.genpx(getContext(), 16) + _textContainer.width();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (swipeMode) {
            if (_pager == null || _pager.getAdapter() == null) {
                return;
            }
            int count = _pager.getAdapter().getCount();
            if (count == 0) {
                return;
            }
            int maxPaging = 4;
            if (count <= maxPaging) {
                // Dots and gaps are both _dotSize wide, so 3 pages span 5 dot widths, centered in
                // the view.
                float dotsWidth = _dotSize * (count + count - 1) ;
                canvas.save();
                canvas.translate(getWidth() / 2f - dotsWidth / 2f, getHeight() / 2f);
                for (int i = 0; i < count; i++) {
                    int position = _pager.getCurrentItem();
                    if (i == position) {
                        _paint.setColor(selectedColor);
                    } else {
                        _paint.setColor(unselectColor);
                    }
                    // Centers fall at 0.5, 2.5, 4.5 and so on dot widths from the row start.
                    canvas.drawCircle(_dotSize / 2 + i * _dotSize * 2, 0, _dotSize / 2, _paint);
                }
                canvas.restore();
            } else {

                // The window shifts only when the selection reaches or passes its edge and more pages
                // lie beyond. With 6 pages and window 0–3, moving to page 3 makes the window 1–4.
                if (_pager.getCurrentItem() != currentItem) {
                    if (_pager.getCurrentItem() < currentItem) {
                        // Shifts back only when the new page is at or before the window start and
                        // earlier pages exist. The new page lands in the second slot, or in the
                        // first slot at page 0; for example, window 2–5 moving to page 2 becomes
                        // 1–4.
                        if (_pager.getCurrentItem() <= tmpPositions[0] && tmpPositions[0] >0) {
                            int start = Math.max(_pager.getCurrentItem() - 1, 0);
                            tmpPositions[0] = start;
                            tmpPositions[1] = start + 1;
                            tmpPositions[2] = start + 2;
                            tmpPositions[3] = start + 3;
                        }
                    } else {
                        if (_pager.getCurrentItem() >= tmpPositions[3] &&
                                tmpPositions[3] < (count -1)) {
                            // start is clamped to count-4, so the window never passes the last
                            // page. With 6 pages, window 1–4 and a jump to page 5: min(3, 2)=2,
                            // giving window 2–5.
                            int start = Math.min(_pager.getCurrentItem() - 2, count - 4);
                            tmpPositions[0] = start;
                            tmpPositions[1] = start + 1;
                            tmpPositions[2] = start + 2;
                            tmpPositions[3] = start + 3;
                        }
                    }
                    // Recorded here, so the window only moves when the pager's page actually
                    // changes between frames.
                    currentItem = _pager.getCurrentItem();
                }

                canvas.save();
                // Unlike the case of four or fewer pages, this row starts at the left padding
                // instead of being centered.
                canvas.translate(_paddingLR, getHeight() / 2f);

                for (int i = 0; i < tmpPositions.length; i++) {
                    int position = tmpPositions[i];
                    if (position == currentItem) {
                        _paint.setColor(selectedColor);
                    } else {
                        _paint.setColor(unselectColor);
                    }
                    float radius = _dotSize / 2;
                    // An edge dot shrinks to radius _dotSize/3.2 when more pages lie beyond that
                    // edge of the window.
                    if (i == 0 && tmpPositions[i] > 0
                            || i == 3 && tmpPositions[i] < (count -1)) {
                        radius = _dotSize/3.2f;
                    }
                    canvas.drawCircle(_dotSize / 2 + i * _dotSize * 2, 0, radius, _paint);
                }
                canvas.restore();
            }

        } else {
            // Idle mode draws the icon and label at the current fade alpha.
            drawableSearch.setAlpha(alpha);
            canvas.save();
            canvas.translate(BaseUtils.genpx(getContext(), 8), getHeight()/4f);
            drawableSearch.draw(canvas);
            canvas.restore();

            // Hiệu ứng animation alpha zoom hiện
            _textPaint.setAlpha(alpha);
            canvas.save();
            // The label starts after the 8 genpx inset, the icon width and a 2 genpx gap.
            canvas.translate(BaseUtils.genpx(getContext(), 8) + getResources().getDimension(com.braletor.os.launcher.R.dimen.pager_indicator_height_home) / 2f + BaseUtils.genpx(getContext(), 2), 0);
            // The baseline is placed so the measured text height is vertically centered.
            canvas.drawText(SEARCH_TEXT, 0, getHeight()/2f + _textContainer.height() / 2f, _textPaint);
            canvas.restore();

            // Each frame adds 8 and requests another frame, so a fade from 0 reaches 255 on the
            // 32nd frame.
            if (alpha < 255) {
                alpha += 8;
                alpha = Math.min(alpha, 255);
                invalidate();
            }
        }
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
        // SCROLL_STATE_SETTLING changes nothing. Idle only schedules the end of swipe mode, while
        // dragging starts it at once.
        if (i == ViewPager.SCROLL_STATE_IDLE) {
            changeSwipeMode(false);
        } else if (i == ViewPager.SCROLL_STATE_DRAGGING) {
            changeSwipeMode(true);
        }
    }

    /**
     * Turning on is immediate and cancels any pending turn-off. Turning off reschedules the
     * turn-off one second later, so repeated calls keep pushing it back.
     */
    public void changeSwipeMode(boolean mode) {
        if (mode) {
            swipeMode = true;
            invalidate();
            removeCallbacks(runnableOffSwipeMode);
        } else {
            removeCallbacks(runnableOffSwipeMode);
            postDelayed(runnableOffSwipeMode, 1000);
        }
    }

    public Runnable runnableOffSwipeMode = new Runnable() {
        @Override
        public void run() {
            // While edit mode is on or a finger is still moving, swipe mode stays on until a later
            // changeSwipeMode(false) or finger release posts this again.
            if (Home.launcher._inEditMode || touchMoving) {
                return;
            }
            swipeMode = false;
            // Resetting alpha to 0 starts the label fade-in in onDraw.
            alpha = 0;
            invalidate();
        }
    };

    public void setViewPager(ViewPager pager) {
        if (pager == null && _pager != null) {
            _pager.removeOnPageChangeListener(this);
            _pager = null;
        } else {
            _pager = pager;
            if (pager != null) {
                _pager.addOnPageChangeListener(this);
            }
        }
        updateView();
    }

    public void updateView() {
        post(() -> {
            requestLayout();
            invalidate();
        });

    }
    /**
     * timeSwipeAuto is when the last touch-driven page change happened. DELAY_SWIPE_AUTO sets a
     * 100 ms gap between such changes.
     */
    private long timeSwipeAuto = 0;
    private final int DELAY_SWIPE_AUTO = 100;

    /**
     * Posted on ACTION_DOWN at twice the system long-press timeout, and cancelled by a real move,
     * release or cancel.
     */
    private Runnable runnableLongClick = new Runnable() {
        @Override
        public void run() {
            if(Home.launcher != null) {
                Home.launcher.enterEditMode();
            }
        }
    };

    /**
     * Steps back one page and reposts itself every 100 ms until page 0. ACTION_DOWN, release, and
     * moves back over the dots cancel it.
     */
    private Runnable runnableSwipeLeft = new Runnable() {
        @Override
        public void run() {
            if (_pager.getCurrentItem() > 0) {//nếu tồn tại item phía trước
                _pager.setCurrentItem(_pager.getCurrentItem()-1, true);
                Tool.hapticFeedback();
                if (_pager.getCurrentItem() > 0) {//nếu tồn tại item phía trước
                    postDelayed(this, 100);
                }
            }
        }
    };

    /**
     * Steps forward one page and reposts every 100 ms until the last page. It needs a pager with
     * an adapter, which ACTION_MOVE checks before posting it.
     */
    private Runnable runnableSwipeRight = new Runnable() {
        @Override
        public void run() {
            if (_pager.getCurrentItem() < _pager.getAdapter().getCount() -1) {//nếu tồn tại item phía sau
                _pager.setCurrentItem(_pager.getCurrentItem()+1, true);
                Tool.hapticFeedback();
                if (_pager.getCurrentItem() < _pager.getAdapter().getCount() -1) {//nếu tồn tại item phía sau
                    postDelayed(this, 100);
                }
            }
        }
    };

    /**
     * Set once a move passes the horizontal threshold and cleared on release or cancel. It keeps
     * runnableOffSwipeMode from ending swipe mode mid-gesture.
     */
    private boolean touchMoving = false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                xDown = event.getX();
                yDown = event.getY();
                timeDown = System.currentTimeMillis();
                removeCallbacks(runnableLongClick);
                postDelayed(runnableLongClick, ViewConfiguration.getLongPressTimeout() * 2L);

                removeCallbacks(runnableSwipeLeft);
                removeCallbacks(runnableSwipeRight);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Small horizontal moves are ignored entirely, so the long-press stays pending.
                if (Math.abs(event.getX() - xDown) < Constant.DISTANCE_SKIP_MOVE) {
                    return true;
                }
                touchMoving = true;
                removeCallbacks(runnableLongClick);
                changeSwipeMode(true);

                if (_pager == null || _pager.getAdapter() == null || _pager.getAdapter().getCount() <= 0) {
                    return true;
                }
                int maxPaging = 4;
                int numberCount  = Math.min(maxPaging, _pager.getAdapter().getCount());
                float sizePaging = (numberCount + numberCount - 1) * _dotSize;
                // The hit area mirrors the centered layout for four or fewer pages: four dots span
                // 7 dot widths, leaving paddingLr on each side.
                float paddingLr = (getWidth() - sizePaging) / 2;
                if (event.getX() < paddingLr || event.getX() > getWidth() - paddingLr) {
                    // Item Item Item Item if finger out of item left or right -> swipe left or right
                    long diffTimeMove = System.currentTimeMillis() - timeSwipeAuto;
                    // Limits automatic stepping to at most one repost per 100 ms while the finger
                    // stays outside the dots.
                    if (diffTimeMove < DELAY_SWIPE_AUTO) {
                        return true;
                    } else {
                        timeSwipeAuto = System.currentTimeMillis();
                    }

                    if (event.getX() < paddingLr) {
                        removeCallbacks(runnableSwipeLeft);
                        removeCallbacks(runnableSwipeRight);
                        post(runnableSwipeLeft);
                    } else if (event.getX() > getWidth() - paddingLr) {
                        removeCallbacks(runnableSwipeLeft);
                        removeCallbacks(runnableSwipeRight);
                        post(runnableSwipeRight);
                    }
                    return true;
                }

                // đang scroll thì bỏ qua không xử lý click
                long diffTimeMove = System.currentTimeMillis() - timeSwipeAuto;
                if (diffTimeMove < DELAY_SWIPE_AUTO) {
                    return true;
                }

                removeCallbacks(runnableSwipeLeft);
                removeCallbacks(runnableSwipeRight);
                for (int i = 0; i < numberCount; i++) {
                    // Slot i ends (2i+1) dot widths past paddingLr, so the gap before a dot
                    // belongs to that dot. For example, with _dotSize 10 and paddingLr 20, slot 0
                    // ends at 30 and slot 1 at 50, so x=45 selects slot 1.
                    if (event.getX() <= _dotSize * (i+i+1) + paddingLr) {
                        // Slots map to pages through tmpPositions, so the same finger position
                        // selects different pages as the window shifts.
                        if (_pager.getCurrentItem() != tmpPositions[i]) {
                            timeSwipeAuto = System.currentTimeMillis();
                            _pager.setCurrentItem(tmpPositions[i], true);
                        }
                        return true;

                    }
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                touchMoving = false;
                removeCallbacks(runnableLongClick);
                removeCallbacks(runnableSwipeLeft);
                removeCallbacks(runnableSwipeRight);
                float dx = event.getX() - xDown;
                float dy = event.getY() - yDown;
                long timeUpDown = System.currentTimeMillis() - timeDown;
                // Counts as a tap only if the finger stays within Constant.DISTANCE_SKIP_MOVE on
                // both axes and lifts within Constant.TIME_ONCLICK.
                if (Math.abs(dx) < Constant.DISTANCE_SKIP_MOVE
                        && Math.abs(dy) < Constant.DISTANCE_SKIP_MOVE
                        && timeUpDown <= Constant.TIME_ONCLICK) {
                    Log.d("onClick pagerIndicatorHome");
                    MotionManager.showSH();
                }

                removeCallbacks(runnableOffSwipeMode);
                // After release, swipe mode ends one second later unless edit mode is on.
                postDelayed(runnableOffSwipeMode, 1000);
                break;
            }
        }
        // Every event is consumed, so touches never pass on to views behind the pill.
        return true;
    }
}
