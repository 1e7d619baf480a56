/*
 * Checks the auto-arrange rules and the desktop transition effect on a screen fixed at 360x780 dp.
 * Each test boots the device itself rather than in a @Before. That way a setting can be written
 * between bootDevice and startHome and is in force when Home lays out its pages. Positions are
 * compared through the rows DatabaseManager stores.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.braletor.os.launcher.R;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Home-screen job 5: the auto-arrange settings' rules and the desktop's page-transition effect. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class HomeRulesTest {
    private Home home;

    @After
    public void end() {
        HomeTouch.endProcess();
    }

    private void startHome() {
        home = LauncherHost.startHome().get();
        HomeTouch.settle(home);
    }

    /**
     * Finds the view whose item sits at column x, row y, or null for an empty cell. Every cell's
     * tag is cast to Item.
     */
    private View at(CellContainer page, int x, int y) {
        for (View v : page.getAllCells()) {
            Item i = (Item) v.getTag();
            if (i.getX() == x && i.getY() == y) return v;
        }
        return null;
    }

    /** Removes the first icon of page 0 from Home (popup Remove, "Remove from Home"); returns the second's item. */
    private Item removeFirstIcon() {
        CellContainer page = home.binding.desktop._pages.get(0);
        // The second icon is captured before the removal so its row can be read back by id
        // afterwards.
        Item second = (Item) at(page, 1, 0).getTag();
        HomeTouch.popup(home, at(page, 0, 0));
        assertTrue(HomeTouch.popupRow(home.getString(R.string.popup_item_title_remove)));
        HomeTouch.dialogButton(R.id.tvNeutral);
        // The hold and idle let the removal and any rearranging be written before the row is read.
        HomeTouch.hold(1000);
        LauncherHost.idle(500);
        return DatabaseManager.get().getItem(second.getId());
    }

    @Test
    public void removingAnIconClosesTheGapWhenAutoArrangeRemoveIsOn() {
        LauncherHost.bootDevice();
        startHome();
        // Remove-arranging is already on after boot, so the default alone must move the icon at
        // (1,0) to (0,0).
        assertTrue(AppSettings.get().autoArrangeRemove());
        Item second = removeFirstIcon();
        assertEquals(new Point(0, 0), new Point(second.getX(), second.getY()));
    }

    @Test
    public void removingAnIconLeavesTheGapWhenAutoArrangeRemoveIsOff() {
        LauncherHost.bootDevice();
        AppSettings.get().autoArrangeRemove(false);
        startHome();
        Item second = removeFirstIcon();
        // With it off, the icon at (1,0) keeps its cell.
        assertEquals(new Point(1, 0), new Point(second.getX(), second.getY()));
    }

    @Test
    public void aDroppedIconMovesUpToTheFirstGapWhenAutoArrangeDropIsOn() {
        LauncherHost.bootDevice();
        AppSettings.get().autoArrangeDrop(true);
        startHome();
        CellContainer page = home.binding.desktop.getCurrentPage();
        // The first point returned by findFreeSpaces(1, 1, true) is the free cell the icon is
        // dropped on.
        Point last = page.findFreeSpaces(1, 1, true).get(0);
        View maps = HomeTouch.find(home, "Maps");
        Item item = (Item) maps.getTag();
        HomeTouch.pickUp(home, maps);
        HomeTouch.dropAt(home, HomeTouch.centre(maps), HomeTouch.cell(page, last.x, last.y));
        HomeTouch.hold(1000);
        LauncherHost.idle(500);
        Item row = DatabaseManager.get().getItem(item.getId());
        // Holds when the stored cell comes before the drop cell in row order. For a drop at (2,4),
        // a stored (3,3) passes by its smaller row, (1,4) by its smaller column, and (3,4) fails.
        assertTrue("dropped at " + last + ", stored at " + row.getX() + "," + row.getY(),
                row.getY() < last.y || (row.getY() == last.y && row.getX() < last.x));
        // findFreeSpace returning null at the stored cell shows that cell is now taken.
        assertEquals(null, page.findFreeSpace(1, 1, new Point(row.getX(), row.getY())));
    }

    /** Swipes the desktop leftwards by half a page without lifting the finger. */
    private void dragTowardsPage1() {
        // From cell (3,4) of page 0, six moves of 25 px, 16 ms apart, take the finger 150 px left.
        // No ACTION_UP is sent, so the pages are caught mid-turn.
        float[] from = HomeTouch.cell(home.binding.desktop._pages.get(0), 3, 4);
        HomeTouch.touch(home, MotionEvent.ACTION_DOWN, from);
        for (int i = 1; i <= 6; i++) {
            HomeTouch.hold(16);
            HomeTouch.touch(home, MotionEvent.ACTION_MOVE, new float[]{from[0] - 25 * i, from[1]});
        }
    }

    @Test
    public void theChosenTransitionTurnsTheDesktopPagesButNotInEditMode() {
        LauncherHost.bootDevice();
        // the settings screen stores the choice
        AppSettings.get().desktopTransformer(Constant.Transformer.CubeOutTransformer.getId());
        startHome();
        // the user holds Maps at the right edge: a second page; drops it there and leaves edit mode
        View maps = HomeTouch.find(home, "Maps");
        // Holding an icon over the right drag handle adds a second page, which the page count of 2
        // confirms.
        float[] edge = HomeTouch.centre(home.binding.rightDragHandle);
        HomeTouch.pickUp(home, maps);
        HomeTouch.moveTo(home, HomeTouch.centre(maps), edge);
        HomeTouch.dropAt(home, edge, HomeTouch.cell(home.binding.desktop._pages.get(0), 1, 1));
        home.exitEditMode();
        LauncherHost.idle(500);
        assertEquals(2, home.binding.desktop._pages.size());
        home.binding.desktop.setCurrentItem(0, false);
        LauncherHost.idle(300);
        dragTowardsPage1();
        View page0 = home.binding.desktop._pages.get(0);
        // While dragged, cube out must give page 0 a negative Y rotation.
        assertTrue("cube out turns page 0 about its right edge: " + page0.getRotationY(), page0.getRotationY() < 0);
        HomeTouch.touch(home, MotionEvent.ACTION_UP, HomeTouch.centre(page0));
        LauncherHost.idle(500);

        // In edit mode the same drag must still scroll the desktop but leave page 0 unrotated.
        home.binding.desktop.setCurrentItem(0, false);
        home.enterEditMode();
        LauncherHost.idle(500);
        dragTowardsPage1();
        assertTrue(home.binding.desktop.getScrollX() > 0);
        assertEquals(0f, page0.getRotationY(), 0f);
    }
}
