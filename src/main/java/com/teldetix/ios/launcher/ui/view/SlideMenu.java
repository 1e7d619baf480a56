/*
 * A slide-in side panel that holds widgets in a vertically growing grid (binding.ccS) inside a
 * scroll view (binding.sv). The layout is built only on the first showSM, after which saved items
 * are loaded off the view and placed on the grid by a posted callback. The HomeCallback methods
 * and the drag helpers add, drop, revert and remove items, saving positions through
 * DatabaseManager. After changes the grid is kept compact: autoArrangeWidget pulls widget rows up
 * into the first empty row, updateY trims empty rows at the bottom, and increaseGridSizeY appends
 * a row when space runs out. These helpers read and rewrite ccS._occupied and ccS._cellSpanY
 * directly, so those two must stay the same size. Horizontal swipes are claimed in
 * onInterceptTouchEvent and passed to MotionManager, which slides the panel in or out.
 */
package com.teldetix.ios.launcher.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.model.ItemExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.util.HomeCallback;
import com.teldetix.ios.launcher.ui.util.ItemViewFactory;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.ui.view.widget.WidgetContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.databinding.ViewSmBinding;

import java.util.ArrayList;

public class SlideMenu extends FrameLayout implements HomeCallback {
    /**
     * Stays null until the first showSM calls init, so the public entry points check it before
     * touching the grid.
     */
    public ViewSmBinding binding;

    /**
     * Number of grid columns: 4 by default, set to 2 on tablets in init. initSM and addItemInit
     * both read it, so init must run before the grid is sized.
     */
    private int SM_SIZE = 4;

    public SlideMenu(Context context) {
        super(context);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout and sizes it: full screen on phones, and on tablets half the real screen
     * width plus one default side padding. Then it parks the panel one full screen width to the
     * left, so it starts off screen until it is slid in.
     */
    private void init() {
        long t = System.currentTimeMillis();

        binding = ViewSmBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        ViewGroup.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (Application.get().isTablet) {
            SM_SIZE = 2;
            lp = new LayoutParams(BaseApplication.get().getWidthPixelsReal() / 2 + AppSettings.get().paddingLRDefault(), ViewGroup.LayoutParams.MATCH_PARENT);
        }

        this.addView(binding.getRoot(), lp);

        binding.ccS.setSvParentView(binding.sv);
        binding.tvEdit.setOnClickListener(v -> {
            if (Home.launcher != null) Home.launcher.enterEditMode();
        });

        setTranslationX(-BaseApplication.get().getWidthPixelsReal());

        Log.w("init sm view " + (System.currentTimeMillis() - t));
    }

    /**
     * Builds item views inside Tasks.call and posts the grid changes back to this view. The row
     * count is the lowest item bottom (y + spanY), with a minimum of 1. For example, items at y=0
     * spanY=2 and y=3 spanY=1 give 4 rows.
     */
    private void initSM() {
        Tasks.call(() -> {
            ArrayList<Item> listItem = DatabaseManager.get().getSM();
            int largest = 1;
            ArrayList<ItemExt> listItemDone = new ArrayList<>();
            for (Item item : listItem) {
                if (item.getY() + item.getSpanY() > largest) largest = item.getY() + item.getSpanY();
                View child = ItemViewFactory.getItemView(getContext(), this, item, true);
                if (child != null) {
                    listItemDone.add(new ItemExt(item, child));
                }
            }
            // A lambda can only capture effectively final locals, hence the copy of largest.
            int finalLargest = largest;
            post(() -> {
                // The grid is resized and cleared before adding, so a repeated load does not stack
                // onto old cells. Items rejected by addItemInit are skipped silently.
                binding.ccS.setGridSize(SM_SIZE, finalLargest);
                binding.ccS.removeAllViews();
                for (ItemExt child : listItemDone) {
                    addItemInit(child);
                }

                autoArrangeWidget();
            });
        });
    }

    /**
     * Places one preloaded view at its saved cell. Only WGC and WIDGET items are accepted. An item
     * whose column does not exist in the current grid is skipped: with 2 tablet columns, a saved x
     * of 3 is dropped.
     */
    private boolean addItemInit(ItemExt itemExt) {
        Item item = itemExt.getItem();
        if (item.getX() >= SM_SIZE) return false;
        View child = itemExt.getView();
        if (item.getType() == Constant.ItemType.WGC || item.getType() == Constant.ItemType.WIDGET) {
            if (binding.ccS.checkOccupied(new Point(item.getX(), item.getY()), item.getSpanX(), item.getSpanY())) {
                Log.e("SMChild addItemInit đã có item không add được " + item);
                return false;
            }
            binding.ccS.addView(child, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
            return true;
        }

        return false;
    }

    /**
     * Puts itemNew exactly where itemOld was, taking its position, page and spans. The old view,
     * old record and, for a system widget, the old widget entry are removed only after the new
     * view was created.
     */
    public void replaceWidget(Item itemNew, Item itemOld, View oldView) {
        itemNew.setX(itemOld.getX());
        itemNew.setY(itemOld.getY());
        itemNew.setPage(itemOld.getPage());
        itemNew.setSpanX(itemOld.getSpanX());
        itemNew.setSpanY(itemOld.getSpanY());
        itemNew.setLocation(Constant.ItemLocation.SM);
        itemNew.setState(Constant.ItemState.Visible);

        View newView = ItemViewFactory.getItemView(getContext(), this, itemNew, true);
        if (newView != null) {
            binding.ccS.removeView(oldView);
            // Only a system widget's value is an AppWidget id; a built-in one's is its WGCTYPE.
            if (itemOld.getType() == Constant.ItemType.WIDGET) WidgetManager.get().removeWidget(itemOld.getWidgetValue());
            DatabaseManager.get().deleteItem(itemOld, false);
            binding.ccS.addView(newView, itemNew.getX(), itemNew.getY(), itemNew.getSpanX(), itemNew.getSpanY());
            DatabaseManager.get().saveItem(itemNew);
        } else if (itemNew.getType() == Constant.ItemType.WIDGET) WidgetManager.get().removeWidget(itemNew.getWidgetValue());
    }


    /**
     * Returns false until initSM's posted callback has sized the grid. After that, the loop adds
     * one empty row at a time until findFreeSpace fits the spans, so it always places the item.
     * The delayed scroll shows the bottom of the grid, where room was last made.
     */
    public boolean addItemAutoSM(Item item) {
        if (binding.ccS._occupied == null) return false;
        while (true) {
            Point free = binding.ccS.findFreeSpace(item.getSpanX(), item.getSpanY());
            if (free != null) {
                item.setPage(0);
                item.setX(free.x);
                item.setY(free.y);
                item.setLocation(Constant.ItemLocation.SM);
                item.setState(Constant.ItemState.Visible);
                DatabaseManager.get().saveItem(item);
                addItem(item);
                postDelayed(() -> {
                    if (binding != null) binding.sv.fullScroll(FOCUS_DOWN);
                }, 600);
                return true;
            }
            increaseGridSizeY();
        }
    }

    @Override
    public boolean addItemDrop(Item item, PointF touchXY) {
        CellContainer.LayoutParams lp = binding.ccS.touchPostToLayoutParams((int) touchXY.x, (int) touchXY.y, item.getSpanX(), item.getSpanY());
        if (lp == null) return false;
        View child = ItemViewFactory.getItemView(getContext(), this, item, true);
        if (child == null) return false;
        item.setX(lp.getX());
        item.setY(lp.getY());
        item.setPage(0);
        item.setLocation(Constant.ItemLocation.SM);
        item.setState(Constant.ItemState.Visible);
        child.setLayoutParams(lp);
        child.setAlpha(0);
        binding.ccS.addView(child);
        int[] location = new int[2];
        binding.ccS.getLocationInWindow(location);
        float fromX = location[0] + item.getX() * binding.ccS.getCellWidth() + 2 * AppSettings.get().paddingLRDefault();
        float fromY = location[1] + item.getY() * binding.ccS.getCellHeight() + AppSettings.get().paddingTBDefault();
        if (Home.launcher != null) Home.launcher.binding.itemOptionView.animationDrop(child, fromX, fromY);

        return true;
    }

    @Override
    public boolean addItem(Item item) {
        if (binding == null) return false;
        if (item.getType() == Constant.ItemType.WGC || item.getType() == Constant.ItemType.WIDGET) {
            if (binding.ccS.checkOccupied(new Point(item.getX(), item.getY()), item.getSpanX(), item.getSpanY())) {
                Log.e("SMChild addItemToCell đã có item không add được " + item);
                return false;
            }
            View childNew = ItemViewFactory.getItemView(getContext(), this, item, true);
            if (childNew == null) return false;
            item.setPage(0);
            item.setLocation(Constant.ItemLocation.SM);
            binding.ccS.addView(childNew, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
            return true;
        }

        return false;
    }

    /**
     * Re-places an existing view whose tag is an Item, growing the grid one row per failed search.
     * With reverse true the search starts from the bottom row; otherwise findFreeSpace is used.
     * The new position is saved before the view is added.
     */
    private void addViewAutoIncreaseY(View view, boolean reverse) {
        if (!(view.getTag() instanceof Item)) return;
        Item item = (Item) view.getTag();
        while (true) {
            Point free; // tìm vị trí trống tốt nhất
            if (reverse) free = findFreeSpaceWidgetNguoc(item.getSpanX(), item.getSpanY());
            else free = binding.ccS.findFreeSpace(item.getSpanX(), item.getSpanY());

            if (free != null) {
                item.setX(free.x);
                item.setY(free.y);
                item.setPage(0);
                item.setLocation(Constant.ItemLocation.SM);
                DatabaseManager.get().saveItem(item);
                binding.ccS.addView(view, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
                break;
            } else {
                increaseGridSizeY(); // Kích thước ô không đủ phải tăng lên
            }
        }
    }

    @Override
    synchronized public void removeItem(Item item, boolean animate, boolean afterProcess) {
        if (binding == null) return;
        for (View childOld : binding.ccS.getAllCells()) {
            if (childOld.getTag() instanceof Item && ((Item) childOld.getTag()).equals(item)) {
                binding.ccS.removeView(childOld, animate, new Runnable() {
                    @Override
                    public void run() {
                        if (afterProcess) {
                            autoArrangeWidget();
                            updateY();
                        }
                    }
                });
            }
        }
    }

    /**
     * Auto-scrolls while a drag is in the top or bottom 8% of the scroll view, by height / 62
     * pixels per step; a height of 1240 gives 20 px. The pending runnable is removed first, so
     * only one scroll loop runs at a time.
     */
    public void moveDrag(int x, int y, Item item) {
        removeCallbacks(runnableScrollY);
        if (y < binding.sv.getHeight() * 0.08f) {
            yScroll = -binding.sv.getHeight() / 62;
        } else if (y > binding.sv.getHeight() * 0.92f) {
            yScroll = binding.sv.getHeight() / 62;
        } else {
            yScroll = 0;
        }
        if (yScroll != 0) post(runnableScrollY);

        // Moves y from panel coordinates into grid coordinates by subtracting the status view
        // height and the BaseUtils.genpx offset for 24.
        y = y - binding.statusView.getHeight() - BaseUtils.genpx(getContext(), 24);

        // processDragItem writes the target cell into _coordinate. A free target shows the outline
        // there, an occupied one clears it, and other states leave the outline as it is.
        CellContainer.DragState state = binding.ccS.processDragItem(x, y, item, _coordinate);
        switch (state) {
            case CurrentNotOccupied:
                binding.ccS.projectImageOutlineAt(_coordinate);
                break;
            case CurrentOccupied:
                binding.ccS.clearCachedOutlineBitmap();
                break;
        }
    }

    /**
     * The view picked up from this grid during a drag. revertLastItem puts it back;
     * consumeLastItem drops it.
     */
    public View _previousItemView;

    @Override
    public void setLastItem(View view) {
        // Detaching the view from its CellContainer frees its cells while it is dragged, and lets
        // revertLastItem add it again without a second parent.
        _previousItemView = view;
        if (_previousItemView.getParent() != null && _previousItemView.getParent() instanceof CellContainer)
            ((CellContainer) _previousItemView.getParent()).removeView(_previousItemView);
    }

    @Override
    public void revertLastItem() {
        if (binding == null) {
            return;
        }

        if (_previousItemView != null) {
            Item item = (Item) _previousItemView.getTag();
            _previousItemView.setAlpha(0F);
            addViewAutoIncreaseY(_previousItemView, false);
            int[] location = new int[2];
            binding.ccS.getLocationInWindow(location);
            float fromX = location[0] + item.getX() * binding.ccS.getCellWidth() + 2 * AppSettings.get().paddingLRDefault();
            float fromY = location[1] + item.getY() * binding.ccS.getCellHeight() + AppSettings.get().paddingTBDefault();
            if (Home.launcher != null) Home.launcher.binding.itemOptionView.animationDrop(_previousItemView, fromX, fromY);
            _previousItemView = null;
        }

        autoArrangeWidget();
        updateY();

    }

    @Override
    public void consumeLastItem() {
        _previousItemView = null;
    }

    /**
     * Starts the shake animation on every cell while Home is in edit mode; otherwise it cancels
     * and clears any running animation.
     */
    public void processShakeAll() {
        if (binding != null) {
            for (View view : binding.ccS.getAllCells()) {
                if (Home.launcher != null && Home.launcher._inEditMode)
                    view.startAnimation(UITool.getShakeAnimation(view.getTag()));
                else {
                    if (view.getAnimation() != null)
                        view.getAnimation().cancel();
                    view.clearAnimation();
                }
                view.invalidate();
            }
        }
    }

    @Override
    public void appRemoved(App app) {
    }

    @Override
    synchronized public void appRemoved(String packageName) {
        if (binding == null) return;
        boolean hasChanged = false;
        for (View child : binding.ccS.getAllCells()) {
            if (child.getTag() instanceof Item && ((Item) child.getTag()).getPackageName().equals(packageName)) {
                binding.ccS.removeView(child);
                hasChanged = true;
            }
        }


        if (hasChanged) {
            autoArrangeWidget();
        }

        updateY();
    }

    /**
     * Appends one empty row at the bottom. The old occupancy is copied first because the array is
     * reallocated; with no array yet the copy is all false. A 4x3 grid becomes 4x4, with row 3
     * free.
     */
    public void increaseGridSizeY() {
        boolean[][] bk = new boolean[binding.ccS._cellSpanX][binding.ccS._cellSpanY];
        for (int x = 0; x < binding.ccS._cellSpanX; x++) {
            for (int y = 0; y < binding.ccS._cellSpanY; y++) {
                if (binding.ccS._occupied != null)
                    bk[x][y] = binding.ccS._occupied[x][y];
                else
                    bk[x][y] = false;
            }
        }

        binding.ccS._cellSpanY++;
        binding.ccS._occupied = new boolean[binding.ccS._cellSpanX][binding.ccS._cellSpanY];
        for (int x = 0; x < binding.ccS._cellSpanX; x++) {
            for (int y = 0; y < binding.ccS._cellSpanY; y++) {
                if (y == binding.ccS._cellSpanY - 1) binding.ccS._occupied[x][y] = false;
                else binding.ccS._occupied[x][y] = bk[x][y];
            }
        }

        binding.ccS.requestLayout();
        requestLayout();
    }

    /**
     * Makes room directly below the item, at row index = y + spanY. The short-circuit matters:
     * findWidgetLine is asked only when index is inside the grid. All views at or below index are
     * removed before any is re-added one row lower, so a moved view never lands on one that has
     * not moved yet.
     */
    public void increaseGridSizeY(Item item) {
        int index = item.getY() + item.getSpanY();
        if (index >= binding.ccS._cellSpanY || !findWidgetLine(index).isEmpty()) {
            increaseGridSizeY();
            ArrayList<View> movedViews = new ArrayList<>();
            for (View view : binding.ccS.getAllCells()) {
                if (!(view.getTag() instanceof Item)) continue;
                Item itemUrt = (Item) view.getTag();
                if (itemUrt.getY() >= index) {
                    binding.ccS.removeView(view);
                    itemUrt.setY(itemUrt.getY() + 1);
                    movedViews.add(view);
                }
            }
            for (View view : movedViews) {
                Item itemUrt = (Item) view.getTag();
                DatabaseManager.get().saveItem(itemUrt);
                binding.ccS.addView(view, itemUrt.getX(), itemUrt.getY(), itemUrt.getSpanX(), itemUrt.getSpanY());
            }
        }
    }



    /**
     * Finds the first fully empty row, checking every row except the last, then moves the widgets
     * of the next row below it that holds any up into that row, saves them, and starts over. For
     * example, with row 0 full, row 1 empty and a widget at y=2, the widget moves to y=1 and the
     * scan repeats. It stops when no empty row is found or no widgets lie below it.
     */
    public void autoArrangeWidget() {
        int firstLine = -1; for (int y = 0; y < binding.ccS._cellSpanY - 1; y++) { boolean emptyLine = true; for (int x = 0; x < binding.ccS._cellSpanX; x++) { if (binding.ccS._occupied[x][y]) { emptyLine = false; break; } } if (emptyLine) { firstLine = y; break; } } if (firstLine == -1) return;
        for (int y = firstLine + 1; y < binding.ccS._cellSpanY; y++) { ArrayList<View> widgetList = findWidgetLine(y); if (widgetList.isEmpty()) continue;
            for (View view : widgetList) { binding.ccS.removeView(view); Item item = (Item) view.getTag(); item.setY(firstLine); item.setPage(0); item.setLocation(Constant.ItemLocation.SM); DatabaseManager.get().saveItem(item); binding.ccS.addView(view, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
            }
            autoArrangeWidget(); return;
        }
    }

    /**
     * Scans one row column by column and maps each occupied cell to its view. A widget spanning
     * several columns covers several cells, so item ids are tracked and a 2-wide widget at x=0 is
     * returned once, not twice.
     */
    public ArrayList<View> findWidgetLine(int line) {
        ArrayList<View> viewList = new ArrayList<>(); ArrayList<Integer> checkedID = new ArrayList<>();
        for (int i = 0; i < binding.ccS._occupied.length; i++) { if (!binding.ccS._occupied[i][line]) continue; Point pt = new Point(i, line); View view = binding.ccS.coordinateToChildView(pt); if (view instanceof WidgetContainer && view.getTag() instanceof Item) { Item item = (Item) view.getTag(); if (checkedID.contains(item.getId())) continue; checkedID.add(item.getId()); viewList.add(view); }
        }
        return viewList;
    }

    /**
     * Bottom-up search: rows from last to first, columns left to right, returning the first free
     * cell where the whole width x height block is also free. It returns null when no such cell
     * exists.
     */
    public Point findFreeSpaceWidgetNguoc(int width, int height) {
        for (int y = binding.ccS._occupied[0].length - 1; y >= 0; y--) { for (int x = 0; x < binding.ccS._occupied.length; x++) { if (!binding.ccS._occupied[x][y] && !binding.ccS.checkOccupied(new Point(x, y), width, height)) return new Point(x, y); }
        }
        return null;
    }
    /**
     * Trims empty rows from the bottom but always keeps at least one. The occupancy is copied, the
     * row count is lowered while the last row is all false, and the array is rebuilt from the
     * copy's top rows. A 4x5 grid with rows 3 and 4 empty becomes 4x3.
     */
    public void updateY() { if (binding.ccS._occupied == null) return; boolean[][] bk = new boolean[binding.ccS._cellSpanX][binding.ccS._cellSpanY]; for (int x = 0; x < binding.ccS._cellSpanX; x++) { for (int y = 0; y < binding.ccS._cellSpanY; y++) { bk[x][y] = binding.ccS._occupied[x][y]; } } boolean check = true;
        while (check && binding.ccS._cellSpanY > 1) { boolean no = false; for (int x = 0; x < binding.ccS._cellSpanX; x++) { if (bk[x][binding.ccS._cellSpanY - 1]) { no = true; break; } } if (no) check = false; else binding.ccS._cellSpanY--;
        } binding.ccS._occupied = new boolean[binding.ccS._cellSpanX][binding.ccS._cellSpanY]; for (int x = 0; x < binding.ccS._cellSpanX; x++) { for (int y = 0; y < binding.ccS._cellSpanY; y++) { binding.ccS._occupied[x][y] = bk[x][y]; }
        } binding.ccS.requestLayout(); requestLayout();
    }

    /**
     * Collects widgets whose rows overlap rowStart..rowEnd, inclusive at both ends. A widget at
     * y=2 with ySpan 2 covers rows 2 and 3, so a query for rows 3 to 5 includes it, since 2 <= 5
     * and 3 >= 3.
     */
    public ArrayList<View> findWidgetList(int rowStart, int rowEnd) { ArrayList<View> viewList = new ArrayList<>(); for (View view : binding.ccS.getAllCells()) { if (view instanceof WidgetContainer && view.getTag() instanceof Item) { CellContainer.LayoutParams lp = (CellContainer.LayoutParams) view.getLayoutParams(); if (lp == null) continue; if (lp.getY() <= rowEnd && (lp.getY() + lp.getYSpan() - 1 >= rowStart)) { viewList.add(view); } } }
        return viewList;
    }

    /**
     * The first call builds the layout and starts loading items; later calls only make the panel
     * visible. The horizontal offset is left as it is.
     */
    public void showSM() {
        if (binding == null) {
            init();
            initSM();
        }

        if (getVisibility() != VISIBLE) setVisibility(VISIBLE);
    }

    public void goneSM() {
        // Returns early when the panel is already gone and parked one screen width to the left, so
        // repeated calls do not log or relayout.
        if (getVisibility() == GONE && getTranslationX() == -BaseApplication.get().getWidthPixelsReal()) return;
        Log.d("goneSM");
        setTranslationX(-BaseApplication.get().getWidthPixelsReal());
        setVisibility(GONE);
    }



    /**
     * Raw screen coordinates and time of the last ACTION_DOWN. onInterceptTouchEvent also sets
     * them, so onTouchEvent still has a start point after a child took the down event.
     */
    private float xDown = 0;
    private float yDown = 0;
    private long timeDown;

    /**
     * Gesture axis lock: 0 while undecided, 1 for horizontal, 2 for vertical. Only 1 moves the
     * panel.
     */
    private int stateMoveXorY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (Home.launcher == null) return false;
        if (Home.launcher.disableSwipe) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = event.getRawX();
                yDown = event.getRawY();
                timeDown = System.currentTimeMillis();
                stateMoveXorY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - xDown;
                float dy = event.getRawY() - yDown;
                if (stateMoveXorY == 0) {
                    // Horizontal is tested first, so if both distances pass the threshold on the
                    // same move, the gesture counts as a swipe.
                    if (Math.abs(dx) >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                        stateMoveXorY = 1;
                    } else if (Math.abs(dy) >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                        stateMoveXorY = 2;
                    }
                }

                if (stateMoveXorY == 1) MotionManager.moveSM(dx);

                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stateMoveXorY == 1) {
                    long time = System.currentTimeMillis() - timeDown;
                    // Velocity in pixels per millisecond, positive for a leftward swipe. The panel
                    // hides on a fling faster than 1 or once it has moved left by at least 2/5 of
                    // its width. A 300 px left swipe in 200 ms gives 1.5 and hides. A slow drag
                    // that leaves the panel at -450 of a 1000 px width also hides.
                    float v = (xDown - event.getRawX()) / time;
                    if (v > 1 || getTranslationX() <= -getWidth() * 2f / 5) {
                        MotionManager.goneSM();
                    } else {
                        MotionManager.showSM();
                    }
                }
                stateMoveXorY = 0;
                break;
        }

        return true;
    }

    /**
     * Pixels per scroll step, signed: negative scrolls up. Set by moveDrag.
     */
    private int yScroll = 0;
    private final Runnable runnableScrollY = new Runnable() {
        @Override
        public void run() {
            int y = binding.sv.getScrollY();
            binding.sv.scrollBy(0, yScroll);
            // Reposts itself only while the scroll view actually moved, so it stops at the top or
            // bottom edge or once yScroll is zero.
            if (binding.sv.getScrollY() != y && yScroll != 0) post(this);
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (Home.launcher == null) {
            return false;
        }

        if (Home.launcher.disableSwipe) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = ev.getRawX();
                yDown = ev.getRawY();
                timeDown = System.currentTimeMillis();
                stateMoveXorY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - xDown;
                if (Math.abs(dx) >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                    return true;
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stateMoveXorY = 0;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }



    /**
     * Reused target cell that processDragItem fills during a drag. It starts at (-1, -1).
     */
    private Point _coordinate = new Point(-1, -1);
}
