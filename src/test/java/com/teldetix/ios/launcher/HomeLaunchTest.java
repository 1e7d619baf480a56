/*
 * Checks each way Home launches something: a desktop icon, a dock icon, the Go key in Search, an
 * App Library search row, an intent shortcut, a pinned shortcut and a dynamic shortcut in the
 * long-press popup. Every test runs on a freshly booted device with Home started and settled, and
 * the process is ended afterwards. Launches are read from the application's shadow after a short
 * idle. SystemLauncherApps is installed as a shadow for launches that go through LauncherApps.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;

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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** Home-screen job 1: launching apps and shortcuts, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SystemLauncherApps.class)
public class HomeLaunchTest {
    /**
     * The component the tests expect a Mail launch to start.
     */
    private static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.InboxActivity");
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

    /**
     * Idles 500 ms first so the launch posted by the click has run. Reading the Application's
     * shadow catches starts made through any context. Each call removes the intent it returns.
     */
    private Intent nextStarted() {
        LauncherHost.idle(500);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapOnDesktopIconStartsTheAppAndCountsItAsOpened() {
        View mail = HomeTouch.find(home, "Mail");
        mail.performClick();
        assertEquals(MAIL, nextStarted().getComponent());
        // A desktop launch must also be saved as a recent open, so the open suggestions must
        // include the mail package.
        ArrayList<App> opened = DatabaseManager.get().getSuggestionApps(8, Constant.RecentState.OPEN);
        assertTrue(opened.stream().anyMatch(a -> a.getPackageName().equals("com.example.mail")));
    }

    @Test
    public void tapOnDockIconStartsTheApp() {
        // the dock's first-launch layout holds the device's phone, camera... apps
        View inDock = home.binding.dock.getAllCells().get(0);
        // The package is read from the cell's item before the click, so the test holds for
        // whatever app the dock layout put first.
        String pkg = ((Item) inDock.getTag()).getPackageName();
        inDock.performClick();
        assertEquals(pkg, nextStarted().getComponent().getPackageName());
    }

    @Test
    public void goKeyInSearchStartsTheFirstResult() {
        CellContainer page = home.binding.desktop.getCurrentPage();
        // Taking cell (2,1) and dragging 200 px straight down is the pull-down that opens Search.
        float[] top = HomeTouch.cell(page, 2, 1);
        HomeTouch.swipe(home, top, new float[]{top[0], top[1] + 200}, 200);
        assertEquals(View.VISIBLE, home.binding.searchHome.getVisibility());
        // "Mai" is a prefix of Mail, so Mail is expected first. The 1000 ms idle lets the results
        // fill before Go is sent.
        home.binding.searchHome.binding.etSearch.setText("Mai");
        LauncherHost.idle(1000);
        home.binding.searchHome.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(MAIL, nextStarted().getComponent());
    }

    @Test
    public void appLibrarySearchRowStartsTheApp() {
        CellContainer page = home.binding.desktop.getCurrentPage();
        // Dragging from column 3 to column 0 of row 2 swipes the desktop leftwards, which brings
        // in the App Library.
        HomeTouch.swipe(home, HomeTouch.cell(page, 3, 2), HomeTouch.cell(page, 0, 2), 150);
        assertEquals(View.VISIBLE, home.binding.appLibrary.getVisibility());
        // The header is tapped first to bring up the library's search field.
        home.binding.appLibrary.binding.flHeader.performClick();
        home.binding.appLibrary.binding.etSearch.setText("Mail");
        LauncherHost.idle(1000);
        View row = home.binding.appLibrary.binding.rcView.getChildAt(0);
        // The click goes to the llApp view inside the first result row, not to the row itself.
        row.findViewById(com.braletor.os.launcher.R.id.llApp).performClick();
        assertEquals(MAIL, nextStarted().getComponent());
    }

    @Test
    public void tapOnHomeShortcutStartsItsIntent() {
        Intent compose = new Intent("com.example.mail.COMPOSE").setPackage("com.example.mail");
        // An intent shortcut keeps its own Intent, so the started intent's action identifies it.
        Item shortcut = Item.newShortcutItem(compose, "Compose");
        home.binding.desktop.addItemAutoDesktop(shortcut);
        LauncherHost.idle(500);
        HomeTouch.find(home, "Compose").performClick();
        assertEquals("com.example.mail.COMPOSE", nextStarted().getAction());
    }

    @Test
    public void tapOnPinnedHomeShortcutStartsItThroughLauncherApps() throws Exception {
        ShortcutInfo info = shortcut("inbox_work", "Work inbox", "com.example.mail.WORK", 2 /* pinned */);
        home.binding.desktop.addItemAutoDesktop(Item.newShortcutItem(info, "Work inbox"));
        LauncherHost.idle(500);
        HomeTouch.find(home, "Work inbox").performClick();
        // A pinned shortcut is started through LauncherApps, and the started intent must carry its
        // id as the shortcut_id extra.
        assertEquals("inbox_work", nextStarted().getStringExtra("shortcut_id"));
    }

    /** A shortcut the mail app published (flags: hidden ShortcutInfo FLAG_DYNAMIC 1 / FLAG_PINNED 2). */
    private ShortcutInfo shortcut(String id, String label, String action, int flags) throws Exception {
        // Building in the mail app's package context makes the shortcut belong to
        // com.example.mail.
        Context mailContext = app.createPackageContext("com.example.mail", 0);
        ShortcutInfo info = new ShortcutInfo.Builder(mailContext, id).setShortLabel(label)
                .setActivity(MAIL).setIntent(new Intent(action)).build();
        // addFlags is hidden, so it is called through reflection with int as its parameter type.
        ReflectionHelpers.callInstanceMethod(info, "addFlags", ReflectionHelpers.ClassParameter.from(int.class, flags));
        // Registering with the LauncherApps shadow makes the shortcut visible to lookups Home
        // makes.
        shadowOf((LauncherApps) app.getSystemService(Context.LAUNCHER_APPS_SERVICE)).addDynamicShortcut(info);
        return info;
    }

    @Test
    public void dynamicShortcutInLongPressPopupStartsTheShortcut() throws Exception {
        shortcut("new_message", "New message", "com.example.mail.NEW", 1 /* dynamic */);
        View mail = HomeTouch.find(home, "Mail");
        // Pressing long and then lifting at the icon's centre opens the popup, and only then can
        // its "New message" row be tapped.
        HomeTouch.longPress(home, mail);
        HomeTouch.touch(home, android.view.MotionEvent.ACTION_UP, HomeTouch.centre(mail));
        assertTrue(HomeTouch.popupRow("New message"));
        Intent started = nextStarted();
        assertEquals("com.example.mail.NEW", started.getAction());
        assertEquals("new_message", started.getStringExtra("shortcut_id"));
    }
}
