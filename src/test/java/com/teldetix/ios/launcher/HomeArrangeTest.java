/*
 * Exercises edit mode and drag-and-drop on a Home started on a 360x780 dp screen. Icons and
 * widgets are moved to free cells, to a newly added page and into and out of the dock, and the
 * tests check both the view tree and the row DatabaseManager stores. Before each test, start boots
 * the device, starts Home and lets HomeTouch settle it; after each test, end calls
 * HomeTouch.endProcess. Gestures go through HomeTouch, which turns views and grid cells into
 * window points and feeds presses, moves and drops to Home. The stored helper re-reads an item by
 * id after a short idle, so saves that happen asynchronously are visible.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.braletor.os.launcher.R;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.ui.view.widget.WidgetContainer;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Home-screen job 2: edit mode, moving icons and widgets between cells, pages and the dock. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class HomeArrangeTest {
    /**
     * The Home started for the current test; start replaces it before every test.
     */
    private Home home;

    @After
    public void end() {
        HomeTouch.endProcess();
    }

    @Before
    public void start() {
        LauncherHost.bootDevice();
        home = LauncherHost.startHome().get();
        HomeTouch.settle(home);
    }

    private Item stored(Item item) {
        // The idle lets the save that follows a drop complete before the row is read back by id.
        LauncherHost.idle(500);
        return DatabaseManager.get().getItem(item.getId());
    }

    @Test
    public void longPressOnEmptyDesktopEntersEditModeAndDoneLeavesIt() {
        CellContainer page = home.binding.desktop.getCurrentPage();
        // The first free 1x1 cell of the current page; get(0) fails if the page has no free cell.
        Point free = page.findFreeSpaces(1, 1, true).get(0);
        float[] p = HomeTouch.cell(page, free.x, free.y);
        HomeTouch.longPress(home, p);
        // Lifting the finger after the long press on an empty cell must leave Home in edit mode.
        HomeTouch.touch(home, MotionEvent.ACTION_UP, p);
        LauncherHost.idle(800);
        assertTrue(home._inEditMode);
        // The Done control is looked up in Home's own views, and a click on it must leave edit
        // mode.
        View done = home.findViewById(R.id.editTvDone);
        assertNotNull(done);
        done.performClick();
        LauncherHost.idle(800);
        assertFalse(home._inEditMode);
    }

    @Test
    public void holdingAnIconThenDroppingOnAFreeCellStoresTheCell() {
        CellContainer page = home.binding.desktop.getCurrentPage();
        Point free = page.findFreeSpaces(1, 1, true).get(0);
        View maps = HomeTouch.find(home, "Maps");
        Item item = (Item) maps.getTag();
        HomeTouch.pickUp(home, maps);
        assertTrue(home._inEditMode);
        // Drags from the centre of the Maps icon to the centre point of the free cell.
        HomeTouch.dropAt(home, HomeTouch.centre(maps), HomeTouch.cell(page, free.x, free.y));
        Item row = stored(item);
        assertEquals(new Point(free.x, free.y), new Point(row.getX(), row.getY()));
        assertEquals(0, row.getPage());
        assertEquals(Constant.ItemLocation.Desktop, row.getLocation());
        // The view that now holds Maps on the page still carries the same Item object, so the view
        // was moved rather than rebuilt.
        assertSame(item, HomeTouch.find(page, "Maps").getTag());
    }

    @Test
    public void holdingAtTheRightEdgeAddsAPageAndTheDropLandsOnIt() {
        View maps = HomeTouch.find(home, "Maps");
        Item item = (Item) maps.getTag();
        float[] from = HomeTouch.centre(maps);
        HomeTouch.pickUp(home, maps);
        // The centre of the right drag handle; holding the icon there for 500 ms is what adds the
        // second page and switches to it.
        float[] edge = HomeTouch.centre(home.binding.rightDragHandle);
        HomeTouch.moveTo(home, from, edge);
        HomeTouch.hold(500);
        LauncherHost.idle(500);
        assertEquals(2, home.binding.desktop._pages.size());
        assertEquals(1, home.binding.desktop.getCurrentItem());
        // where page 1's cell (1,1) shows once the pager settles (its scroll animation runs from draw,
        // which Robolectric doesn't call): the place of page 0's cell (1,1) now
        HomeTouch.dropAt(home, edge, HomeTouch.cell(home.binding.desktop._pages.get(0), 1, 1));
        Item row = stored(item);
        assertEquals(1, row.getPage());
        assertEquals(new Point(1, 1), new Point(row.getX(), row.getY()));
    }

    @Test
    public void iconDraggedOutOfTheDockAndAnotherIn() {
        CellContainer page = home.binding.desktop.getCurrentPage();
        // The first dock cell, whatever app it holds, is dragged out to the desktop.
        View docked = home.binding.dock.getAllCells().get(0);
        Item dockItem = (Item) docked.getTag();
        HomeTouch.pickUp(home, docked);
        Point free = page.findFreeSpaces(1, 1, true).get(0);
        HomeTouch.dropAt(home, HomeTouch.centre(docked), HomeTouch.cell(page, free.x, free.y));
        Item row = stored(dockItem);
        assertEquals(Constant.ItemLocation.Desktop, row.getLocation());
        assertEquals(new Point(free.x, free.y), new Point(row.getX(), row.getY()));

        // still in edit mode: a long-press picks Maps up at once; it goes into the dock's free cell
        Point hole = home.binding.dock.findFreeSpace();
        assertNotNull(hole);
        View maps = HomeTouch.find(home, "Maps");
        Item item = (Item) maps.getTag();
        HomeTouch.longPress(home, maps);
        HomeTouch.dropAt(home, HomeTouch.centre(maps), HomeTouch.cell(home.binding.dock, hole.x, hole.y));
        Item mapsRow = stored(item);
        assertEquals(Constant.ItemLocation.Dock, mapsRow.getLocation());
        // Only x is compared for the dock.
        assertEquals(hole.x, mapsRow.getX());
    }

    @Test
    public void widgetDraggedToAnotherCell() {
        // A Battery22 widget item is placed by addItemAutoDesktop; its page is read after the
        // idle, once placement is done.
        Item battery = Item.newWGCItem(Constant.WGCTYPE.Battery22);
        home.binding.desktop.addItemAutoDesktop(battery);
        LauncherHost.idle(1000);
        int page = battery.getPage();
        WidgetContainer view = null;
        // Finds the WidgetContainer whose tag is this same item object; if more than one matched,
        // the last would win.
        for (View v : home.binding.desktop._pages.get(page).getAllCells()) {
            if (v.getTag() == battery) view = (WidgetContainer) v;
        }
        assertNotNull(view);
        // Switches to the widget's page without animation, so cell positions are final at once.
        home.binding.desktop.setCurrentItem(page, false);
        LauncherHost.idle(500);
        home.enterEditMode();
        LauncherHost.idle(500);
        float[] from = HomeTouch.centre(view);
        HomeTouch.longPress(home, view);
        HomeTouch.hold(android.view.ViewConfiguration.getLongPressTimeout()); // a widget's long press is twice as long
        assertTrue(home.binding.itemOptionView.getDragging());
        CellContainer target = home.binding.desktop.getCurrentPage();
        // A free 2x2 area on the same page; dropping there should leave the page unchanged and
        // store the new cell.
        Point free = target.findFreeSpace(2, 2);
        HomeTouch.dropAt(home, from, HomeTouch.cell(target, free.x, free.y));
        Item row = stored(battery);
        assertEquals(page, row.getPage());
        assertEquals(new Point(free.x, free.y), new Point(row.getX(), row.getY()));
    }
}
