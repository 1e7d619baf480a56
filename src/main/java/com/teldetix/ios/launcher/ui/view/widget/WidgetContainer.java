/*
 * A frame view that hosts one home-screen widget view, insets it by padding taken from settings
 * and the item's span, and draws a label under it, an edit-mode outline with a remove badge, and
 * resize handles. dispatchTouchEvent arms a delayed long-press runnable that either starts the
 * drag overlay or posts a drag with an item popup. onInterceptTouchEvent takes touches from the
 * hosted view while the launcher is in edit mode or this view is in resize mode. showResize turns
 * resize mode on, and it ends by itself after TIME_DELAY ms unless a handle is held. While a
 * handle is dragged, onTouchEvent maps the finger to grid cells and calls scaleWidgetNew, which
 * checks cell occupancy, then updates the item, layout params, widget size options and the
 * database.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.home.base.R;
import com.home.base.manager.BaseTypeface;
import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.DialogManager;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.util.HomeCallback;
import com.teldetix.ios.launcher.ui.view.wgc.WGCBase;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

public class WidgetContainer extends FrameLayout {
    private String _label;
    private final TextPaint _textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect _textContainer = new Rect();
    private Paint uninstallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Milliseconds before runnableCancelResize ends resize mode; the timer is restarted by
     * showResize and at the end of every resize gesture.
     */
    private final int TIME_DELAY = 4000;

    private boolean inResizeMode = false;
    /**
     * Radius of the resize handles, and the unit for the size of their touch zones in
     * onTouchEvent.
     */
    private final int resizeRadius = BaseUtils.genpx(getContext(), 6);

    /**
     * A value of -1 means unset; dispatchDraw replaces each unset edge with the view's own bounds,
     * and resetBorder returns all four edges to -1.
     */
    private int borderLeft = -1;
    private int borderTop = -1;
    private int borderRight = -1;
    private int borderBottom = -1;
    private final Paint editPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached outline rectangle, built once in onDraw from the current size; resetBorder clears it
     * so it is rebuilt on the next draw.
     */
    private RectF editRect = null;

    /**
     * Leaves resize mode and redraws so the border and handles disappear.
     */
    private final Runnable runnableCancelResize = new Runnable() {
        @Override
        public void run() {
            inResizeMode = false;
            invalidate();
        }
    };

    /**
     * Posted on touch-down by dispatchTouchEvent and removed by movement, up or cancel, so it runs
     * only for a held, still press.
     */
    private final Runnable runnableLongClick = new Runnable() {
        @Override
        public void run() {
            longClickWidget();
        }
    };
    /**
     * The hosted widget view; the constructor adds it as a child in a posted step, not right away.
     */
    public View widgetContentView;
    private float paddingTB;
    private HomeCallback homeCallback;
    private int paddingLR;
    private boolean showLabel = true;
    private float labelHeight;
    private Item item;

    public WidgetContainer(Context context, View widget, Item item, HomeCallback homeCallback, boolean showLabel) {
        super(context);
        setWillNotDraw(false);

        // On tablets the label is never drawn, whatever the caller passes.
        if (Application.get().isTablet) {
            this.showLabel = false;
        } else {
            this.showLabel = showLabel;
        }

        this.item = item;
        if (item.getLocation() == Constant.ItemLocation.Desktop) {
            var desktopExtraSizeByCan = AppSettings.get().cellHeightDesktopExtraSize();
            // Larger desktop spans get less side padding. For example, with paddingLRDesktop 40
            // and an extra size of 6, span 1 gives 40, span 2 gives 34, span 3 gives 28, and span
            // 4 or more gives 22.
            paddingLR = switch (item.getSpanX()) {
                case 1 -> (AppSettings.get().paddingLRDesktop());
                case 2 -> (AppSettings.get().paddingLRDesktop() - (int) (desktopExtraSizeByCan));
                case 3 -> (AppSettings.get().paddingLRDesktop() - (int) (desktopExtraSizeByCan * 2));
                default -> (AppSettings.get().paddingLRDesktop() - (int) (desktopExtraSizeByCan * 3));
            };
            paddingTB = AppSettings.get().paddingTBDesktop();
        } else {
            var defaultExtraSizeByCan = AppSettings.get().cellHeightDefaultExtraSize();
            // Outside the desktop, half of the extra cell size is subtracted, whatever the span.
            paddingLR = AppSettings.get().paddingLRDefault() - (int) (defaultExtraSizeByCan / 2f);
            paddingTB = AppSettings.get().paddingTBDefault();
        }
        labelHeight = AppSettings.get().labelHeightDefault();

        // Tablets shrink both paddings. For example, paddingLR 24 becomes 10 and paddingTB 36
        // becomes 10.
        if (Application.get().isTablet) {
            paddingLR = (int) (paddingLR / 2.4f);
            paddingTB = paddingTB / 3.6f;
        }
        this.homeCallback = homeCallback;

        this.widgetContentView = widget;
        _textPaint.setColor(Color.WHITE);
        _textPaint.setTypeface(BaseTypeface.getMedium());
        _textPaint.setTextSize(AppSettings.get().labelTextSize());
        _textPaint.setShadowLayer(10, 0, 0, Color.BLACK);
        resizePaint.setColor(Color.WHITE);
        resizePaint.setStrokeWidth(BaseUtils.genpx(getContext(), 1));

        editPaint.setColor(ContextCompat.getColor(getContext(), R.color.white60));
        editPaint.setStyle(Paint.Style.STROKE);
        editPaint.setStrokeWidth(BaseUtils.genpx(getContext(), 2));

        // Consumes the platform long-click so it does nothing; the real long-press comes from
        // runnableLongClick.
        setOnLongClickListener(v -> true);
        // A tap in edit mode, while swiping is not blocked, opens the remove dialog for this item.
        setOnClickListener(v -> {
            if (Home.launcher != null && Home.launcher._inEditMode && !Home.launcher.disableSwipe) {
                DialogManager.removeItemDialog(Home.launcher, item, Constant.PopupLocation.Home);
            }
        });
        // Each margin subtracts the child's own padding so its content starts exactly at paddingLR
        // and paddingTB. The bottom margin also reserves labelHeight for the label drawn in
        // dispatchDraw.
        post(() -> {
            FrameLayout.LayoutParams lpChild = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lpChild.setMargins(paddingLR - this.widgetContentView.getPaddingLeft(),
                    (int) paddingTB - this.widgetContentView.getPaddingTop(),
                    paddingLR - this.widgetContentView.getPaddingRight(),
                    (int) (paddingTB + labelHeight - this.widgetContentView.getPaddingBottom()));
            addView(this.widgetContentView, lpChild);
        });
    }

    /**
     * Loads the label from the item lazily; an empty label is also reloaded on every call.
     */
    public String getLabel() {
        if (TextUtils.isEmpty(_label)) {
            _label = item.getLabelIT();
        }
        return _label;
    }

    public void setLabel(String label) {
        _label = label;
    }

    /**
     * Clears the drag preview edges and the cached outline. Callers pass false while they are
     * about to invalidate anyway.
     */
    private void resetBorder(boolean invalidate) {
        this.borderLeft = -1;
        this.borderTop = -1;
        this.borderRight = -1;
        this.borderBottom = -1;

        this.editRect = null;

        if (invalidate) {
            invalidate();
        }
    }

    /**
     * In edit mode this starts the drag-and-drop overlay and records this view as the last item.
     * Otherwise it posts a drag and shows the popup, using the Home popup location for desktop
     * items and the SM location for all others.
     */
    private void longClickWidget() {
        if (Home.launcher._inEditMode) {
            Home.launcher.binding.itemOptionView.startDragNDropOverlay(this, this.item);
            if (this.homeCallback != null) {
                this.homeCallback.setLastItem(this);
            }
        } else {
            Home.launcher.postDrag(this, this.item, this.homeCallback);
            PopupManager.popupItem(Home.launcher, this, this.item, item.getLocation() == Constant.ItemLocation.Desktop ? Constant.PopupLocation.Home : Constant.PopupLocation.SM, false);
        }
    }

    /**
     * Touch-down position, written by both dispatchTouchEvent and onTouchEvent for the same event.
     */
    private float xDown;
    private float yDown;

    /**
     * The handle being dragged, or null. The handles are drawn only while this is null.
     */
    private Constant.WidgetResizeStart resizeStart = null;
    /**
     * Parent grid, looked up on the first resize touch and then reused for cell sizes and column
     * and row counts.
     */
    private CellContainer cellContainer;

    /**
     * Enters resize mode with a fresh full-size border and restarts the auto-exit timer.
     */
    public void showResize() {
        inResizeMode = true;

        resetBorder(true);

        removeCallbacks(runnableCancelResize);
        postDelayed(runnableCancelResize, TIME_DELAY);
    }

    /**
     * Reports the widget's size in dp to AppWidgetManager, with min equal to max. For example,
     * with spanX 2, cellWidth 200 and paddingLR 10, the width is 2*200-20 = 380 px before
     * conversion. The height subtracts both vertical paddings plus the label height.
     */
    public void updateWidgetOption(Item item) {
        if (item.getType() == Constant.ItemType.WIDGET) {
            int cellWidth, cellHeight;
            if (item.getLocation() == Constant.ItemLocation.Desktop) {
                if (Home.launcher.binding.desktop.getCurrentPage() != null) {
                    cellWidth = Home.launcher.binding.desktop.getCurrentPage().getCellWidth();
                    cellHeight = Home.launcher.binding.desktop.getCurrentPage().getCellHeight();
                } else {
                    cellWidth = 0;
                    cellHeight = 0;
                }
            } else {
                cellWidth = Home.launcher.binding.slideMenu.binding.ccS.getCellWidth();
                cellHeight = Home.launcher.binding.slideMenu.binding.ccS.getCellHeight();
            }

            // Zero cell sizes, as when the desktop has no current page, skip the update.
            if (cellWidth >= 1 && cellHeight >= 1) {
                Bundle opts = new Bundle();
                int w = item.getSpanX() * cellWidth - (paddingLR * 2);
                int h = item.getSpanY() * cellHeight - (int) ((paddingTB * 2) + labelHeight);
                int minWidth = (int) BaseUtils.convertPixelsToDp(w, getContext());
                int minHeight = (int) BaseUtils.convertPixelsToDp(h, getContext());
                int maxWidth = minWidth;
                int maxHeight = minHeight;

                opts.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth);
                opts.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, maxWidth);
                opts.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, minHeight);
                opts.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, maxHeight);

                WidgetManager.get().getAppWidgetManager().updateAppWidgetOptions(item.getWidgetValue(), opts);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (Home.launcher != null && Home.launcher._inEditMode && (item.getType() == Constant.ItemType.WIDGET || item.getType() == Constant.ItemType.WGC)) {
            if (this.editRect == null) {
                // The stroke is centred on the rectangle's edges. Growing the rectangle by half
                // the stroke width puts the stroke's inner edge on the padded content area.
                float offset = editPaint.getStrokeWidth() / 2f;
                this.editRect = new RectF(paddingLR - offset, paddingTB - offset, getWidth() - paddingLR + offset, getHeight() - paddingTB - labelHeight + offset);
            }
            canvas.drawRect(this.editRect, this.editPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Labels wider than the width minus 24 px are cut with an ellipsis and drawn from x = 12.
        // Shorter labels are centred. The baseline sits paddingTB above the bottom, inside the
        // space reserved by the bottom margin.
        if (showLabel && !TextUtils.isEmpty(getLabel())) {
            _textPaint.getTextBounds(getLabel(), 0, getLabel().length(), _textContainer);

            int widthGivenAverage = getWidth() - 24;
            if (_textContainer.width() > widthGivenAverage) {
                canvas.drawText(
                        TextUtils.ellipsize(getLabel(), _textPaint, widthGivenAverage, TextUtils.TruncateAt.END).toString(),
                        12, getHeight() - paddingTB, _textPaint);
            } else {
                canvas.drawText(getLabel(), (getWidth() - _textContainer.width()) / 2f, getHeight() - paddingTB, _textPaint);
            }
        }

        // The remove badge is drawn only for WIDGET and WGC items.
        if (Home.launcher != null && Home.launcher._inEditMode) {
            if (item.getType() != Constant.ItemType.WIDGET && item.getType() != Constant.ItemType.WGC) {
                return;
            }

            // Remove badge: light circle with a dark minus sign in the top-left corner
            float r = AppSettings.get().iconSizePx() / 5f;
            // leftW is the width not covered by the hosted view. The badge centre is moved in by
            // 0.44 of its radius, and never less than r from the edge, so the circle is not
            // clipped.
            float leftW = getWidth() - widgetContentView.getWidth();
            float x = Math.max(leftW / 2f + (r * 0.44f), r);
            float y = Math.max(paddingLR + (r * 0.44f), r);
            uninstallPaint.setColor(ContextCompat.getColor(getContext(), R.color.white90));
            canvas.drawCircle(x, y, r, uninstallPaint);
            uninstallPaint.setColor(ContextCompat.getColor(getContext(), R.color.black50));
            float paddingHV = (r * 0.52f);
            // The minus bar is 1.04 r wide and 3.2 px tall, centred on the circle.
            canvas.drawRect(x - paddingHV, y - 1.6f, x + paddingHV, y + 1.6f, uninstallPaint);
        }

        // The preview border uses the edges set by the drag, or the full bounds when unset, inset
        // by one handle radius.
        if (this.inResizeMode) {
            if (this.borderLeft == -1) {
                this.borderLeft = 0;
            }
            if (this.borderTop == -1) {
                this.borderTop = 0;
            }
            if (this.borderRight == -1) {
                this.borderRight = getWidth();
            }
            if (this.borderBottom == -1) {
                this.borderBottom = getHeight();
            }

            resizePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(this.borderLeft + resizeRadius, this.borderTop + resizeRadius, this.borderRight - resizeRadius, this.borderBottom - resizeRadius, this.resizePaint);

            if (resizeStart == null) {
                resizePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(resizeRadius, getHeight() / 2f, resizeRadius, this.resizePaint);

                // The top handle is skipped for SM items, which matches onTouchEvent never
                // choosing TOP there.
                if (item.getLocation() != Constant.ItemLocation.SM) {
                    canvas.drawCircle(getWidth() / 2f, resizeRadius, resizeRadius, this.resizePaint);
                }

                canvas.drawCircle(getWidth() - resizeRadius, getHeight() / 2f, resizeRadius, this.resizePaint);
                canvas.drawCircle(getWidth() / 2f, getHeight() - resizeRadius, resizeRadius, this.resizePaint);

            }
        }
    }

    /**
     * Frees this widget's own cells first, so overlapping its current area does not count as
     * occupied. If the target cells are taken, it marks the old cells again and returns false,
     * leaving the item unchanged.
     */
    private boolean scaleWidgetNew(int x, int y, int spanX, int spanY) {
        var onDesktop = item.getLocation() == Constant.ItemLocation.Desktop;
        CellContainer ccs = onDesktop ? Home.launcher.binding.desktop.getCurrentPage() : Home.launcher.binding.slideMenu.binding.ccS;
        ccs.setOccupied(false, (CellContainer.LayoutParams) getLayoutParams());
        boolean occupied = ccs.checkOccupied(new Point(x, y), spanX, spanY);
        if (!occupied) {
            this.item.setX(x);
            this.item.setY(y);
            this.item.setSpanX(spanX);
            this.item.setSpanY(spanY);

            // The new layout params carry the grid position and span, so the parent places and
            // sizes the view on its next layout.
            CellContainer.LayoutParams lp = new CellContainer.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, this.item.getX(), this.item.getY(), this.item.getSpanX(), this.item.getSpanY());
            ccs.setOccupied(true, lp);
            setLayoutParams(lp);

            updateWidgetOption(item);

            DatabaseManager.get().saveItem(this.item);

            // WGC content views are told to resize themselves.
            if (this.widgetContentView instanceof WGCBase) {
                ((WGCBase) this.widgetContentView).resize();
            }
        } else {
            ccs.setOccupied(true, (CellContainer.LayoutParams) getLayoutParams());
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!inResizeMode) {
            return super.onTouchEvent(ev);
        }

        if (this.cellContainer == null) {
            this.cellContainer = ((CellContainer) getParent());
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.xDown = ev.getX();
                this.yDown = ev.getY();
                // Pick the resize handle under the touch point, if any
                if (xDown >= (getWidth() / 2f) - resizeRadius * 3
                        && xDown <= (getWidth() / 2f) + resizeRadius * 3) {
                    if (yDown <= resizeRadius * 4 && item.getLocation() != Constant.ItemLocation.SM) {
                        resizeStart = Constant.WidgetResizeStart.TOP;
                    }
                    if (yDown >= getHeight() - resizeRadius * 4) {
                        resizeStart = Constant.WidgetResizeStart.BOTTOM;

                        // In the slide menu, grabbing the bottom handle grows the menu's grid rows
                        // for this item first.
                        if (item.getLocation() == Constant.ItemLocation.SM) {
                            Home.launcher.binding.slideMenu.increaseGridSizeY(item);
                        }
                    }
                }

                if (yDown >= (getHeight() / 2f) - resizeRadius * 4
                        && yDown <= (getHeight() / 2f) + resizeRadius * 4) {
                    if (xDown <= resizeRadius * 6) {
                        resizeStart = Constant.WidgetResizeStart.LEFT;
                    }
                    if (xDown >= getWidth() - resizeRadius * 6) {
                        resizeStart = Constant.WidgetResizeStart.RIGHT;
                    }
                }

                // Returning true on down keeps the rest of the gesture here, and the auto-exit
                // timer is stopped while a handle is held.
                if (resizeStart != null) {
                    removeCallbacks(runnableCancelResize);

                    return true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (resizeStart != null) {
                    // Blocks page swiping while a handle is dragged; ACTION_UP and ACTION_CANCEL
                    // release it.
                    Home.launcher.disableSwipe = true;

                    // Maps the raw screen X to a column. For example, rawX 530, paddingLR 10 and
                    // cellWidth 260 give column 2.
                    int pointX = ((int) ev.getRawX() - this.paddingLR) / cellContainer.getCellWidth();

                    // Raw Y is shifted by the top inset and 16 dp. In the slide menu the scroll
                    // offset is added so rows match the scrolled content.
                    int pointYRaw = (int) ev.getRawY() - AppSettings.get().insetTop() - BaseUtils.genpx(getContext(), 16);
                    if (item.getLocation() == Constant.ItemLocation.SM) {
                        pointYRaw += Home.launcher.binding.slideMenu.binding.sv.getScrollY();
                    }
                    int pointY = pointYRaw / cellContainer.getCellHeight();

                    int left;
                    int top;
                    switch (resizeStart) {
                        case TOP:
                            // The bottom row stays fixed while the top moves within rows 0 to that
                            // bottom row. For example, an item at y 2 with span 2 and pointY 1
                            // becomes y 1 with span 3.
                            int pY = Math.max(0, Math.min(pointY, (item.getY() + item.getSpanY() - 1)));
                            top = 0;
                            if (pY != item.getY()) {
                                if (scaleWidgetNew(item.getX(), pY, item.getSpanX(), item.getSpanY() + item.getY() - pY)) {
                                    resetBorder(false);
                                    // The shift is the new span's height minus the current view
                                    // height, which keeps the preview edge under the finger while
                                    // the view has not yet been laid out at its new size.
                                    top = cellContainer.getCellHeight() * item.getSpanY() - getHeight();
                                }
                            }

                            // Keeps the top edge between one radius above the view and two radii
                            // above its bottom.
                            this.borderTop = Math.min(getHeight() - resizeRadius * 2,
                                    Math.max(-resizeRadius + 0, (int) ev.getY() + top - resizeRadius));
                            break;
                        case RIGHT:
                            // The left column stays fixed and the last column is clamped to the
                            // grid. It rescales only when the last column changes. For example, x
                            // 1, span 2 and pointX 4 give span 4.
                            int pX = Math.max(item.getX(), Math.min(pointX, cellContainer._cellSpanX - 1));
                            if (pX != item.getX() + item.getSpanX() - 1) {
                                if (scaleWidgetNew(item.getX(), item.getY(), pX - item.getX() + 1, item.getSpanY())) {
                                    resetBorder(false);
                                }
                            }

                            // Keeps the right edge at least two radii from the left and at most
                            // one radius past the view's width.
                            this.borderRight = Math.max(resizeRadius * 2, Math.min(getWidth() + resizeRadius, (int) ev.getX() + resizeRadius));
                            break;
                        case BOTTOM:
                            // Mirrors RIGHT on rows: the top row stays fixed and the bottom row is
                            // clamped to the grid's row count.
                            int pY2 = Math.max(item.getY(), Math.min(pointY, cellContainer._cellSpanY - 1));
                            if (pY2 != item.getY() + item.getSpanY() - 1) {
                                if (scaleWidgetNew(item.getX(), item.getY(), item.getSpanX(), pY2 - item.getY() + 1)) {
                                    resetBorder(false);
                                }
                            }

                            // Same limits as the right edge, applied vertically.
                            this.borderBottom = Math.max(resizeRadius * 2, Math.min(getHeight() + resizeRadius, (int) ev.getY() + resizeRadius));
                            break;
                        case LEFT:
                            // Mirrors TOP on columns: the last column stays fixed and the left
                            // edge moves within columns 0 to that column.
                            int pX2 = Math.max(0, Math.min(pointX, (item.getX() + item.getSpanX() - 1)));
                            left = 0;
                            if (pX2 != item.getX()) {
                                if (scaleWidgetNew(pX2, item.getY(), (item.getSpanX() + item.getX() - pX2), item.getSpanY())) {
                                    resetBorder(false);
                                    left = cellContainer.getCellWidth() * item.getSpanX() - getWidth();
                                }
                            }

                            this.borderLeft = Math.min(getWidth() - resizeRadius * 2,
                                    Math.max(-resizeRadius, (int) ev.getX() + left - resizeRadius));
                            break;
                    }

                    invalidate();
                }
                break;
            // Ends any gesture: clears the preview, unblocks swiping and restarts the auto-exit
            // timer so resize mode stays on for another TIME_DELAY.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetBorder(true);

                Home.launcher.disableSwipe = false;

                removeCallbacks(runnableCancelResize);
                postDelayed(runnableCancelResize, TIME_DELAY);

                // After a resize in the slide menu, widgets are rearranged and positions updated.
                if (resizeStart != null && item.getLocation() == Constant.ItemLocation.SM) {
                    Home.launcher.binding.slideMenu.autoArrangeWidget();
                    Home.launcher.binding.slideMenu.updateY();
                }

                // Clearing the handle makes dispatchDraw show all the handles again.
                resizeStart = null;
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While editing or resizing, this view takes every touch so the hosted widget never
        // receives it.
        if (Home.launcher._inEditMode || this.inResizeMode) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                xDown = ev.getX();
                yDown = ev.getY();

                if (!inResizeMode) {
                    // Fires after twice the system long-press timeout, and only outside resize
                    // mode.
                    long postTime = ViewConfiguration.getLongPressTimeout() * 2;
                    removeCallbacks(runnableLongClick);
                    postDelayed(runnableLongClick, postTime);
                }
            }
            case MotionEvent.ACTION_MOVE -> {
                float xMove = ev.getX() - xDown;
                float yMove = ev.getY() - yDown;
                // Movement of DISTANCE_SKIP_MOVE or more on either axis cancels the pending
                // long-press.
                if (!(Math.abs(xMove) < Constant.DISTANCE_SKIP_MOVE && Math.abs(yMove) < Constant.DISTANCE_SKIP_MOVE)) {
                    removeCallbacks(runnableLongClick);
                }
            }
            case MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                removeCallbacks(runnableLongClick);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

}
