/*
 * Checks notification badges end to end under Robolectric: a NotificationListenerExt is built and
 * its callbacks are called by hand, and counts are read from the private _notificationCount field
 * of Home's icons and of a folder view. The second test sets the secure
 * enabled_notification_listeners value to name the listener, then checks that Home starts the
 * service and that the started service asks for a rebind. loadedHome is shared with
 * ControlCenterTest, which loads Home the same way before connecting its service.
 */
package com.teldetix.ios.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.util.ItemViewFactory;
import com.teldetix.ios.launcher.ui.view.widget.AppItemView;
import com.teldetix.ios.launcher.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 11 / 28: the notification listener, connected as the system connects it, turns the active
 * notifications into badges on the home icons and folders; Home brings a lost listener back.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBadgesTest {

    @Test
    public void postedNotificationsBecomeBadgesOnIconsAndFoldersAndGoWhenCleared() {
        // Badges are enabled before boot, so Home is set up with them on.
        AppSettings.get().notificationsBadge(true);
        LauncherHost.bootDevice();
        Home home = loadedHome().get();
        // Icons exist only once Home's pages are built, so the test waits up to 10 s for the mail
        // icon.
        assertTrue(LauncherHost.waitFor(() -> iconOf(home.getWindow().getDecorView(), "com.example.mail") != null, 10_000));
        AppItemView mail = iconOf(home.getWindow().getDecorView(), "com.example.mail");
        // The folder is built in the test from one music app and one mail app. Its view comes from
        // the factory and is not attached to Home.
        Item folder = Item.newFolderItem();
        folder.getChildItems().add(Item.newAppItem(AppManager.get().findApp("com.example.music", "com.example.music.PlayerActivity")));
        folder.getChildItems().add(Item.newAppItem(AppManager.get().findApp("com.example.mail", "com.example.mail.InboxActivity")));
        AppItemView folderView = (AppItemView) ItemViewFactory.getItemView(home, null, folder, true);

        ServiceController<NotificationListenerExt> bound = Robolectric.buildService(NotificationListenerExt.class).create();
        NotificationListenerExt listener = bound.get();
        listener.onListenerConnected();
        ShadowNotificationListenerService shadow = shadowOf(listener);
        // Two mail notifications and one music notification. The posted callback is given null, so
        // the counts checked below can come only from the shadow's active list: mail shows 2, and
        // the folder shows 2 + 1 = 3.
        shadow.addActiveNotification("com.example.mail", 1, notification());
        shadow.addActiveNotification("com.example.mail", 2, notification());
        shadow.addActiveNotification("com.example.music", 3, notification());
        listener.onNotificationPosted(null);
        assertTrue(LauncherHost.waitFor(() -> badge(mail) == 2 && badge(folderView) == 3, 5000));

        // The last notifications go: the badges go with them.
        listener.cancelAllNotifications();
        listener.onNotificationRemoved(null);
        assertTrue(LauncherHost.waitFor(() -> badge(mail) == 0 && badge(folderView) == 0, 5000));
        bound.destroy();
    }

    @Test
    public void homeRestartsTheListenerWhenAccessIsGrantedAndItIsGone() {
        Context app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, NotificationListenerExt.class);
        // Names the listener, in flattened form, as enabled, which is the state Home checks when
        // it decides to start it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", component.flattenToString());
        LauncherHost.bootDevice();
        loadedHome();
        // Starting Home must have queued a start of the listener service.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(start);
        assertEquals(component, start.getComponent());
        // The rebind count is static and shared across tests, so the check compares against the
        // value read here.
        int before = ShadowNotificationListenerService.getRebindRequestCount();
        ServiceController<NotificationListenerExt> started = Robolectric.buildService(NotificationListenerExt.class, start).create();
        // Running the start command must add exactly one rebind request.
        started.startCommand(0, 1);
        assertEquals(before + 1, ShadowNotificationListenerService.getRebindRequestCount());
        started.destroy();
    }

    private static Notification notification() {
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "test")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("hello").build();
    }

    /**
     * Reads the private badge count by reflection; 0 means no badge.
     */
    private static int badge(AppItemView view) {
        return ReflectionHelpers.getField(view, "_notificationCount");
    }

    /** Home started with the HOME intent, once its pages are loaded. */
    static ActivityController<Home> loadedHome() {
        ActivityController<Home> controller = LauncherHost.startHome();
        // Waits up to 15 s for the doneLoading flag. The wait's result is not checked, so the
        // controller is returned even if loading never finishes.
        LauncherHost.waitFor(() -> ReflectionHelpers.<Boolean>getField(controller.get(), "doneLoading"), 15_000);
        return controller;
    }

    /**
     * Depth-first search for the first AppItemView whose Item tag has the given package name; null
     * if there is none.
     */
    private static AppItemView iconOf(View root, String pkg) {
        if (root instanceof AppItemView && root.getTag() instanceof Item
                && pkg.equals(((Item) root.getTag()).getPackageName())) return (AppItemView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AppItemView found = iconOf(((ViewGroup) root).getChildAt(i), pkg);
                if (found != null) return found;
            }
        }
        return null;
    }
}
