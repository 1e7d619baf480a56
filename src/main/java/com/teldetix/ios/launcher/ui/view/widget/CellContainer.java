/*
 * A grid ViewGroup that places each child at integer column and row coordinates with a span, keeps
 * a boolean occupancy grid in step with its children, and moves items around while another item is
 * dragged over it. onLayout builds one Rect per cell from the content width and the cell-height
 * setting, lays each child over the cells its LayoutParams cover, and maps touch points back to
 * cells through those Rects. addView and removeView mark and unmark occupancy, and the free-space
 * searches, autoArrange, moveAllItems and clearBlock scan that grid in reading order to choose
 * targets. Moved Items are saved through DatabaseManager and animated before their layout params
 * change. processDragItem drives this during a drag and reports a DragState.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.Desktop;
import com.teldetix.ios.launcher.ui.view.Dock;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant.ItemType;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;

import java.util.ArrayList;

/**
 * Arrays are indexed [column][row]: x is the column and y the row, in both _occupied and _cells.
 */
public class CellContainer extends ViewGroup {

    //region variable
    public boolean shakeWhenEdit = true;
    /**
     * Selects the default cell height and padding, or the Dock or Desktop ones when false. init()
     * reads it, so it must be set before init() runs.
     */
    public boolean defaultSize;
    /**
     * Number of columns. When zero, onLayout fills it from the dock or desktop column setting.
     */
    public int _cellSpanX;
    /**
     * Number of rows. When zero, onLayout sets it to 1.
     */
    public int _cellSpanY;
    /**
     * Content width divided by the column count with integer division, so leftover pixels go
     * unused. For example, 1000 px over 4 columns gives 250.
     */
    private int _cellWidth;
    /**
     * True where some child's span covers the cell. It is only reallocated by resetOccupiedSpace,
     * and only when both spans are positive.
     */
    public boolean[][] _occupied;
    /**
     * Rebuilt on every onLayout. It stays null before the first layout, so touch mapping returns
     * null and onDraw draws nothing until then.
     */
    public Rect[][] _cells;
    /**
     * Cell where the drag bitmap is drawn. (-1, -1) means no outline is shown.
     */
    private final Point _currentOutlineCoordinate = new Point(-1, -1);
    /**
     * Alpha 100 of 255 makes the drag bitmap draw translucent.
     */
    private final Paint _outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used as the far-corner cell when a child's span runs past the grid edge. It is never given
     * cell bounds.
     */
    private final Rect _tempRect = new Rect();
    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Time of the last rearrangement, in milliseconds. processDragItem waits more than 600 ms
     * after it before starting another one.
     */
    private long _lastSwapTime;
    /**
     * Last peek direction that was acted on. A rearrangement only fires when the direction differs
     * from this. The value is cleared when the touched cell changes.
     */
    private PeekDirection _prePeek;
    /**
     * Applied as the view's left and right padding, and added to the x target of outlines and move
     * animations.
     */
    private int paddingLRItem;//padding item view trong cell
    /**
     * Only offsets the drag outline vertically. It is not applied as view padding.
     */
    private float paddingTBItem; // padding item view trong cell
    //endregion

    //region init
    //region constructor
    public CellContainer(Context context) {
        super(context);
        // Code-created views without attributes use the default-size settings.
        defaultSize = true;
        init();
    }

    /**
     * The XML attributes override shakeWhenEdit and defaultSize only when present; otherwise both
     * stay true.
     */
    public CellContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSize = true;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CellContainer);
            if (a.hasValue(R.styleable.CellContainer_shakeWhenEdit))
                shakeWhenEdit = a.getBoolean(R.styleable.CellContainer_shakeWhenEdit, true);
            if (a.hasValue(R.styleable.CellContainer_defaultSize))
                defaultSize = a.getBoolean(R.styleable.CellContainer_defaultSize, true);
            // The TypedArray must be recycled after reading.
            a.recycle();
        } else {
            shakeWhenEdit = true;
            defaultSize = true;
        }
        init();
    }

    /**
     * Passing false makes init() pick the Dock or Desktop padding instead of the default.
     */
    public CellContainer(Context context, boolean defaultSize) {
        super(context);
        this.defaultSize = defaultSize;
        init();
    }
    //endregion

    //region init
    public void init() {
        // ViewGroups skip onDraw by default. Without this call the drag outline would never be
        // painted.
        setWillNotDraw(false);
        _outlinePaint.setColor(Color.WHITE);
        _outlinePaint.setAlpha(100);
        _paint.setStrokeWidth(BaseUtils.genpx(getContext(), 1));
        _paint.setColor(Color.WHITE);
        _paint.setStyle(Paint.Style.STROKE);
        //region padding item view trong cell
        int paddingLR = defaultSize ? AppSettings.get().paddingLRDefault() : (this instanceof Dock ? AppSettings.get().paddingLRDock() : AppSettings.get().paddingLRDesktop());
        // defaultSize wins first. Otherwise the runtime type picks between the Dock and Desktop
        // padding settings.
        float paddingTB = defaultSize ? AppSettings.get().paddingTBDefault() : (this instanceof Dock ? AppSettings.get().paddingTBDock() : AppSettings.get().paddingTBDesktop());
        setPaddingItem(paddingLR, paddingTB);
        //endregion
    }
    //endregion

    //endregion

    //region 1.getter/setter
    public void setPaddingItem(int paddingLR, float paddingTB) {
        // The left and right value becomes the real view padding, so onLayout's content width
        // shrinks by twice this amount. Top and bottom padding are set to 0 and the vertical value
        // is only stored.
        this.paddingLRItem = paddingLR;
        setPadding(paddingLR, 0, paddingLR, 0);
        this.paddingTBItem = paddingTB;
    }

    //region get cell width, cell height
    public final int getCellWidth() {
        // Zero until the first onLayout has run.
        return _cellWidth;
    }

    public int getCellHeight() {
        // Read from the settings on every call, so a changed setting takes effect at the next
        // measure or layout.
        return defaultSize ? AppSettings.get().cellHeightDefault() : AppSettings.get().cellHeightDesktop();
    }
    //endregion

    //region gets/addView/removeView item
    public final void setGridSize(int x, int y) {
        // Spans are set before removeAllViews so that resetOccupiedSpace allocates _occupied at
        // the new size. requestLayout then rebuilds the cells.
        _cellSpanX = x;
        _cellSpanY = y;
        removeAllViews();
        requestLayout();
    }

    private void resetOccupiedSpace() {
        // If either span is zero, the previous array (or null) is kept.
        if (_cellSpanX > 0 && _cellSpanY > 0) {
            _occupied = new boolean[_cellSpanX][_cellSpanY];
        }
    }

    public final ArrayList<View> getAllCells() {
        // A separate list, so callers can add or remove children while iterating it.
        ArrayList<View> ret = new ArrayList<>();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ret.add(getChildAt(i));
        }
        return ret;
    }

    @Override
    public void addView(View child) {
        // Occupancy is marked from the child's existing params before it is attached. Those params
        // must be CellContainer.LayoutParams or the cast throws.
        setOccupied(true, (LayoutParams) child.getLayoutParams());
        super.addView(child);
        // In edit mode, newly added children get the same shake animation as the rest.
        if (shakeWhenEdit && Home.launcher._inEditMode) {
            child.startAnimation(UITool.getShakeAnimation(child.getTag()));
        }
    }

    public void addView(View child, int x, int y, int xSpan, int ySpan) {
        // Wraps the coordinates and spans into LayoutParams so that addView(View) can mark
        // occupancy from them.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, x, y, xSpan, ySpan);
        child.setLayoutParams(params);
        addView(child);
    }

    public void removeView(View view, boolean anim, Runnable end) {
        // Views attached to another parent are ignored.
        if (view.getParent() == null || view.getParent().equals(this)) {
            if (anim) {
                if (view.getAnimation() != null)
                    view.getAnimation().cancel();
                view.clearAnimation();
                // Occupancy is freed right away, so other moves can use the cells while the view
                // shrinks.
                setOccupied(false, (LayoutParams) view.getLayoutParams());
                view.animate().scaleX(0).scaleY(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // super.removeView skips the overridden removeView, which would cancel
                        // animations and clear occupancy a second time. end runs only after the
                        // view is detached.
                        CellContainer.super.removeView(view);
                        if (end != null)
                            end.run();
                    }
                }).start();
            } else {
                // Without animation, the overridden removeView clears occupancy and detaches the
                // view before end runs.
                removeView(view);
                if (end != null)
                    end.run();
            }
        }
    }

    @Override
    public void removeView(View view) {
        if (view.getParent() == null || view.getParent().equals(this)) {
            // Any running shake animation is stopped before the view leaves the grid.
            if (view.getAnimation() != null)
                view.getAnimation().cancel();
            view.clearAnimation();
            setOccupied(false, (LayoutParams) view.getLayoutParams());
            super.removeView(view);
        }
    }

    @Override
    public void removeAllViews() {
        // Occupancy is reset first, so the grid reads empty together with the children.
        resetOccupiedSpace();
        super.removeAllViews();
    }

    public final void setOccupied(boolean occupied, LayoutParams lp) {
        try {
            // Marks every cell from (x, y) to (x+xSpan-1, y+ySpan-1). For example, x=1, y=0 with a
            // 2x2 span sets (1,0), (1,1), (2,0) and (2,1). An index past the grid throws. The
            // exception is caught and logged, and cells already written keep the new value.
            for (int xi = lp.getX(); xi < (lp.getX() + lp.getXSpan()); xi++) {
                for (int yi = lp.getY(); yi < (lp.getY() + lp.getYSpan()); yi++) {
                    _occupied[xi][yi] = occupied;
                }
            }
        } catch (Exception e) {
            Log.e("setOccupied", e);
        }
    }
    //endregion

    //region findFreeSpace
    public Point findFreeSpace() {
        // Scans rows outer and columns inner, so it returns the first free cell in reading order.
        // It returns null when every cell is taken.
        for (int yi = 0; yi < _occupied[0].length; yi++) {
            for (int xi = 0; xi < _occupied.length; xi++) {
                if (!_occupied[xi][yi]) {
                    return new Point(xi, yi);
                }
            }
        }
        return null;
    }

    public Point findFreeSpace(int xSpan, int ySpan) {
        for (int yi = 0; yi < _occupied[0].length; yi++) {
            for (int xi = 0; xi < _occupied.length; xi++) {
                // checkOccupied reports true when the span would leave the grid, so only positions
                // where the whole span fits and is free are returned.
                if (!checkOccupied(new Point(xi, yi), xSpan, ySpan)) {
                    return new Point(xi, yi);
                }
            }
        }
        return null;
    }

    public Point findFreeSpace(Point startPoint, int xSpan, int ySpan) {
        if (startPoint == null)
            return null;
        // A start outside the grid returns null. The first row is scanned from startPoint.x and
        // later rows from column 0.
        if (startPoint.x < _cellSpanX && startPoint.y < _cellSpanY) {
            for (int yi = startPoint.y; yi < _occupied[0].length; yi++) {
                for (int xi = startPoint.y == yi ? startPoint.x : 0; xi < _occupied.length; xi++) {
                    if (!checkOccupied(new Point(xi, yi), xSpan, ySpan)) {
                        return new Point(xi, yi);
                    }
                }
            }
        }
        return null;
    }

    public Point findFreeSpace(int xSpan, int ySpan, Point endPoint) {
        if (endPoint == null)
            return null;
        if (endPoint.x >= 0 && endPoint.y >= 0) {
            // Scans from (0,0) up to and including endPoint in reading order. Only the top-left
            // corner is bounded; the span itself may reach past endPoint.
            for (int yi = 0; yi <= endPoint.y; yi++) {
                for (int xi = 0; xi <= (endPoint.y == yi ? endPoint.x : _occupied.length - 1); xi++) {
                    if (!checkOccupied(new Point(xi, yi), xSpan, ySpan)) {
                        return new Point(xi, yi);
                    }
                }
            }
        }
        return null;
    }

    public Point findFreeSpace(int xSpan, int ySpan, Rect blockZone) {
        ArrayList<Point> lst = findFreeSpaces(xSpan, ySpan, false);
        for (Point p : lst) {
            // Accepts the first free position, in reading order, whose rectangle shares no cell
            // with the inclusive blockZone. For a 1x1 span and blockZone columns 1–2, rows 0–1,
            // position (0,0) passes because 0 < 1.
            if (p.x + xSpan - 1 < blockZone.left ||
                    p.x > blockZone.right ||
                    p.y + ySpan - 1 < blockZone.top ||
                    p.y > blockZone.bottom)
                return p;
        }
        return null;
    }

    public ArrayList<Point> findFreeSpaces(int xSpan, int ySpan, boolean isReverseResult) {
        ArrayList<Point> ret = new ArrayList<>();
        for (int yi = 0; yi < _occupied[0].length; yi++) {
            for (int xi = 0; xi < _occupied.length; xi++) {
                if (!checkOccupied(new Point(xi, yi), xSpan, ySpan)) {
                    // Inserting at the front puts the list in reverse reading order: the last
                    // fitting position comes first.
                    if (isReverseResult)
                        ret.add(0, new Point(xi, yi));
                    else
                        ret.add(new Point(xi, yi));
                }
            }
        }
        return ret;
    }

    public Point findFreeSpaceWidget(Point touchCell, int xSpan, int ySpan) {
        if (touchCell == null)
            return null;
        // Because the list is reversed, candidates covering touchCell are tried from the highest
        // row and column down. The touched cell itself is preferred as the top-left corner. For
        // touch (2,1) with a 2x2 span, the order is (2,1), (1,1), (2,0), (1,0).
        ArrayList<Point> free = findFreeSpaces(xSpan, ySpan, true);
        for (Point p : free) {
            if (p.x <= touchCell.x && touchCell.x <= p.x + xSpan - 1
                    && p.y <= touchCell.y && touchCell.y <= p.y + ySpan - 1) {
                return p;
            }
        }
        return null;
    }

    private AppItemView findPrevAppItemView(Point startPoint, Point endPoint) {
        // Walks backward in reading order from endPoint to startPoint, both inclusive, and returns
        // the first cell held by an AppItemView tagged with an Item. startPoint defaults to (0,0).
        if (endPoint == null)
            return null;
        if (startPoint == null)
            startPoint = new Point(0, 0);
        AppItemView viewPrev = null;
        for (int yi = endPoint.y; yi >= startPoint.y; yi--) {
            for (int xi = yi == endPoint.y ? endPoint.x : _cellSpanX - 1; xi >= (yi == startPoint.y ? startPoint.x : 0); xi--) {
                if (_occupied[xi][yi]) {
                    View view = coordinateToChildView(new Point(xi, yi));
                    if (view instanceof AppItemView && view.getTag() instanceof Item) {
                        viewPrev = (AppItemView) view;
                        break;
                    }
                }
            }
            if (viewPrev != null)
                break;
        }
        return viewPrev;
    }

    private AppItemView findNextAppItemView(Point startPoint) {
        if (startPoint == null)
            return null;
        AppItemView viewNext = null;
        // Walks forward in reading order from startPoint, including it, to the first cell held by
        // an AppItemView tagged with an Item.
        for (int yi = startPoint.y; yi < _occupied[0].length; yi++) {
            for (int xi = yi == startPoint.y ? startPoint.x : 0; xi < _occupied.length; xi++) {
                if (_occupied[xi][yi]) {
                    View view = coordinateToChildView(new Point(xi, yi));
                    if (view instanceof AppItemView && view.getTag() instanceof Item) {
                        viewNext = (AppItemView) view;
                        break;
                    }
                }
            }
            if (viewNext != null)
                break;
        }
        return viewNext;
    }

    public AppItemView findLastAppItemView() {
        AppItemView viewNext = null;
        // Walks backward from the bottom-right cell to find the last AppItemView tagged with an
        // Item.
        for (int yi = _occupied[0].length - 1; yi >= 0; yi--) {
            for (int xi = _occupied.length - 1; xi >= 0; xi--) {
                if (_occupied[xi][yi]) {
                    View view = coordinateToChildView(new Point(xi, yi));
                    if (view instanceof AppItemView && view.getTag() instanceof Item) {
                        viewNext = (AppItemView) view;
                        break;
                    }
                }
            }
            if (viewNext != null)
                break;
        }
        return viewNext;
    }
    //endregion

    //region onDraw
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outline is drawn only after layout, during a drag that has a bitmap and has passed
        // its threshold.
        if (_cells == null)
            return;
        if (Home.launcher == null)
            return;
        if (Home.launcher.binding.itemOptionView.getDragBitmap() == null)
            return;
        if (!Home.launcher.binding.itemOptionView.getDragExceedThreshold())
            return;
        if (_currentOutlineCoordinate.x != -1 && _currentOutlineCoordinate.y != -1) {
            // The bitmap is placed at the cell's top-left, shifted by the item padding so that it
            // lines up with where the item would sit.
            final float x = _cells[_currentOutlineCoordinate.x][_currentOutlineCoordinate.y].left + paddingLRItem;
            final float y = _cells[_currentOutlineCoordinate.x][_currentOutlineCoordinate.y].top + paddingTBItem;
            canvas.drawBitmap(Home.launcher.binding.itemOptionView.getDragBitmap(), x, y, _outlinePaint);
        }
    }

    public final void projectImageOutlineAt(Point point) {
        // onDraw reads this point, so invalidate schedules the redraw.
        _currentOutlineCoordinate.set(point.x, point.y);
        invalidate();
    }

    public final void clearCachedOutlineBitmap() {
        _currentOutlineCoordinate.set(-1, -1);
        invalidate();
    }
    //endregion

    //region touchPosToCoordinate/coordinateToChildView
    public final boolean checkOccupied(Point start, int spanX, int spanY) {
        // Returns true, meaning blocked, when the span would run past the grid. With 4 columns,
        // start.x=3 and spanX=2 give 5 > 4, so the position counts as blocked.
        if (start.x + spanX <= _occupied.length && start.y + spanY <= _occupied[0].length) {
            for (int y = start.y; y < start.y + spanY; y++) {
                for (int x = start.x; x < start.x + spanX; x++) {
                    if (_occupied[x][y]) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Goes through the children's params rather than occupancy and returns the first child whose
     * span rectangle contains p.
     */
    public final View coordinateToChildView(Point p) {
        if (p == null)
            return null;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            if (p.x >= lp._x && p.y >= lp._y && p.x < lp._x + lp._xSpan && p.y < lp._y + lp._ySpan) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public final LayoutParams touchPostToLayoutParams(int x, int y, int spanX, int spanY) {
        Point point;
        // A 1x1 item needs the touched cell itself to be free. Larger spans look for any free
        // placement that covers the touched cell, using findFreeSpaceWidget. Either path can
        // return null when nothing fits.
        if (spanX == 1 && spanY == 1) {
            point = touchPosToCoordinate(x, y, spanX, spanY, true);
        } else {
            point = findFreeSpaceWidget(touchPosToCoordinate(x, y, 1, 1, false), spanX, spanY);
        }
        logCell();
        if (point == null)
            return null;
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, point.x, point.y, spanX, spanY);
    }

    /**
     * Returns null before the first layout and for points outside every cell. Edges are inclusive
     * and columns are scanned first, so a point on a shared border maps to the lower column or
     * row. With checkOccupied set, it also returns null when the span starting at that cell is
     * blocked.
     */
    public Point touchPosToCoordinate(int x, int y, int xSpan, int ySpan, boolean checkOccupied) {
        if (_cells == null)
            return null;
        for (int xi = 0; xi < _cellSpanX; xi++) {
            for (int yi = 0; yi < _cellSpanY; yi++) {
                Rect r = _cells[xi][yi];
                if (y >= r.top && y <= r.bottom) {
                    if (x >= r.left && x <= r.right) {
                        if (checkOccupied && checkOccupied(new Point(xi, yi), xSpan, ySpan)) {
                            return null;
                        }
                        return new Point(xi, yi);
                    }
                }
            }
        }
        return null;
    }
    //endregion

    //region onLayout
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Content size inside the view padding, that is, twice paddingLRItem narrower than the
        // view.
        int startWidth = right - left - getPaddingLeft() - getPaddingRight();
        int startHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        // Column count is filled lazily from the settings, depending on whether this is the Dock.
        if (_cellSpanX == 0) {
            if (this instanceof Dock) {
                _cellSpanX = AppSettings.get().dockColumnCount();
            } else {
                _cellSpanX = AppSettings.get().desktopColumnCount();
            }
        }
        if (_cellSpanY == 0)
            _cellSpanY = 1;
        _cellWidth = startWidth / _cellSpanX;
        initCellInfo(getPaddingLeft(), getPaddingTop(), startWidth - getPaddingRight(), startHeight - getPaddingBottom());
        int count = getChildCount();
        if (_cells == null)
            return;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Each child is measured exactly to its span times the cell width and cell height.
            child.measure(MeasureSpec.makeMeasureSpec(lp.getXSpan() * _cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(lp.getYSpan() * getCellHeight(), MeasureSpec.EXACTLY));
            try {
                // The far-corner cell of the span gives the right and bottom edges. If the span
                // runs past the grid, r2 stays _tempRect. A start outside the grid throws, which
                // is logged, and that child is not laid out.
                Rect r1 = _cells[lp.getX()][lp.getY()];
                Rect r2 = _tempRect;
                if (lp.getX() + lp.getXSpan() - 1 < _cellSpanX &&
                        lp.getY() + lp.getYSpan() - 1 < _cellSpanY) {
                    r2 = _cells[lp.getX() + lp.getXSpan() - 1][lp.getY() + lp.getYSpan() - 1];
                }
                // The four cases take the right edge from r2 only when the span is wider than one
                // column, and the bottom edge from r2 only when it is taller than one row.
                if (lp.getXSpan() == 1 && lp.getYSpan() == 1) {
                    child.layout(r1.left, r1.top, r1.right, r1.bottom);
                } else if (lp.getXSpan() > 1 && lp.getYSpan() > 1) {
                    child.layout(r1.left, r1.top, r2.right, r2.bottom);
                } else if (lp.getXSpan() > 1) {
                    child.layout(r1.left, r1.top, r2.right, r1.bottom);
                } else if (lp.getYSpan() > 1) {
                    child.layout(r1.left, r1.top, r1.right, r2.bottom);
                }
            } catch (Exception e) {
                Log.e("onLayout CelContainer", e);
            }
        }
    }

    /**
     * Columns advance by the cell width and rows by the cell height, starting at the padding. With
     * paddingLeft 16, width 250 and height 300, cell (1,2) is left 266, top 600, right 516, bottom
     * 900.
     */
    private void initCellInfo(int paddingLeft, int paddingTop, int width, int height) {
        _cells = new Rect[_cellSpanX][_cellSpanY];
        int cellLeft = paddingLeft;
        int cellRight = paddingLeft + _cellWidth;
        int cellTop = paddingTop;
        int cellBottom = paddingTop + getCellHeight();
        for (int x = 0; x < _cellSpanX; x++) {
            if (x != 0) {
                cellLeft += _cellWidth;
                cellRight += _cellWidth;
            }
            cellTop = paddingTop;
            cellBottom = paddingTop + getCellHeight();
            for (int y = 0; y < _cellSpanY; y++) {
                if (y != 0) {
                    cellTop += getCellHeight();
                    cellBottom += getCellHeight();
                }
                Rect rect = new Rect(cellLeft, cellTop, cellRight, cellBottom);
                _cells[x][y] = rect;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the cell height times the row count, whatever the spec says. It is zero while
        // the row count is still zero.
        int height = getCellHeight() * _cellSpanY;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    //endregion

    //region arrange icon
    public void autoArrange(boolean anim) {
        // With no end bound, compaction runs until no free cell has an item after it.
        autoArrange(anim, null);
    }

    public void autoArrange(boolean anim, Point endPoint) {
        // Compaction loop. Fill the first free cell with the next item after it in reading order,
        // then recurse. Each item therefore moves back one gap and all of them pack toward the
        // start.
        Point free = findFreeSpace();
        if (free != null) {
            // Stops once the first free cell is at or past endPoint in both row and column. For
            // example, with endPoint (1,1), a free cell at (2,1) stops the loop, while one at
            // (3,0) continues.
            if (endPoint != null && (free.y >= endPoint.y && free.x >= endPoint.x)) {
                Log.d("vượt quá endPoint - return");
                return;
            }
        } else {
            return;
        }

        // The free cell is empty, so this finds the first item after it.
        AppItemView next = findNextAppItemView(free);
        if (next != null) {
            //region logic sắp xếp icon lùi lên.
            Item appSubItem = (Item) next.getTag();
            appSubItem.setX(free.x);
            appSubItem.setY(free.y);
            // Folder items are saved asynchronously, other items synchronously.
            if (appSubItem.getType() == ItemType.FOLDER)
                DatabaseManager.get().saveItemAsync(appSubItem);
            else
                DatabaseManager.get().saveItem(appSubItem);
            if (anim) {
                // Target pixel position from the new cell. The horizontal padding is added and no
                // top offset is used. For example, x=2, cell width 250 and padding 16 give 516.
                float toX = appSubItem.getX() * getCellWidth() + paddingLRItem;
                float toY = appSubItem.getY() * getCellHeight();
                LayoutParams lp = (LayoutParams) next.getLayoutParams();
                // Occupancy moves at once, so the recursive call below already sees the item in
                // its new cell while the animation is still running.
                setOccupied(false, lp);
                setOccupied(true, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, appSubItem.getX(), appSubItem.getY(), appSubItem.getSpanX(), appSubItem.getSpanY()));
                float prevX = next.getX();
                float prevY = next.getY();
                next.animate().x(toX).y(toY).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Restoring the pre-animation position drops the animated offset. The new
                        // layout params then put the view in its new cell at the next layout.
                        next.setX(prevX);
                        next.setY(prevY);
                        lp.update(appSubItem.getX(), appSubItem.getY(), appSubItem.getSpanX(), appSubItem.getSpanY());
                        next.setLayoutParams(lp);
                        next.setRound(false);
                    }
                }).start();
            } else {
                // Without animation, removing and re-adding updates occupancy and params together.
                removeView(next);
                addView(next, appSubItem.getX(), appSubItem.getY(), appSubItem.getSpanX(), appSubItem.getSpanY());
                next.setRound(false);
            }
            //endregion
            autoArrange(anim, endPoint);
        }
    }
    //endregion

    //region processDragItem
    public DragState processDragItem(final int x, final int y, Item dragItem, final Point coor) {
        // The Dock rejects widget items. coor is set to (-1,-1) to signal no placement.
        if (this instanceof Dock && (dragItem.getType() == ItemType.WGC || dragItem.getType() == ItemType.WIDGET)) {
            coor.set(-1, -1);
            return DragState.OutOffRange;
        }
        // Cell under the touch point, ignoring occupancy. coor comes in holding the caller's
        // previous cell and goes out holding the chosen one.
        final Point currentCor = touchPosToCoordinate(x, y, 1, 1, false);
        if (currentCor != null) {
            // Moving to another cell clears _prePeek, so a peek on the new cell can trigger again.
            if (!currentCor.equals(coor)) {
                _prePeek = null;
            }
            if (dragItem.getType() == ItemType.WGC || dragItem.getType() == ItemType.WIDGET) {
                // A widget is placed at a free position whose span covers the touched cell. If
                // none exists, the code tries to push items out of its way.
                Point p = findFreeSpaceWidget(currentCor, dragItem.getSpanX(), dragItem.getSpanY());
                if (p == null) {
                    // Pushing is rate-limited to once per 600 ms and only fires when the movement
                    // direction differs from the last one acted on.
                    if (System.currentTimeMillis() - _lastSwapTime > 600) {
                        // The direction comes from the move between the previous cell in coor and
                        // the current cell.
                        PeekDirection peekDir = detectPeekDirectionWidget(coor, currentCor);
                        if (_prePeek != peekDir) {
                            _prePeek = peekDir;
                            coor.set(currentCor.x, currentCor.y);
                            if (peekDir != null) {
                                // Finds the area the widget needs around coor. clearBlock then
                                // moves items in that area to free spots outside it.
                                Rect r = findBlockWidget(coor, dragItem, peekDir);
                                if (r != null) {
                                    clearBlock(r);
                                    _lastSwapTime = System.currentTimeMillis();
                                    return DragState.CurrentOccupied;
                                }
                            }
                        }
                    }
                    return DragState.CurrentOccupied;
                } else {
                    // coor becomes the widget's top-left position, which may differ from the
                    // touched cell.
                    coor.set(p.x, p.y);
                    return DragState.CurrentNotOccupied;
                }
            } else {
                coor.set(currentCor.x, currentCor.y);
                // Single-cell items use the touched cell directly. It counts as free only when no
                // span covers it.
                if (_occupied[coor.x][coor.y]) {
                    if (System.currentTimeMillis() - _lastSwapTime > 600) {
                        // For a taken cell, the direction comes from which edge band of the cell
                        // the finger is in.
                        PeekDirection peekDir = detectPeekDirection(x, y, currentCor);
                        if (_prePeek != peekDir) {
                            _prePeek = peekDir;
                            if (peekDir != null) {
                                // If a free cell exists at or before the touched cell in reading
                                // order, autoArrange pulls each later item back one slot until the
                                // touched cell is the first free one.
                                Point freePoint = findFreeSpace(1, 1, currentCor);
                                if (freePoint != null) {
                                    autoArrange(true, currentCor);
                                    _lastSwapTime = System.currentTimeMillis();
                                    return DragState.CurrentNotOccupied;
                                } else {
                                    // With no free cell before it, only a LEFT or TOP peek pushes
                                    // items forward from the touched cell, via moveAllItems.
                                    if (peekDir == PeekDirection.LEFT || peekDir == PeekDirection.TOP) {
                                        moveAllItems(currentCor);
                                        _lastSwapTime = System.currentTimeMillis();
                                        return DragState.CurrentNotOccupied;
                                    }
                                }
                            }
                        }
                    }
                    return DragState.CurrentOccupied;
                } else {
                    return DragState.CurrentNotOccupied;
                }
            }
        } else {
            coor.set(-1, -1);
            return DragState.OutOffRange;
        }
    }

    private PeekDirection detectPeekDirection(int x, int y, Point currentCor) {
        // Peeking only applies over an AppItemView.
        if (!(coordinateToChildView(currentCor) instanceof AppItemView))
            return null;
        Rect cellRect = _cells[currentCor.x][currentCor.y];
        int cellWidth = cellRect.right - cellRect.left;
        int cellHeight = cellRect.bottom - cellRect.top;
        // Checks the outer quarter bands in a fixed order: left, right, top, bottom. The center
        // returns null. For a cell 200 px wide starting at 0, x from 0 to 50 is LEFT and x from
        // 150 to 200 is RIGHT.
        if (x >= cellRect.left && x <= cellRect.left + cellWidth / 4)
            return PeekDirection.LEFT;
        else if (x >= cellRect.right - cellWidth / 4 && x <= cellRect.right)
            return PeekDirection.RIGHT;
        else if (y >= cellRect.top && y <= cellRect.top + cellHeight / 4)
            return PeekDirection.TOP;
        else if (y >= cellRect.bottom - cellHeight / 4 && y <= cellRect.bottom)
            return PeekDirection.BOTTOM;
        return null;
    }

    private PeekDirection detectPeekDirectionWidget(Point coor, Point currentCor) {
        // Vertical movement is checked before horizontal. Moving from (2,3) to (2,2) gives 3 - 2 >
        // 0, which is BOTTOM.
        if (coor.y - currentCor.y > 0)
            return PeekDirection.BOTTOM;
        if (coor.y - currentCor.y < 0)
            return PeekDirection.TOP;
        if (coor.x - currentCor.x > 0)
            return PeekDirection.RIGHT;
        if (coor.x - currentCor.x < 0)
            return PeekDirection.LEFT;
        return null;
    }

    private Rect findBlockWidget(Point coor, Item dragItem, PeekDirection peekDir) {
        Rect r = new Rect(0, 0, 0, 0);
        //x
        int left = (dragItem.getSpanX() - 1) / 2;//(width - 1) / 2
        // Centers the span on coor and clamps it into the grid. For a 3x2 widget at (0,4) on a 4x6
        // grid: left = 1 and x = min(max(-1, 0), 1) = 0, so columns 0–2. top = 0 and y = min(4, 4)
        // = 4, so rows 4–5.
        int x = Math.min(Math.max(coor.x - left, 0), _cellSpanX - dragItem.getSpanX());
        r.left = x;
        r.right = r.left + dragItem.getSpanX() - 1;
        //y
        int top = (dragItem.getSpanY() - 1) / 2;//(height - 1) / 2
        int y = Math.min(Math.max(coor.y - top, 0), _cellSpanY - dragItem.getSpanY());
        r.top = y;
        r.bottom = r.top + dragItem.getSpanY() - 1;

        // Widens the top and bottom rows to take in any WidgetContainer crossing them.
        for (int xi = r.left; xi <= r.right; xi++) {
            View view1 = coordinateToChildView(new Point(xi, r.top));
            if (view1 instanceof WidgetContainer && view1.getTag() instanceof Item) {
                Item item = (Item) view1.getTag();
                if (item.getY() < r.top)
                    r.top = item.getY();
            }
            View view2 = coordinateToChildView(new Point(xi, r.bottom));
            if (view2 instanceof WidgetContainer && view2.getTag() instanceof Item) {
                Item item = (Item) view2.getTag();
                if (item.getY() + item.getSpanY() - 1 > r.bottom)
                    r.bottom = item.getY() + item.getSpanY() - 1;
            }
        }
        // Then widens the left and right columns, using the already widened rows. Each side is
        // widened in a single pass only.
        for (int yi = r.top; yi <= r.bottom; yi++) {
            View view1 = coordinateToChildView(new Point(r.left, yi));
            if (view1 instanceof WidgetContainer && view1.getTag() instanceof Item) {
                Item item = (Item) view1.getTag();
                if (item.getX() < r.left)
                    r.left = item.getX();
            }
            View view2 = coordinateToChildView(new Point(r.right, yi));
            if (view2 instanceof WidgetContainer && view2.getTag() instanceof Item) {
                Item item = (Item) view2.getTag();
                if (item.getX() + item.getSpanX() - 1 > r.right)
                    r.right = item.getX() + item.getSpanX() - 1;
            }
        }

        // Returns null when the rectangle falls outside the grid, for example when the span is
        // wider than the grid and the clamp goes negative.
        if (r.left < 0)
            return null;
        else if (r.top < 0)
            return null;
        else if (r.right >= _cellSpanX)
            return null;
        else if (r.bottom >= _cellSpanY)
            return null;
        return r;
    }
    //endregion

    //region moveAllItems
    private void moveAllItems(Point currentCor) {
        // Pushes items forward to open currentCor, using the first free cell at or after it.
        Point free = findFreeSpace(currentCor, 1, 1);
        // When nothing is free after currentCor, the last AppItemView fades out of this grid. Its
        // cells are freed first, so the recursive call in onAnimationStart can continue shifting
        // into that space.
        if (free == null) {
            AppItemView view = findLastAppItemView();
            if (getParent() instanceof Desktop) {
                if (view.getAnimation() != null)
                    view.getAnimation().cancel();
                view.clearAnimation();
                setOccupied(false, (LayoutParams) view.getLayoutParams());
                view.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        moveAllItems(currentCor);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        CellContainer.super.removeView(view);
                        // When the fade ends, the view is detached and its Item is handed to the
                        // desktop page after the current one.
                        Home.launcher.binding.desktop.addItemAutoDesktop((Item) view.getTag(), Home.launcher.binding.desktop.getCurrentItem() + 1);
                    }
                }).start();
            } else if (getParent() instanceof ViewPager && Home.launcher.binding.folderView.getVisibility() == VISIBLE) {
                if (view.getAnimation() != null)
                    view.getAnimation().cancel();
                view.clearAnimation();
                setOccupied(false, (LayoutParams) view.getLayoutParams());
                view.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        moveAllItems(currentCor);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        CellContainer.super.removeView(view);
                        // Inside a visible folder, the Item goes to the folder's next page
                        // instead.
                        Home.launcher.binding.folderView.addItemAuto((Item) view.getTag(), Home.launcher.binding.folderView.binding.vp.getCurrentItem() + 1);
                    }
                }).start();
            }
        } else {
            // Stops when the first free cell is currentCor itself, or is (0,0).
            if (!free.equals(currentCor) && !free.equals(new Point(0, 0))) {
                // Moves the nearest item before the gap into the gap, then recurses so the gap
                // walks back to currentCor. With currentCor (1,0) and free (3,0): (2,0) moves to
                // (3,0), then (1,0) moves to (2,0), and now (1,0) is free.
                AppItemView prevAppItemView = findPrevAppItemView(currentCor, free);
                if (prevAppItemView != null) {
                    final Item appSubItem = (Item) prevAppItemView.getTag();
                    final int xNext = free.x;
                    int yNext = free.y;
                    appSubItem.setX(xNext);
                    appSubItem.setY(yNext);
                    DatabaseManager.get().saveItemAsync(appSubItem);
                    final float toX = appSubItem.getX() * getCellWidth() + paddingLRItem;
                    final float toY = appSubItem.getY() * getCellHeight();
                    final LayoutParams lp = (LayoutParams) prevAppItemView.getLayoutParams();
                    // Occupancy moves before the animation starts, so the recursive search below
                    // finds the next gap at the old cell.
                    setOccupied(false, lp);
                    setOccupied(true, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, appSubItem.getX(), appSubItem.getY(), appSubItem.getSpanX(), appSubItem.getSpanY()));
                    final float prevX = prevAppItemView.getX();
                    final float prevY = prevAppItemView.getY();
                    prevAppItemView.animate().x(toX).y(toY).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            prevAppItemView.setX(prevX);
                            prevAppItemView.setY(prevY);
                            lp.update(appSubItem.getX(), appSubItem.getY(), appSubItem.getSpanX(), appSubItem.getSpanY());
                            prevAppItemView.setLayoutParams(lp);
                            prevAppItemView.setRound(false);
                        }
                    }).start();
                    moveAllItems(currentCor);
                }
            }
        }
    }
    //endregion

    //region clearBlock
    private void clearBlock(final Rect r) {
        // Scans the block column by column. The first occupied cell whose Item fits somewhere
        // outside the block is moved there, then the scan restarts from the beginning. It ends
        // when no movable item is left in the block.
        for (int xi = r.left; xi <= r.right; xi++) {
            for (int yi = r.top; yi <= r.bottom; yi++) {
                if (_occupied[xi][yi]) {
                    View view = coordinateToChildView(new Point(xi, yi));
                    if (view != null && view.getTag() instanceof Item) {
                        final Item item = (Item) view.getTag();
                        // The item's own cells still count as occupied at this point, so its old
                        // cells are not offered as its target.
                        Point free = findFreeSpace(item.getSpanX(), item.getSpanY(), r);
                        if (free != null) {
                            item.setX(free.x);
                            item.setY(free.y);
                            DatabaseManager.get().saveItemAsync(item);
                            final float toX = item.getX() * getCellWidth() + paddingLRItem;
                            final float toY = item.getY() * getCellHeight();
                            final LayoutParams lp = (LayoutParams) view.getLayoutParams();
                            setOccupied(false, lp);
                            setOccupied(true, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, item.getX(), item.getY(), item.getSpanX(), item.getSpanY()));
                            final float prevX = view.getX();
                            final float prevY = view.getY();
                            view.animate().x(toX).y(toY).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // As in autoArrange, the animated offset is dropped and the
                                    // updated params place the view at the next layout.
                                    view.setX(prevX);
                                    view.setY(prevY);
                                    lp.update(item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
                                    view.setLayoutParams(lp);
                                    if (view instanceof AppItemView)
                                        ((AppItemView) view).setRound(false);
                                }
                            }).start();
                            clearBlock(r);
                            return;
                        }
                    }
                }
            }
        }
    }
    //endregion

    //region replaceItem
    public void replaceItem(App app, ShortcutInfo shortcutInfo) {
        // Refreshes the children that match the given app by package and class name, or the given
        // shortcut by id.
        for (View v : getAllCells()) {
            if (!(v instanceof AppItemView) || !(v.getTag() instanceof Item)){
                continue;
            }
            Item item = (Item) v.getTag();
            if (item.getType() == ItemType.APP) {
                if (app != null && item.getPackageName().equals(app.getPackageName()) && item.getClassName().equals(app.getClassName())) {
                    ((AppItemView) v).setIcon(app.getIconApp());
                    ((AppItemView) v).postInvalidate();
                }
            } else if (item.getType() == ItemType.SHORTCUT) {
                // The shortcut's stored label, intent and icon are rebuilt from the ShortcutInfo
                // before the view is refreshed.
                if (shortcutInfo != null && item.getShortcutValue().equals(shortcutInfo.getId())) {
                    updateItemShortcut(item, shortcutInfo);
                    ((AppItemView) v).setIcon(item.getIconIT());
                    ((AppItemView) v).setLabel(item.getLabelIT());
                    ((AppItemView) v).postInvalidate();
                }
            } else if (item.getType() == ItemType.FOLDER) {
                boolean hasChange = false;
                if (item.getChildItems() != null) {
                    for (Item appSubItem : new ArrayList<>(item.getChildItems())) {
                        // When app is non-null, folder children are only matched against the app,
                        // and shortcut updates are skipped.
                        if (app != null) {
                            if (appSubItem.getType() == ItemType.APP && appSubItem.getPackageName().equals(app.getPackageName()) && appSubItem.getClassName().equals(app.getClassName())) {
                                hasChange = true;
                            }
                        } else if (shortcutInfo != null && appSubItem.getType() == ItemType.SHORTCUT && appSubItem.getShortcutValue().equals(shortcutInfo.getId())) {
                            hasChange = true;
                            updateItemShortcut(appSubItem, shortcutInfo);
                        }
                    }
                    // The folder view is redrawn from the folder Item's icon once any child
                    // matched.
                    if (hasChange) {
                        ((AppItemView) v).setIcon(item.getIconIT());
                        ((AppItemView) v).postInvalidate();
                    }
                }
            }
        }
    }
    private void updateItemShortcut(Item item, ShortcutInfo shortcutInfo) {
        // Uses the short label, falling back to the long label when the short one is empty.
        String label = shortcutInfo.getShortLabel().toString();
        item.setLabel(TextUtils.isEmpty(label) ? shortcutInfo.getLongLabel().toString() : label);
        Intent intent = new Intent();
        intent.setComponent(shortcutInfo.getActivity());
        intent.setPackage(shortcutInfo.getPackage());
        // The new intent targets the shortcut's activity and package, and opens in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        item.setIntent(intent);
        // The icon is loaded at the screen density and saved under a file name built from the item
        // id, package and class name. The Item is then saved asynchronously.
        Drawable drawable = ((LauncherApps) getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE))
                .getShortcutIconDrawable(shortcutInfo, getResources().getDisplayMetrics().densityDpi);
        Bitmap b = UITool.drawableToBitmap(drawable);
        String fileName = item.getId() + "_" + item.getPackageName() + "_" + item.getClassName();
        Tool.saveIcon(b, fileName);
        DatabaseManager.get().saveItemAsync(item);
    }
    //endregion

    //region class LayoutParams
    public static final class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Cell position of the top-left corner. Spans default to 1x1.
         */
        private int _x;
        private int _xSpan = 1;
        private int _y;
        private int _ySpan = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int x, int y) {
            super(width, height);
            _x = x;
            _y = y;
        }

        public LayoutParams(int width, int height, int x, int y, int xSpan, int ySpan) {
            super(width, height);
            _x = x;
            _y = y;
            _xSpan = xSpan;
            _ySpan = ySpan;
        }

        /**
         * Changes all four values in place. Callers pass the params back through setLayoutParams
         * so that layout picks up the change.
         */
        public void update(int x, int y, int xSpan, int ySpan) {
            _x = x;
            _y = y;
            _xSpan = xSpan;
            _ySpan = ySpan;
        }

        public int getX() {
            return _x;
        }

        public void setX(int value) {
            _x = value;
        }

        public int getY() {
            return _y;
        }

        public void setY(int value) {
            _y = value;
        }

        public int getXSpan() {
            return _xSpan;
        }

        public void setXSpan(int value) {
            _xSpan = value;
        }

        public int getYSpan() {
            return _ySpan;
        }

        public void setYSpan(int value) {
            _ySpan = value;
        }

        @Override
        public String toString() {
            return "LayoutParams{" +
                    "_x=" + _x +
                    ", _xSpan=" + _xSpan +
                    ", _y=" + _y +
                    ", _ySpan=" + _ySpan +
                    '}';
        }
    }
    //endregion

    //region enum
    public enum PeekDirection {
        /**
         * Either the edge band of the touched cell or the direction of movement between cells,
         * depending on the item type.
         */
        LEFT, TOP, RIGHT, BOTTOM
    }

    public enum DragState {
        /**
         * The result of processDragItem: the target cell is blocked, free (or just freed), or off
         * the grid or not allowed, in which case coor is set to (-1,-1).
         */
        CurrentOccupied, CurrentNotOccupied, OutOffRange
    }
    //endregion

    private void logCell() {
    }

}
