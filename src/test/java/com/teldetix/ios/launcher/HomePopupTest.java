/*
 * Exercises the rows of an item's long-press popup: edit label and icon, remove from Home,
 * uninstall, delete a shortcut or widget, hide, app info, share, and locate or add to Home from
 * Search. The screen is fixed at 360x780 dp so grid and swipe coordinates repeat between runs.
 * Each test opens the popup through HomeTouch and taps the row named by a string resource. It then
 * checks the database row, the desktop views, the next started activity or the latest toast.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.braletor.os.launcher.R;
import com.teldetix.ios.launcher.manager.DatabaseManager;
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

/** Home-screen job 4: the rows of an item's long-press popup, each run as the user taps it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp", shadows = SystemLauncherApps.class)
public class HomePopupTest {
    private Application app;
    private Home home;

    @After
    public void end() {
        HomeTouch.endProcess();
    }

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        LauncherHost.bootDevice();
        home = LauncherHost.startHome().get();
        HomeTouch.settle(home);
    }

    /** Long-presses the desktop icon with this label and taps the popup row named by the string id. */
    private Item popupRow(String label, int row) {
        View v = HomeTouch.find(home, label);
        HomeTouch.popup(home, v);
        assertTrue(HomeTouch.popupRow(home.getString(row)));
        return (Item) v.getTag();
    }

    private Item stored(Item item) {
        // Idles 500 ms so the popup action's write has landed. getItem gives null once the row is
        // deleted, which the removal tests assert.
        LauncherHost.idle(500);
        return DatabaseManager.get().getItem(item.getId());
    }

    private Intent nextStarted() {
        LauncherHost.idle(500);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void editRenamesTheIcon() {
        Item mail = popupRow("Mail", R.string.popup_item_title_edit);
        home.binding.overlayHome.binding.editEtLabel.setText("Post");
        // Saving must store the new label and redraw the icon under it.
        home.binding.overlayHome.binding.editTvSave.performClick();
        LauncherHost.idle(1000);
        assertEquals("Post", stored(mail).getLabelIT());
        assertNotNull(HomeTouch.find(home, "Post"));
    }

    @Test
    public void editTakesAnotherAppsIconAndSavesItAsTheAppsIcon() {
        Item mail = popupRow("Mail", R.string.popup_item_title_edit);
        // Tapping the icon opens a popup window listing apps. Its rlApp row starts a picker for a
        // result with the "home" extra set.
        home.binding.overlayHome.binding.editIvIcon.performClick();
        LauncherHost.idle(300);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rlApp).performClick();
        Intent select = shadowOf(home).getNextStartedActivityForResult().intent;
        assertTrue(select.getBooleanExtra("home", false));
        // Replying RESULT_OK with Maps' package and class hands Maps' icon to the edit overlay.
        shadowOf(home).receiveResult(select, Activity.RESULT_OK, new Intent()
                .putExtra("packageName", "com.example.maps").putExtra("className", "com.example.maps.MapActivity"));
        home.binding.overlayHome.binding.editTvSave.performClick();
        // Tool.saveIcon's file (Tool.getIconFile reads it back)
        java.io.File icon = new java.io.File(app.getFilesDir(), "icons/com.example.mail_com.example.mail.InboxActivity.png");
        // The file is named after Mail's package and activity, not Maps', because the chosen icon
        // is saved as Mail's own. The test waits up to 3000 ms for it.
        assertTrue(LauncherHost.waitFor(icon::exists, 3000));
    }

    @Test
    public void removeFromHomeKeepsTheRowHidden() {
        Item maps = popupRow("Maps", R.string.popup_item_title_remove);
        // The neutral button keeps the row in the HiddenHome state while the icon leaves the
        // desktop.
        HomeTouch.dialogButton(R.id.tvNeutral);
        assertEquals(Constant.ItemState.HiddenHome, stored(maps).getState());
        assertNull(HomeTouch.find(home, "Maps"));
    }

    @Test
    public void deleteAsksTheSystemToUninstall() {
        popupRow("Maps", R.string.popup_item_title_remove);
        // For an app, the positive button asks the system to uninstall it through a package: URI.
        HomeTouch.dialogButton(R.id.tvPositive);
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.maps", uninstall.getDataString());
    }

    @Test
    public void removingAShortcutOrAWidgetDeletesItsRow() {
        // Neither item belongs to an installed app, so Remove's positive button deletes its row
        // outright.
        Item shortcut = Item.newShortcutItem(new Intent("com.example.mail.COMPOSE"), "Compose");
        Item battery = Item.newWGCItem(Constant.WGCTYPE.Battery22);
        home.binding.desktop.addItemAutoDesktop(shortcut);
        home.binding.desktop.addItemAutoDesktop(battery);
        LauncherHost.idle(1000);
        HomeTouch.hold(500);
        popupRow("Compose", R.string.popup_item_title_remove);
        HomeTouch.dialogButton(R.id.tvPositive);
        assertNull(stored(shortcut));
        assertNull(HomeTouch.find(home, "Compose"));

        View widget = null;
        // The widget may have been placed on any page, so every page is searched for the view
        // whose tag is the very Item object added.
        for (CellContainer page : home.binding.desktop._pages) {
            for (View v : page.getAllCells()) if (v.getTag() == battery) widget = v;
        }
        // Turns to the widget's page without animation so the touch coordinates fall on it.
        home.binding.desktop.setCurrentItem(battery.getPage(), false);
        HomeTouch.hold(300);
        HomeTouch.longPress(home, widget);
        HomeTouch.hold(android.view.ViewConfiguration.getLongPressTimeout()); // a widget's long press is twice as long
        HomeTouch.touch(home, android.view.MotionEvent.ACTION_UP, HomeTouch.centre(widget));
        assertTrue(HomeTouch.popupRow(home.getString(R.string.popup_item_title_remove)));
        HomeTouch.dialogButton(R.id.tvPositive);
        assertNull(stored(battery));
        // A null parent shows the widget view was taken out of its page.
        assertNull(widget.getParent());
    }

    @Test
    public void hideAppStoresItAndTakesItOffHome() {
        Item maps = popupRow("Maps", R.string.popup_item_title_hide_app);
        // Hide records the package and activity as hidden and deletes the desktop row.
        assertTrue(DatabaseManager.get().hideCheck("com.example.maps", "com.example.maps.MapActivity"));
        assertNull(stored(maps));
        assertNull(HomeTouch.find(home, "Maps"));
    }

    @Test
    public void appInfoOpensTheSystemsDetailsScreen() {
        popupRow("Maps", R.string.popup_item_title_app_info);
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.maps", details.getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        popupRow("Maps", R.string.popup_item_title_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's inner intent must carry the store details link for the package as its
        // text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.maps", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Opens Search with a pull-down on the desktop and types the query. */
    private void search(String query) {
        // Same pull-down that opens Search; the 1000 ms idle and 300 ms hold let the results list
        // fill.
        CellContainer page = home.binding.desktop.getCurrentPage();
        float[] top = HomeTouch.cell(page, 2, 1);
        HomeTouch.swipe(home, top, new float[]{top[0], top[1] + 200}, 200);
        home.binding.searchHome.binding.etSearch.setText(query);
        LauncherHost.idle(1000);
        HomeTouch.hold(300);
    }

    /** Long-presses the first Search result (its row's long-click listener) and taps the popup row. */
    private void firstResultPopupRow(int row) {
        androidx.recyclerview.widget.RecyclerView list = home.binding.searchHome.binding.appsRcView;
        // Calls the row's long-click listener directly instead of building a touch sequence.
        list.getChildAt(0).performLongClick();
        LauncherHost.idle(500);
        assertTrue(HomeTouch.popupRow(home.getString(row)));
    }

    @Test
    public void locateFromSearchNamesTheFolderTheAppIsIn() {
        // Dropping Music onto Mail makes a folder holding both, and leaving edit mode settles the
        // desktop.
        HomeTouch.pickUp(home, HomeTouch.find(home, "Music"));
        HomeTouch.dropOn(home, HomeTouch.find(home, "Mail"));
        home.exitEditMode();
        LauncherHost.idle(500);
        String folder = null;
        // The folder's label is read from the current page; if several folders exist, the last one
        // found wins.
        for (View v : home.binding.desktop.getCurrentPage().getAllCells()) {
            if (((Item) v.getTag()).getType() == Constant.ItemType.FOLDER) folder = ((Item) v.getTag()).getLabelIT();
        }
        assertNotNull(folder);
        search("Mail");
        firstResultPopupRow(R.string.popup_item_title_locate);
        // Locate closes Search and shows a toast made of "Mail", the in-folder text and the folder
        // label, joined by spaces.
        assertFalse(home.binding.searchHome.getVisibility() == View.VISIBLE);
        assertEquals("Mail " + home.getString(R.string.popup_item_edit_search_toast_in_folder) + " " + folder,
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToHomeFromSearchPutsARemovedAppBack() {
        // Removing first leaves a HiddenHome row, so Add to Home must make that same row Visible
        // on the Desktop again.
        Item maps = popupRow("Maps", R.string.popup_item_title_remove);
        HomeTouch.dialogButton(R.id.tvNeutral);
        search("Maps");
        firstResultPopupRow(R.string.popup_item_title_add_to_home);
        Item row = stored(maps);
        assertEquals(Constant.ItemState.Visible, row.getState());
        assertEquals(Constant.ItemLocation.Desktop, row.getLocation());
        assertNotNull(HomeTouch.find(home, "Maps"));
    }
}
