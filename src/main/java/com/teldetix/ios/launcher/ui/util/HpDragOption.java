/*
 * Sets up drag-and-drop for launcher items by registering DragDropListener targets with
 * Home.launcher.binding.itemOptionView. initDragNDrop registers five targets: the left and right
 * edge handles, which flip desktop pages while hovered, and the desktop, slide menu and dock,
 * which place the dropped item. initDragNDropSec registers the open folder's pager as a separate
 * target. Every target reads and changes views on the shared Home.launcher binding, so that
 * binding must exist before either method runs. When the desktop or dock finds an item already in
 * the drop cell, handleOnDropOver merges the two into a new or existing folder and saves it.
 */
package com.teldetix.ios.launcher.ui.util;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.home.base.BaseApplication;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Constant.ItemLocation;
import com.teldetix.ios.launcher.util.Constant.ItemType;
import com.braletor.os.launcher.R;

/**
 * Holds only static methods; the single piece of shared state is the Handler local to
 * initDragNDrop, which the two edge listeners capture.
 */
public class HpDragOption {
    /**
     * The no-argument Handler below binds to the calling thread's Looper, so this must run on a
     * thread that has one, such as the main thread.
     */
    public static void initDragNDrop() {
        // drop to left
        final Handler dragHandler = new Handler();
        Home.launcher.binding.itemOptionView.registerDropTarget(new DragDropListener() {
            @Override
            public View getView() {
                return Home.launcher.binding.leftDragHandle;
            }

            @Override
            public void onEnter(PointF touchPoint) {
                // The first page flip happens immediately; the runnable then re-posts itself once
                // a second until onExit or onEnd clears the handler.
                dragHandler.post(runnable);
            }

            @Override
            public void onDrop(PointF touchPoint, Item item) {
            }

            @Override
            public void onMove(PointF touchPoint) {
            }

            @Override
            public void onExit(PointF touchPoint) {
                // Without this clear the runnable would keep flipping pages after the drag has
                // left the handle.
                dragHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onEnd() {
                // A drag that ends while resting on the handle also has to stop the loop, because
                // nothing else removes the runnable.
                dragHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public boolean onStart(PointF touchPoint, boolean checkMove) {
                // Accepts every drag start, whatever checkMove is; the other targets below return
                // true the same way.
                return true;
            }
            public void onStartDrag(PointF touchPoint){}

            // Kept as a field of the anonymous listener so onEnter can post it, and the runnable
            // passes itself as this when it reschedules.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Moves one page left per tick and stops at page 0. For example, entering on
                    // page 3 reaches page 2 at once, page 1 after one second and page 0 after two;
                    // later ticks change nothing.
                    int page = Home.launcher.binding.desktop.getCurrentItem();
                    if (page > 0) {
                        Home.launcher.binding.desktop.setCurrentItem(page - 1);
                    }
                    // Reschedules with no condition, so the loop ends only when the handler is
                    // cleared.
                    dragHandler.postDelayed(this, 1000);
                }
            };
        });

        // drop to right
        Home.launcher.binding.itemOptionView.registerDropTarget(new DragDropListener() {
            @Override
            public View getView() {
                return Home.launcher.binding.rightDragHandle;
            }

            @Override
            public void onEnter(PointF touchPoint) {
                dragHandler.post(runnable);
            }

            @Override
            public void onDrop(PointF touchPoint, Item item) {
            }

            @Override
            public void onMove(PointF touchPoint) {
            }

            @Override
            public void onExit(PointF touchPoint) {
                dragHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onEnd() {
                dragHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public boolean onStart(PointF touchPoint, boolean checkMove) {
                return true;
            }
            public void onStartDrag(PointF touchPoint){}

            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    int page = Home.launcher.binding.desktop.getCurrentItem();
                    // The limit is recomputed from _pages.size() on every tick. With three pages,
                    // indexes 0 to 2, page 1 moves to 2, and on page 2 addPageRight(true) is
                    // called instead of moving.
                    if (page < Home.launcher.binding.desktop._pages.size() - 1) {
                        Home.launcher.binding.desktop.setCurrentItem(page + 1);
                    } else if (page == Home.launcher.binding.desktop._pages.size() - 1) {
                        Home.launcher.binding.desktop.addPageRight(true);
                    }
                    dragHandler.postDelayed(this, 1000);
                }
            };
        });

        // drop to desktop
        Home.launcher.binding.itemOptionView.registerDropTarget(new DragDropListener() {
            @Override
            public View getView() {
                return Home.launcher.binding.desktop;
            }

            @Override
            public void onEnter(PointF touchPoint) {
            }

            @Override
            public void onDrop(PointF touchPoint, Item item) {
                // Desktop drops are ignored while the folder view or slide menu is visible; those
                // two views have their own targets, which check the opposite conditions.
                if (Home.launcher.binding.folderView.getVisibility() != View.VISIBLE && Home.launcher.binding.slideMenu.getVisibility() != View.VISIBLE) {
                    int touchX = (int) touchPoint.x;
                    int touchY = (int) touchPoint.y;

                    // 1. if touch point have empty space
                    if (Home.launcher.binding.desktop.addItemDrop(item, touchPoint)) {
                        // 1a. consume if is empty cell
                        Home.launcher.binding.desktop.consumeLastItem();
                        // The pending item is consumed in both desktop and dock, whichever one the
                        // drag began in. The desktop target's onEnd calls revertLastItem on both
                        // of them no matter where the drop landed.
                        Home.launcher.binding.dock.consumeLastItem();
                        // Saving happens only after addItemDrop has placed the item, and the
                        // return skips the folder-merge path.
                        DatabaseManager.get().saveItemAsync(item);
                        return;
                    }

                    // 2. get CellContainer.CellCoordinate from touchX, touchY
                    Point cellCoordinate = Home.launcher.binding.desktop.getCurrentPage().touchPosToCoordinate(touchX, touchY, item.getSpanX(), item.getSpanY(), false);

                    // 3. get view by CellContainer.CellCoordinate
                    View oldView = Home.launcher.binding.desktop.getCurrentPage().coordinateToChildView(cellCoordinate);

                    // 4. check if onDropOver zone
                    if (oldView != null && oldView.getTag() instanceof Item && handleOnDropOver(item, oldView, Home.launcher.binding.desktop.getCurrentPage(), Home.launcher.binding.desktop.getCurrentItem(), Constant.ItemLocation.Desktop, Home.launcher.binding.desktop)) {
                        // Reached only when the cell is occupied by a view tagged with an Item and
                        // handleOnDropOver accepted the merge. Otherwise nothing is consumed here,
                        // so onEnd's revert applies.
                        Home.launcher.binding.desktop.consumeLastItem();
                        Home.launcher.binding.dock.consumeLastItem();
                    }
                }
            }

            @Override
            public void onMove(PointF touchPoint) {
                if (Home.launcher.binding.folderView.getVisibility() != View.VISIBLE && Home.launcher.binding.slideMenu.getVisibility() != View.VISIBLE
                        && Home.launcher.binding.itemOptionView.getDragItem() != null) {
                    // Coordinates are cut to int before moveDrag, so (120.7, 45.2) becomes (120,
                    // 45); moves are forwarded only while itemOptionView still reports a drag
                    // item.
                    Home.launcher.binding.desktop.moveDrag((int) touchPoint.x, (int) touchPoint.y, Home.launcher.binding.itemOptionView.getDragItem());
                }
            }

            @Override
            public void onExit(PointF touchPoint) {
                // Clears the outline cache on every desktop page, not only the current one,
                // because the edge handles may have changed the page during the drag.
                for (CellContainer cellContainer : Home.launcher.binding.desktop._pages) {
                    cellContainer.clearCachedOutlineBitmap();
                }

                Home.launcher.binding.desktop.cancelFolderPreview();
            }

            @Override
            public void onEnd() {
                // Only this target's onEnd does the cleanup for the whole drag. It clears outline
                // caches on desktop pages, folder pages, dock and slide menu, then reverts the
                // pending item in all four containers.
                for (CellContainer cellContainer : Home.launcher.binding.desktop._pages) {
                    cellContainer.clearCachedOutlineBitmap();
                }
                // folderAdapter and slideMenu.binding may be null, so each is checked before its
                // caches are cleared.
                if (Home.launcher.binding.folderView.folderAdapter != null) {
                    for (CellContainer cellContainer : Home.launcher.binding.folderView.folderAdapter._pages) {
                        cellContainer.clearCachedOutlineBitmap();
                    }
                }
                Home.launcher.binding.dock.clearCachedOutlineBitmap();
                if (Home.launcher.binding.slideMenu.binding != null) {
                    Home.launcher.binding.slideMenu.binding.ccS.clearCachedOutlineBitmap();
                }

                // The slide menu, dock and folder targets have empty onEnd methods, so these four
                // calls are the only reverts made when a drag ends.
                Home.launcher.binding.desktop.revertLastItem();
                Home.launcher.binding.folderView.revertLastItem();
                Home.launcher.binding.dock.revertLastItem();
                Home.launcher.binding.slideMenu.revertLastItem();

                // Posting defers autoArrange until the desktop's queue runs after this callback
                // returns, which is after the reverts above.
                if (AppSettings.get().autoArrangeDrop()) {
                    Home.launcher.binding.desktop.post(() -> {
                        Home.launcher.binding.desktop.autoArrange(true);
                    });
                }
            }

            @Override
            public boolean onStart(PointF touchPoint, boolean checkMove) {
                return true;
            }
            public void onStartDrag(PointF touchPoint){}
        });

        //drop to pagemenu
        Home.launcher.binding.itemOptionView.registerDropTarget(new DragDropListener() {
            @Override
            public View getView() {
                return Home.launcher.binding.slideMenu;
            }

            @Override
            public void onEnter(PointF touchPoint) {
            }

            @Override
            public void onDrop(PointF touchPoint, Item item) {
                // Acts only while the slide menu is visible and consumes only the slide menu's own
                // pending item. A failed addItemDrop saves nothing and is left to the desktop
                // onEnd revert.
                if (Home.launcher.binding.slideMenu.getVisibility() == View.VISIBLE) {
                    if (Home.launcher.binding.slideMenu.addItemDrop(item, touchPoint)) {
                        Home.launcher.binding.slideMenu.consumeLastItem();
                        DatabaseManager.get().saveItemAsync(item);
                    }
                }
            }

            @Override
            public void onMove(PointF touchPoint) {
                if (Home.launcher.binding.slideMenu.getVisibility() == View.VISIBLE
                        && Home.launcher.binding.itemOptionView.getDragItem() != null) {
                    Home.launcher.binding.slideMenu.moveDrag((int) touchPoint.x, (int) touchPoint.y, Home.launcher.binding.itemOptionView.getDragItem());
                }
            }

            @Override
            public void onExit(PointF touchPoint) {
                // binding may be null, so ccS is reached only when it exists.
                if (Home.launcher.binding.slideMenu.binding != null) {
                    Home.launcher.binding.slideMenu.binding.ccS.clearCachedOutlineBitmap();
                }
            }

            // Left empty because the desktop target's onEnd already clears the slide menu's
            // outline cache and reverts its pending item.
            @Override
            public void onEnd() {
            }

            @Override
            public boolean onStart(PointF touchPoint, boolean checkMove) {
                return true;
            }
            public void onStartDrag(PointF touchPoint){}
        });


        //drop to dock
        Home.launcher.binding.itemOptionView.registerDropTarget(new DragDropListener() {
            @Override
            public View getView() {
                return Home.launcher.binding.dock;
            }

            @Override
            public void onEnter(PointF touchPoint) {
            }

            @Override
            public void onDrop(PointF touchPoint, Item item) {
                // Follows the same steps as the desktop drop, but the dock itself is the cell
                // container, so no page lookup is needed.
                if (Home.launcher.binding.folderView.getVisibility() != View.VISIBLE && Home.launcher.binding.slideMenu.getVisibility() != View.VISIBLE) {
                    int touchX = (int) touchPoint.x;
                    int touchY = (int) touchPoint.y;

                    // 1. if touch point have empty space
                    if (Home.launcher.binding.dock.addItemDrop(item, touchPoint)) {
                        // 1a. consume if is empty cell
                        Home.launcher.binding.desktop.consumeLastItem();
                        Home.launcher.binding.dock.consumeLastItem();
                        DatabaseManager.get().saveItemAsync(item);
                        return;
                    }

                    // 2. get CellContainer.CellCoordinate from touchX, touchY
                    Point cellCoordinate = Home.launcher.binding.dock.touchPosToCoordinate(touchX, touchY, item.getSpanX(), item.getSpanY(), false);

                    // 3. get view by CellContainer.CellCoordinate
                    View oldView = Home.launcher.binding.dock.coordinateToChildView(cellCoordinate);

                    // 4. check if onDropOver zone
                    if (oldView != null && oldView.getTag() instanceof Item && handleOnDropOver(item, oldView, Home.launcher.binding.dock, 0, ItemLocation.Dock, Home.launcher.binding.dock)) {
                        // Dock merges pass page 0 and ItemLocation.Dock to handleOnDropOver, so a
                        // folder created here is stored at page 0 in the dock.
                        Home.launcher.binding.desktop.consumeLastItem();
                        Home.launcher.binding.dock.consumeLastItem();
                    }
                }
            }

            @Override
            public void onMove(PointF touchPoint) {
                if (Home.launcher.binding.folderView.getVisibility() != View.VISIBLE && Home.launcher.binding.slideMenu.getVisibility() != View.VISIBLE
                        && Home.launcher.binding.itemOptionView.getDragItem() != null) {
                    Home.launcher.binding.dock.moveDrag((int) touchPoint.x, (int) touchPoint.y, Home.launcher.binding.itemOptionView.getDragItem());
                }
            }

            @Override
            public void onExit(PointF touchPoint) {
                // Unlike the desktop exit, only the dock's own outline cache and folder preview
                // are reset.
                Home.launcher.binding.dock.clearCachedOutlineBitmap();
                Home.launcher.binding.dock.cancelFolderPreview();
            }

            // Empty because the desktop target's onEnd already clears the dock outline cache and
            // reverts the dock's pending item.
            @Override
            public void onEnd() {

            }

            @Override
            public boolean onStart(PointF touchPoint, boolean checkMove) {
                return true;
            }
            public void onStartDrag(PointF touchPoint){}
        });
    }

    /**
     * getView runs on every call, so it returns the folder pager once folderView.binding is set
     * and null before that.
     */
    public static void initDragNDropSec() {
        //drop to folder
        Home.launcher.binding.itemOptionView.registerDropTarget(new DragDropListener() {
            @Override
            public View getView() {
                if (Home.launcher.binding.folderView.binding != null) {
                    return Home.launcher.binding.folderView.binding.vp;
                } else {
                    return null;
                }
            }

            @Override
            public void onEnter(PointF touchPoint) {
            }

            @Override
            public void onDrop(PointF touchPoint, Item item) {
                // Accepts a drop only while the folder is open and the slide menu is hidden, the
                // reverse of the desktop and dock checks.
                if (Home.launcher.binding.folderView.getVisibility() == View.VISIBLE && Home.launcher.binding.slideMenu.getVisibility() != View.VISIBLE) {
                    if (Home.launcher.binding.folderView.addItemDrop(item, touchPoint)) {
                        // Only the folder's pending item is consumed; the desktop target's onEnd
                        // also calls folderView.revertLastItem.
                        Home.launcher.binding.folderView.consumeLastItem();
                        DatabaseManager.get().saveItemAsync(item);
                    }
                }
            }

            @Override
            public void onMove(PointF touchPoint) {
                if (Home.launcher.binding.folderView.getVisibility() == View.VISIBLE && Home.launcher.binding.slideMenu.getVisibility() != View.VISIBLE
                        && Home.launcher.binding.itemOptionView.getDragItem() != null) {
                    Home.launcher.binding.folderView.moveDrag((int) touchPoint.x, (int) touchPoint.y, Home.launcher.binding.itemOptionView.getDragItem());
                }
            }

            @Override
            public void onExit(PointF touchPoint) {
                // When the folder is closed the exit is ignored; otherwise folderView.exit gets
                // the point where the drag left the pager.
                if (Home.launcher.binding.folderView.getVisibility() != View.VISIBLE) {
                    return;
                }
                Home.launcher.binding.folderView.exit(touchPoint);
            }

            @Override
            public void onEnd() {
            }

            @Override
            public boolean onStart(PointF touchPoint, boolean checkMove) {
                return true;
            }
            public void onStartDrag(PointF touchPoint){}
        });
    }

    /**
     * Returns true only when the drop became a folder merge; on false no item, view or database
     * row has been changed. Items that are null or have no type, a widget or WGC on either side,
     * and a dragged folder are all refused, so folders never nest. The caller passes the
     * container, page, location and callback that will own a newly created folder.
     */
    public static boolean handleOnDropOver(final Item dragItem, View targetView, CellContainer cellContainer, int currentPagerPosition, ItemLocation itemLocation, HomeCallback homeCallback) {
        // The caller must make sure the tag is an Item, or this cast throws ClassCastException; a
        // null tag casts fine and returns false below.
        Item targetItem = (Item) targetView.getTag();
        if (targetItem == null || dragItem == null || targetItem.getType() == null || dragItem.getType() == null) {
            return false;
        }
        if (targetItem.getType() == ItemType.WIDGET) {
            return false;
        }
        if (targetItem.getType() == ItemType.WGC) {
            return false;
        }
        if (dragItem.getType() == ItemType.WIDGET) {
            return false;
        }
        if (dragItem.getType() == ItemType.WGC) {
            return false;
        }
        if (dragItem.getType() == ItemType.FOLDER) {
            return false;
        }

        // Only two kinds of target can accept, and in both the dragged item must be an APP or
        // SHORTCUT: an APP or SHORTCUT target creates a new folder, and a FOLDER target receives
        // the item.
        switch (targetItem.getType()) {
            case APP:
            case SHORTCUT:
                if (ItemType.APP == dragItem.getType() || ItemType.SHORTCUT == dragItem.getType()) {
                    // 5a create folder
                    // 6a. remove targetView
                    cellContainer.removeView(targetView);

                    // 6b. add item to cellContainer
                    Item folderItem = Item.newFolderItem();
                    // The folder takes the target's cell, page and location, so it appears where
                    // the target icon was. For example, a target at (2,3) on desktop page 1 gives
                    // a folder at (2,3), page 1, location Desktop.
                    folderItem.setX(targetItem.getX());
                    folderItem.setY(targetItem.getY());
                    folderItem.setPage(currentPagerPosition);
                    folderItem.setLocation(itemLocation);
                    folderItem.setState(Constant.ItemState.Visible);

                    // The target keeps its own coordinates but is marked as being in a folder, and
                    // becomes the folder's first child.
                    targetItem.setLocation(ItemLocation.Folder);
                    targetItem.setState(Constant.ItemState.InFolder);

                    folderItem.addChildItem(targetItem);

                    // drag item
                    dragItem.setLocation(ItemLocation.Folder);
                    dragItem.setState(Constant.ItemState.InFolder);

                    // The label is what alGetCategoryName returns for the dragged item's package;
                    // if that is empty it uses the target's, and if both are empty it uses the
                    // R.string.others text.
                    String categoryName = DatabaseManager.get().alGetCategoryName(DatabaseManager.get().alGetIdUsing(dragItem.getPackageName()));
                    if (TextUtils.isEmpty(categoryName)) {
                        categoryName = DatabaseManager.get().alGetCategoryName(DatabaseManager.get().alGetIdUsing(targetItem.getPackageName()));
                    }

                    if (TextUtils.isEmpty(categoryName)) {
                        categoryName = BaseApplication.get().getString(R.string.others);
                    }

                    folderItem.setLabel(categoryName);

                    //6k. add folderItem to cellContainer
                    homeCallback.addItem(folderItem);

                    // The dragged item is added as the second child only after
                    // homeCallback.addItem has placed the folder; the save and
                    // animationDropToFolder that follow see both children.
                    folderItem.addChildItem(dragItem);

                    //save
                    DatabaseManager.get().saveItemAsync(folderItem);
                    Home.launcher.binding.itemOptionView.animationDropToFolder(folderItem, dragItem, cellContainer, targetView);

                    // consume the pending last item
                    if (Home.launcher != null) {
                        // The desktop and dock pending items are consumed inside the merge too, so
                        // every caller of this method gets them consumed, not only the two targets
                        // above.
                        Home.launcher.binding.desktop.consumeLastItem();
                        Home.launcher.binding.dock.consumeLastItem();
                    }

                    return true;
                }

                break;
            // Adding to an existing folder removes and creates no view: the folder item gains the
            // dragged child and is saved.
            case FOLDER:
                if (ItemType.APP == dragItem.getType() || ItemType.SHORTCUT == dragItem.getType()) {
                    //update folder
                    dragItem.setLocation(ItemLocation.Folder);
                    dragItem.setState(Constant.ItemState.InFolder);
                    targetItem.addChildItem(dragItem);

                    //save
                    DatabaseManager.get().saveItemAsync(targetItem);
                    Home.launcher.binding.itemOptionView.animationDropToFolder(targetItem, dragItem, cellContainer, targetView);

                    // consume the pending last item
                    if (Home.launcher != null) {
                        Home.launcher.binding.desktop.consumeLastItem();
                        Home.launcher.binding.dock.consumeLastItem();
                    }

                    return true;
                }

                break;
        }
        // Reached when an APP, SHORTCUT or FOLDER target gets a dragged type that is neither APP
        // nor SHORTCUT, and for any other target type.
        return false;
    }
}
