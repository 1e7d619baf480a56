/*
 * Checks folders on a 360x780 dp Home: making one by dropping Music on Mail, adding to it, opening
 * it and starting an app from it, paging a folder of ten, collapsing it when one of two apps is
 * dragged out, and renaming it from the popup. SystemLauncherApps is registered as a shadow for
 * the whole class. Before Home starts, start marks Music's ApplicationInfo with the audio
 * category, so the folder made from Music and Mail is named Audio, and then waits until the
 * database holds an item for Music. Every test begins with musicOnMail, which also records Mail's
 * cell so the folder's position can be checked.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.view.View;

import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Home-screen job 3: folders made, filled, opened, emptied and renamed by the user's gestures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp", shadows = SystemLauncherApps.class)
public class HomeFolderTest {
    private Home home;
    /**
     * Mail's grid cell just before the drop, set by musicOnMail and compared with where the new
     * folder is stored.
     */
    private Point mailCellAtDrop;

    @After
    public void end() {
        HomeTouch.endProcess();
    }

    @Before
    public void start() {
        LauncherHost.bootDevice();
        // Music declares the platform's audio category (what its manifest's appCategory gives)
        for (App app : AppManager.get().getAllApps()) {
            // The category is set on the in-memory ApplicationInfo of every Music app before Home
            // starts, so the first layout and the folder name see it.
            if (app.getPackageName().equals("com.example.music")) app.getApplicationInfo().category = ApplicationInfo.CATEGORY_AUDIO;
        }
        home = LauncherHost.startHome().get();
        HomeTouch.settle(home);
        // Waits up to 5000 ms until some stored item uses Music's package, so tests can find Music
        // on the desktop.
        LauncherHost.waitFor(() -> !DatabaseManager.get().alGetIdUsing("com.example.music").isEmpty(), 5000);
    }

    private Item stored(Item item) {
        // The idle lets the save that follows a gesture complete before the row is read back.
        LauncherHost.idle(500);
        return DatabaseManager.get().getItem(item.getId());
    }

    /** Holds Music and drops it on Mail; returns the folder's view. */
    private View musicOnMail() {
        View music = HomeTouch.find(home, "Music");
        HomeTouch.pickUp(home, music);
        View mail = HomeTouch.find(home, "Mail");
        // Read before the drop because, once the folder is made, Mail's view leaves the grid.
        mailCellAtDrop = new Point(((Item) mail.getTag()).getX(), ((Item) mail.getTag()).getY());
        HomeTouch.dropOn(home, mail);
        // Returns the first cell on any desktop page whose tag is a FOLDER item, or null if the
        // drop made no folder.
        for (CellContainer page : home.binding.desktop._pages) {
            for (View v : page.getAllCells()) {
                if (v.getTag() instanceof Item && ((Item) v.getTag()).getType() == Constant.ItemType.FOLDER) return v;
            }
        }
        return null;
    }

    @Test
    public void droppingAnIconOnAnotherMakesAFolderNamedAfterItsCategory() {
        View folderView = musicOnMail();
        assertNotNull(folderView);
        Item folder = stored((Item) folderView.getTag());
        // "Audio" comes from the category that start set on Music.
        assertEquals("Audio", folder.getLabelIT());
        assertEquals(2, folder.getChildItems().size());
        for (Item child : folder.getChildItems()) {
            assertEquals(Constant.ItemState.InFolder, child.getState());
            assertEquals(Constant.ItemLocation.Folder, child.getLocation());
        }
        // Both apps now live only in the folder, so neither label is found in the home grids.
        assertNull(HomeTouch.find(home, "Music"));
        assertNull(HomeTouch.find(home, "Mail"));
        assertEquals(mailCellAtDrop, new Point(folder.getX(), folder.getY()));
    }

    @Test
    public void droppingAnIconOnAFolderAddsIt() {
        View folderView = musicOnMail();
        View notes = HomeTouch.find(home, "Notes");
        HomeTouch.pickUp(home, notes);
        HomeTouch.dropOn(home, folderView);
        Item folder = stored((Item) folderView.getTag());
        assertEquals(3, folder.getChildItems().size());
        // The new child is recognised by its package rather than by its label.
        assertTrue(folder.getChildItems().stream().anyMatch(i -> "com.example.notes".equals(i.getPackageName())));
        assertNull(HomeTouch.find(home, "Notes"));
    }

    @Test
    public void tapOnAFolderOpensItAndATapInsideStartsTheApp() {
        View folderView = musicOnMail();
        home.exitEditMode();
        LauncherHost.idle(500);
        folderView.performClick();
        LauncherHost.idle(800);
        assertEquals(View.VISIBLE, home.binding.folderView.getVisibility());
        View mail = HomeTouch.find(home.binding.folderView.folderAdapter._pages.get(0), "Mail");
        assertNotNull(mail);
        // Clears the queue so the next started activity can only come from the tap inside the
        // folder.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        mail.performClick();
        LauncherHost.idle(500);
        assertEquals("com.example.mail", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void aFolderOfTenHasTwoPagesThatFollowTheFinger() {
        View folderView = musicOnMail();
        Item folder = (Item) folderView.getTag();
        // Each round picks the last APP view on the current page and drops it on the folder,
        // adding one child, until there are ten. The loop fails if the page runs out of apps
        // first.
        while (folder.getChildItems().size() < 10) {
            View next = null;
            for (View v : home.binding.desktop.getCurrentPage().getAllCells()) {
                if (((Item) v.getTag()).getType() == Constant.ItemType.APP) next = v;
            }
            // Edit mode is still on from musicOnMail, which is why a long press is enough here.
            HomeTouch.longPress(home, next); // in edit mode a long-press picks the icon up at once
            HomeTouch.dropOn(home, folderView);
        }
        assertEquals(10, stored(folder).getChildItems().size());
        home.exitEditMode();
        LauncherHost.idle(500);
        folderView.performClick();
        LauncherHost.idle(800);
        // Ten children give two pages, with one child on the second, so the first page holds nine.
        assertEquals(2, home.binding.folderView.folderAdapter._pages.size());
        assertEquals(1, home.binding.folderView.folderAdapter._pages.get(1).getAllCells().size());
        View pager = home.binding.folderView.binding.vp;
        float[] from = HomeTouch.centre(pager);
        // A press and then six moves, 16 ms apart and 20 px further left each time, move the
        // finger 120 px left in all; a positive scrollX shows the pager follows it.
        HomeTouch.touch(home, android.view.MotionEvent.ACTION_DOWN, from);
        for (int i = 1; i <= 6; i++) {
            HomeTouch.hold(16);
            HomeTouch.touch(home, android.view.MotionEvent.ACTION_MOVE, new float[]{from[0] - 20 * i, from[1]});
        }
        assertTrue(pager.getScrollX() > 0);
    }

    @Test
    public void draggingOneOfTwoOutCollapsesTheFolder() {
        View folderView = musicOnMail();
        Item folder = (Item) folderView.getTag();
        home.exitEditMode();
        LauncherHost.idle(500);
        folderView.performClick();
        LauncherHost.idle(800);
        View mail = HomeTouch.find(home.binding.folderView.folderAdapter._pages.get(0), "Mail");
        Item mailItem = (Item) mail.getTag();
        float[] from = HomeTouch.centre(mail);
        HomeTouch.pickUp(home, mail);
        CellContainer page = home.binding.desktop.getCurrentPage();
        Point free = page.findFreeSpaces(1, 1, true).get(0);
        // out of the open folder's pages (it closes), then onto a free desktop cell
        int[] vp = new int[2];
        home.binding.folderView.binding.vp.getLocationInWindow(vp);
        // A point 40 px above the top of the folder's pager, outside its pages, where holding for
        // 500 ms closes the folder.
        float[] out = {from[0], vp[1] - 40};
        HomeTouch.moveTo(home, from, out);
        HomeTouch.hold(500);
        HomeTouch.dropAt(home, out, HomeTouch.cell(page, free.x, free.y));
        // A folder left with one app is deleted from the database.
        assertNull(DatabaseManager.get().getItem(folder.getId()));
        Item music = null;
        // Music is found as the view on the page with Music's package, and its stored row must
        // match where that view is.
        for (View v : page.getAllCells()) {
            if (v.getTag() instanceof Item && "com.example.music".equals(((Item) v.getTag()).getPackageName())) music = (Item) v.getTag();
        }
        assertNotNull(music);
        Item musicRow = stored(music);
        assertEquals(Constant.ItemState.Visible, musicRow.getState());
        assertEquals(Constant.ItemLocation.Desktop, musicRow.getLocation());
        // The stored cell equals the cell the on-screen Music item reports.
        assertEquals(new Point(music.getX(), music.getY()), new Point(musicRow.getX(), musicRow.getY()));
        Item mailRow = stored(mailItem);
        assertEquals(Constant.ItemLocation.Desktop, mailRow.getLocation());
        assertEquals(Constant.ItemState.Visible, mailRow.getState());
    }

    @Test
    public void renameFromThePopupIsStoredWhenTheFolderCloses() {
        View folderView = musicOnMail();
        home.exitEditMode();
        LauncherHost.idle(500);
        HomeTouch.popup(home, folderView);
        // Opens the folder through the popup's Rename row, which must be found, and the folder
        // view must then be showing.
        assertTrue(HomeTouch.popupRow(home.getString(com.braletor.os.launcher.R.string.popup_item_title_rename)));
        assertEquals(View.VISIBLE, home.binding.folderView.getVisibility());
        home.binding.folderView.binding.tvName.setText("Listen");
        // Going back closes the folder, and only then is the typed name expected in the stored
        // row.
        home.onBackPressed();
        LauncherHost.idle(800);
        assertEquals("Listen", stored((Item) folderView.getTag()).getLabelIT());
    }
}
