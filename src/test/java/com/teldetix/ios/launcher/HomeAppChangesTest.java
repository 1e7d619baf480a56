/*
 * Drives a running Home under Robolectric through app installs, removals and updates, pinned
 * shortcut and widget requests, legacy install-shortcut broadcasts and notification badge counts.
 * It then checks both the views on the desktop and dock and the rows DatabaseManager stores. Every
 * test calls boot, then causes the change the way the platform would: through LauncherApps
 * callbacks read by reflection from AppManager, a ConfirmPinActivity built with a PinItemRequest,
 * a sent broadcast, or the notification listener service. Results arrive asynchronously, so tests
 * wait or idle before they assert. LauncherReset.reset runs once before the class and
 * LauncherReset.afterTest runs after every test.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;
import android.widget.TextView;

import com.braletor.os.launcher.R;
import com.google.common.collect.Multimap;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.service.NotificationListenerExt;
import com.teldetix.ios.launcher.ui.activity.ConfirmPinActivity;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.widget.AppItemView;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/**
 * Jobs 9-11 of the home screen: apps installed, removed and updated while Home runs; a shortcut
 * pinned from another app (ConfirmPinActivity) or sent by the legacy broadcast (ShortcutReceiver);
 * the rules of notification badges (service/NotificationBadgesTest shows them on icons and folders).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAppChangesTest {
    /**
     * Package and launcher activity of the Chat app that tests install themselves; CHAT is also
     * one of the two Social apps and the package uninstalled from the folder.
     */
    private static final String CHAT = "com.example.chat";
    private static final String CHAT_MAIN = "com.example.chat.ChatActivity";

    @BeforeClass
    public static void freshProcess() {
        // Runs once, before any test in the class, to give the whole class a fresh launcher
        // process.
        LauncherReset.reset();
    }

    @After
    public void tearDown() {
        // Runs after every test, so each test's changes are cleared before the next one boots Home
        // again.
        LauncherReset.afterTest();
    }

    /**
     * Boots the device, starts Home and waits for an icon labelled Mail to appear, so tests begin
     * with a laid-out desktop. The result of waitFor is ignored here, so if Mail never appears the
     * test's own later assertions are what fail.
     */
    private Home boot() {
        LauncherHost.bootDevice();
        ActivityController<Home> controller = LauncherHost.startHome();
        LauncherHost.waitFor(() -> homeView(controller.get(), "Mail") != null, 10_000);
        return controller.get();
    }

    private static LauncherApps launcherApps() {
        // The application's LauncherApps service; tests pass it to shadowOf to announce package
        // additions the way the system would.
        return (LauncherApps) RuntimeEnvironment.getApplication().getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    /** The desktop or dock view whose item has this label, or null. */
    static AppItemView homeView(Home home, String label) {
        // The pages are copied into a new list so that adding the dock does not change the
        // desktop's own _pages list.
        ArrayList<CellContainer> grids = new ArrayList<>(home.binding.desktop._pages);
        grids.add(home.binding.dock);
        for (CellContainer grid : grids) {
            for (View v : grid.getAllCells()) {
                // Only AppItemView cells are matched; widgets and other cells are skipped. Desktop
                // pages are searched before the dock, so if two items share a label the desktop
                // one is returned.
                if (v instanceof AppItemView && label.equals(((AppItemView) v).getLabel())) {
                    return (AppItemView) v;
                }
            }
        }
        return null;
    }

    private static Item storedShortcut(String label) {
        // Returns the first stored item that is a SHORTCUT with exactly this label, or null if
        // there is none.
        for (Item item : DatabaseManager.get().getAllItems(true)) {
            if (item.getType() == Constant.ItemType.SHORTCUT && label.equals(item.getLabelIT())) return item;
        }
        return null;
    }

    private static int iconColor(android.graphics.drawable.Drawable d) {
        // Draws the drawable into a 48x48 ARGB bitmap and reads its centre pixel (24,24). An icon
        // made from solid(Color.RED) therefore reads back as Color.RED, even if the launcher masks
        // the icon's corners.
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 48, 48);
        d.draw(new android.graphics.Canvas(b));
        return b.getPixel(24, 24);
    }

    private static Bitmap solid(int color) {
        // A 32x32 bitmap filled with one colour; it is the icon of the test shortcuts, and
        // iconColor checks for the same colour.
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Two apps of one platform category, which the first-launch layout puts in a folder ("Social"). */
    private static void installSocialApps() {
        LauncherHost.installApp(CHAT, CHAT_MAIN, "Chat");
        LauncherHost.installApp("com.example.friends", "com.example.friends.FeedActivity", "Friends");
        // The category is written into the package manager's stored package info after install. It
        // must be set before boot so that Home's first layout sees both apps as social and groups
        // them.
        for (String pkg : new String[]{CHAT, "com.example.friends"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                    .applicationInfo.category = ApplicationInfo.CATEGORY_SOCIAL;
        }
    }

    private static Item storedFolder() {
        // Returns the first stored FOLDER item, or null. Tests that use it have at most one
        // folder, so "first" is the folder.
        for (Item item : DatabaseManager.get().getAllItems(false)) {
            if (item.getType() == Constant.ItemType.FOLDER) return item;
        }
        return null;
    }

    @Test
    public void newAppIsPlacedOnHomeAndListedAsRecentlyAdded() {
        Home home = boot();
        LauncherHost.installApp(CHAT, CHAT_MAIN, "Chat");
        // The activities are published before the package is announced, so the launcher finds
        // Chat's activity when it reacts to the add.
        LauncherHost.publishLauncherActivities(CHAT);
        // Announces the added package through the shadow, which reaches the launcher's registered
        // LauncherApps callback.
        shadowOf(launcherApps()).notifyPackageAdded(CHAT);

        assertTrue(LauncherHost.waitFor(() -> homeView(home, "Chat") != null, 5_000));
        App chat = AppManager.get().findApp(CHAT, CHAT_MAIN);
        // The stored item is found by the app's launch intent, so this checks where the new icon
        // was saved, not only where it is shown.
        Item stored = DatabaseManager.get().getItem(chat.getIntent());
        assertEquals(Constant.ItemLocation.Desktop, stored.getLocation());
        // The recent-added list is updated asynchronously, so it is polled rather than checked
        // once.
        assertTrue(LauncherHost.waitFor(() ->
                DatabaseManager.get().getRecentAddedApps(8).contains(chat), 5_000));
    }

    @Test
    public void removedAppsLeaveDesktopAndFolder() {
        // Installed before boot, so the first layout makes a folder that holds Chat and Friends.
        installSocialApps();
        Home home = boot();
        Item folder = storedFolder();
        assertEquals(2, folder.getChildItems().size());
        App mail = AppManager.get().findApp("com.example.mail", "com.example.mail.InboxActivity");
        assertNotNull(DatabaseManager.get().getItem(mail.getIntent()));

        // Mail is a plain home icon and Chat sits in the folder, so these two removals cover both
        // cases; both are for the owner's profile.
        uninstall("com.example.mail", Process.myUserHandle());
        uninstall(CHAT, Process.myUserHandle());

        assertTrue(LauncherHost.waitFor(() -> homeView(home, "Mail") == null, 5_000));
        assertTrue(LauncherHost.waitFor(() -> DatabaseManager.get().getItem(mail.getIntent()) == null, 5_000));
        assertNull(AppManager.get().findApp("com.example.mail", "com.example.mail.InboxActivity"));
        // The folder left with one app collapses into that app.
        assertTrue(LauncherHost.waitFor(() -> storedFolder() == null, 5_000));
        // Friends, the app left over when the folder collapses, is shown on its own on the home
        // screen.
        assertNotNull(homeView(home, "Friends"));
    }

    @Test
    public void appRemovedFromAWorkProfileStaysForTheOwner() {
        // User 10 is added as a second profile, and Mail's activities are published for it as well
        // as for the owner.
        UserHandle work = UserHandle.of(10);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UserManager.class)).addUserProfile(work);
        LauncherHost.installApp("com.example.mail", "com.example.mail.InboxActivity", "Mail");
        LauncherHost.publishLauncherActivities("com.example.mail", work);
        Home home = boot();
        App mail = AppManager.get().findApp("com.example.mail", "com.example.mail.InboxActivity");

        uninstall("com.example.mail", work);
        // A fixed idle is used because the test expects nothing to change, so there is no
        // condition to wait for.
        LauncherHost.idle(1000);

        // All three checks show that removing Mail from the work profile leaves the owner's Mail
        // on screen, stored and known to AppManager.
        assertNotNull(homeView(home, "Mail"));
        assertNotNull(DatabaseManager.get().getItem(mail.getIntent()));
        assertNotNull(AppManager.get().findApp("com.example.mail", "com.example.mail.InboxActivity"));
    }

    /** As the system uninstalls a package from one profile: its activities leave LauncherApps, then the launcher is told. */
    private static void uninstall(String pkg, UserHandle user) {
        // Robolectric's ShadowLauncherApps keeps the published activities in a static Multimap
        // keyed by user. Multimap.get returns a view, so removeIf drops only this user's
        // activities of pkg from the shadow itself.
        Multimap<UserHandle, LauncherActivityInfo> published = ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "activityList");
        published.get(user).removeIf(info -> pkg.equals(info.getComponentName().getPackageName()));
        // The callback AppManager registered is read from its private field and called directly,
        // after the activities are gone, so any re-query the launcher makes already misses them.
        LauncherApps.Callback callback = ReflectionHelpers.getField(AppManager.get(), "callback");
        callback.onPackageRemoved(pkg, user);
    }

    @Test
    public void updatedAppRefreshesItsIcon() throws Exception {
        Home home = boot();
        AppItemView maps = homeView(home, "Maps");
        // The old drawable is kept so the wait below can compare by reference.
        android.graphics.drawable.Drawable before = maps.getIcon();
        LauncherApps.Callback callback = ReflectionHelpers.getField(AppManager.get(), "callback");

        // Calls the registered callback as the system does after a package update; no package data
        // changes, so only a refresh of the icon can be observed.
        callback.onPackageChanged("com.example.maps", Process.myUserHandle());

        // Passes only when the view holds a different Drawable object; the same object redrawn
        // would not count.
        assertTrue(LauncherHost.waitFor(() -> maps.getIcon() != before, 5_000));
        // The refresh reuses the existing view instead of building a new one.
        assertTrue(homeView(home, "Maps") == maps);
    }

    /** A pinned shortcut request carrying a red icon, as the system hands it to the launcher. */
    private static Intent pinRequest(boolean[] accepted) {
        // The shortcut has id "compose", label "Compose", Mail's inbox as its activity, a SENDTO
        // intent for Mail's package, and a solid red icon.
        Context context = RuntimeEnvironment.getApplication();
        ShortcutInfo si = new ShortcutInfo.Builder(context, "compose")
                .setShortLabel("Compose")
                .setActivity(new ComponentName("com.example.mail", "com.example.mail.InboxActivity"))
                .setIntent(new Intent(Intent.ACTION_SENDTO).setPackage("com.example.mail"))
                .setIcon(Icon.createWithBitmap(solid(Color.RED)))
                .build();
        // A stub of the system's request. accept records the call in accepted[0] so the test can
        // see that the launcher accepted; there is no widget info, no extras and no binder.
        IPinItemRequest inner = new IPinItemRequest() {
            public boolean isValid() { return true; }
            public boolean accept(Bundle options) { accepted[0] = true; return true; }
            public ShortcutInfo getShortcutInfo() { return si; }
            public android.appwidget.AppWidgetProviderInfo getAppWidgetProviderInfo() { return null; }
            public Bundle getExtras() { return null; }
            public IBinder asBinder() { return null; }
        };
        // Wrapped as a shortcut-type PinItemRequest in the extra and action the system uses when
        // it asks the launcher to confirm a pinned shortcut.
        return new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST,
                        new LauncherApps.PinItemRequest(inner, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
    }

    @Test
    public void pinnedShortcutIsPlacedWithItsOwnIcon() {
        Home home = boot();
        // A one-element array, so that the anonymous request class can record the call in a
        // variable the test can read.
        boolean[] accepted = {false};
        ActivityController<ConfirmPinActivity> pin = Robolectric.buildActivity(ConfirmPinActivity.class, pinRequest(accepted)).setup();
        LauncherHost.idle(500);

        // Taps the Add button of the confirm screen; the launcher is then expected to accept the
        // request and finish the activity.
        pin.get().findViewById(R.id.tvAdd).performClick();
        LauncherHost.idle(1000);

        assertTrue(accepted[0]);
        assertTrue(pin.get().isFinishing());
        Item stored = storedShortcut("Compose");
        assertNotNull(stored);
        // The shortcut's id, "compose", is kept as the stored shortcut value.
        assertEquals("compose", stored.getShortcutValue());
        // The shortcut shows the red icon it was pinned with, on screen and after a reload.
        assertEquals(Color.RED, iconColor(homeView(home, "Compose").getIcon()));
        // The item is read back from the database by id, so this checks the stored icon as well as
        // the one on screen.
        assertEquals(Color.RED, iconColor(DatabaseManager.get().getItem(stored.getId()).getIconIT()));
    }

    @Test
    public void pinnedWidgetIsBoundOnceAllowedAndPlaced() {
        // The widget provider is installed before boot, and its info is what the stub request
        // hands out.
        AppWidgetProviderInfo info = HomeWidgetsTest.installNowPlayingWidget();
        Home home = boot();
        boolean[] accepted = {false};
        // The same stub as pinRequest, but it carries widget provider info and no shortcut.
        IPinItemRequest inner = new IPinItemRequest() {
            public boolean isValid() { return true; }
            public boolean accept(Bundle options) { accepted[0] = true; return true; }
            public ShortcutInfo getShortcutInfo() { return null; }
            public AppWidgetProviderInfo getAppWidgetProviderInfo() { return info; }
            public Bundle getExtras() { return null; }
            public IBinder asBinder() { return null; }
        };
        Intent request = new Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST,
                new LauncherApps.PinItemRequest(inner, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET));
        ActivityController<ConfirmPinActivity> pin = Robolectric.buildActivity(ConfirmPinActivity.class, request).setup();
        LauncherHost.idle(500);
        // The confirm screen shows the provider's label before anything is added.
        assertEquals("Now playing", ((TextView) pin.get().findViewById(R.id.tvLabel)).getText().toString());

        pin.get().findViewById(R.id.tvAdd).performClick();
        LauncherHost.idle(500);

        assertTrue(accepted[0]);
        // After accepting, Home starts ACTION_APPWIDGET_BIND for a result to ask for bind
        // permission. The id comes from its extras, and -1 means the extra was missing.
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, ask.getAction());
        int id = ask.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // Plays the user granting permission: the shadow binds the id to the provider, then
        // RESULT_OK is delivered back to Home carrying the same id.
        shadowOf(AppWidgetManager.getInstance(home)).bindAppWidgetId(id, HomeWidgetsTest.NOW_PLAYING);
        shadowOf(home).receiveResult(ask, android.app.Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        LauncherHost.idle(500);
        // The first stored widget row holds the id that was bound.
        assertEquals(id, HomeWidgetsTest.stored(Constant.ItemType.WIDGET).get(0).getWidgetValue());
    }

    @Test
    public void pinnedShortcutUpdateRefreshesLabelAndIcon() {
        Home home = boot();
        // First pins the red "Compose" shortcut, exactly as in
        // pinnedShortcutIsPlacedWithItsOwnIcon.
        ActivityController<ConfirmPinActivity> pin = Robolectric.buildActivity(ConfirmPinActivity.class, pinRequest(new boolean[1])).setup();
        LauncherHost.idle(500);
        pin.get().findViewById(R.id.tvAdd).performClick();
        LauncherHost.idle(1000);
        // It keeps the same id, "compose", so it matches the pinned shortcut, but it has a new
        // label and a blue icon.
        ShortcutInfo renamed = new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "compose")
                .setShortLabel("New mail")
                .setActivity(new ComponentName("com.example.mail", "com.example.mail.InboxActivity"))
                .setIntent(new Intent(Intent.ACTION_SENDTO).setPackage("com.example.mail"))
                .setIcon(Icon.createWithBitmap(solid(Color.BLUE)))
                .build();

        // What AppManager's onShortcutsChanged hands Home after it re-queries the pinned shortcut
        // (Robolectric's LauncherApps answers only queries for dynamic shortcuts).
        AppManager.AppManagerListener listener = ReflectionHelpers.getField(AppManager.get(), "appManagerListener");
        // Posted to the UI thread because the listener updates Home's views.
        home.runOnUiThread(() -> listener.shortcutUpdated(renamed));
        LauncherHost.idle(500);

        AppItemView view = homeView(home, "New mail");
        assertNotNull(view);
        assertEquals(Color.BLUE, iconColor(view.getIcon()));
        // The database write is polled because it may land after the view has changed.
        assertTrue(LauncherHost.waitFor(() -> storedShortcut("New mail") != null, 5_000));
    }

    @Test
    public void legacyInstallShortcutBroadcastPlacesShortcut() {
        Home home = boot();
        // An explicit component, so the test can check that the stored shortcut keeps it.
        Intent target = new Intent(Intent.ACTION_VIEW).setComponent(new ComponentName("com.example.notes", "com.example.notes.NotesActivity"));
        // The old install-shortcut broadcast carries its name, target intent and icon bitmap as
        // extras.
        Intent broadcast = new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Shopping list")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, target)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, solid(Color.GREEN));

        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        LauncherHost.idle(500);

        Item stored = storedShortcut("Shopping list");
        assertNotNull(stored);
        // Only the component is compared; the intent's action is not checked.
        assertEquals(target.getComponent(), stored.getIntent().getComponent());
        assertEquals(Color.GREEN, iconColor(homeView(home, "Shopping list").getIcon()));
    }

    @Test
    public void legacyShortcutWithNoComponentStaysWhenHomeStartsAgain() {
        boot();
        // An intent with only an action and data, and no component, is the case whose survival
        // across restarts of Home is checked.
        Intent dial = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:5550100"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Call home")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, dial)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, solid(Color.GREEN)));
        LauncherHost.idle(500);
        assertNotNull(storedShortcut("Call home"));

        // Home starts again and lays out the desktop from the database.
        Home home = LauncherHost.startHome().get();
        assertTrue(LauncherHost.waitFor(() -> homeView(home, "Call home") != null, 10_000));
        assertNotNull(storedShortcut("Call home"));

        // The same in the dock, in the place of an app taken out of it.
        Item taken = DatabaseManager.get().getDock().get(0);
        DatabaseManager.get().deleteItem(taken, false);
        Item call = storedShortcut("Call home");
        call.setLocation(Constant.ItemLocation.Dock);
        call.setX(taken.getX());
        call.setY(0);
        call.setPage(0);
        DatabaseManager.get().saveItem(call);
        Home again = LauncherHost.startHome().get();
        // homeView searches the desktop first, so checking the dock's own cells proves the
        // shortcut is in the dock.
        assertTrue(LauncherHost.waitFor(() -> again.binding.dock.getAllCells().contains(homeView(again, "Call home")), 5_000));

        // Held and dropped on Mail, it makes a folder with Mail; the folder opens with it shown and still
        // holds it when Home starts again.
        HomeTouch.settle(again);
        // Settles the new Home before touching it, then holds the dock shortcut and drops it on
        // Mail to make a folder.
        HomeTouch.pickUp(again, homeView(again, "Call home"));
        HomeTouch.dropOn(again, homeView(again, "Mail"));
        again.exitEditMode();
        LauncherHost.idle(500);
        // The folder holds exactly Mail and the shortcut.
        assertEquals(2, storedFolder().getChildItems().size());
        folderView(again).performClick();
        LauncherHost.idle(800);
        assertNotNull(HomeTouch.find(again.binding.folderView.folderAdapter._pages.get(0), "Call home"));
        LauncherHost.idle(500);
        // Checked again after opening, so just opening the folder does not drop the shortcut that
        // has no component.
        assertEquals(2, storedFolder().getChildItems().size());
        Home last = LauncherHost.startHome().get();
        // A third Home is started; Maps appearing shows that layout has run before the folder is
        // looked for.
        assertTrue(LauncherHost.waitFor(() -> homeView(last, "Maps") != null, 5_000));
        LauncherHost.idle(500);
        assertNotNull(folderView(last));
        assertEquals(2, storedFolder().getChildItems().size());
    }

    private static View folderView(Home home) {
        // Returns the first folder view on any desktop page, or null; the dock is not searched.
        for (CellContainer page : home.binding.desktop._pages) {
            for (View v : page.getAllCells()) {
                if (((Item) v.getTag()).getType() == Constant.ItemType.FOLDER) return v;
            }
        }
        return null;
    }

    private static int badge(AppItemView view) {
        // The count is read from the view's private field by reflection.
        return ReflectionHelpers.getField(view, "_notificationCount");
    }

    @Test
    public void badgesNeedTheSettingAndLeaveOutTheLaunchersOwnNotifications() {
        Home home = boot();
        // The service is created by Robolectric; the same notification is posted for Music and,
        // under another id, for the launcher's own package.
        NotificationListenerExt listener = Robolectric.buildService(NotificationListenerExt.class).create().get();
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c").build();
        shadowOf(listener).addActiveNotification("com.example.music", 1, n);
        shadowOf(listener).addActiveNotification(home.getPackageName(), 2, n);
        AppItemView music = homeView(home, "Music");

        listener.onListenerConnected();
        LauncherHost.idle(1000);
        // Badges are off by default, so even with a Music notification the count stays 0 after the
        // listener connects.
        assertEquals(0, badge(music));

        // Badges switched on in settings; Home refreshes the counts when it resumes.
        AppSettings.get().notificationsBadge(true);
        // Sends the current notifications again after the setting changes, so the new counts reach
        // the icons.
        listener.updateCurrentNotifications();
        assertTrue(LauncherHost.waitFor(() -> badge(music) == 1, 5_000));
        // The Launcher Settings icon stays at 0 even though a notification was posted for Home's
        // own package.
        assertEquals(0, badge(homeView(home, "Launcher Settings")));
    }
}
