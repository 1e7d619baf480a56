/*
 * Drives AccessibilityServiceExt under Robolectric the way the system would. Before each test the
 * device is booted, assistive touch is enabled, the service is created and onServiceConnected is
 * called by reflection. The main looper is then advanced only through run. Touches are built as
 * MotionEvents at fixed points and dispatched straight to the button. The overlays the service
 * adds are read from the shadow WindowManager, where the panel is found by type. Global actions
 * come from the service's shadow, activity starts from the application's shadow, and main-activity
 * launches from LaunchRecorder, which the @Config installs for LauncherApps.
 */
package com.teldetix.ios.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braletor.os.launcher.R;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.ui.activity.SelectAppActivity;
import com.teldetix.ios.launcher.ui.view.floating.TouchButton;
import com.teldetix.ios.launcher.ui.view.floating.TouchPanel;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * Jobs of group 28: the accessibility service connected as the system connects it, its assistive-touch
 * button (drag, snap, tap, double tap, long press), the touch panel whose buttons run the service's
 * global actions, and the panel's favourite apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessibilityOverlaysTest.LaunchRecorder.class)
public class AccessibilityOverlaysTest {
    /** The system's side of LauncherApps.startMainActivity: records the component it would start. */
    @Implements(LauncherApps.class)
    public static class LaunchRecorder extends ShadowLauncherApps {
        /**
         * The field is static, so the test reads it without reaching the shadow instance. It keeps
         * the last recorded component until another start overwrites it.
         */
        static ComponentName started;

        @Implementation
        protected void startMainActivity(ComponentName component, UserHandle user, Rect bounds, Bundle opts) {
            started = component;
        }
    }

    private ServiceController<AccessibilityServiceExt> controller;
    private AccessibilityServiceExt service;

    @Before
    public void connect() {
        LauncherHost.bootDevice();
        // Turned on before the service connects, since the tests expect the button among the
        // overlays from the start.
        AppSettings.get().assTouchEnable(true);
        controller = Robolectric.buildService(AccessibilityServiceExt.class).create();
        service = controller.get();
        // onServiceConnected is protected, and buildService's create only runs onCreate, so the
        // connect is called by reflection.
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        // Lets anything the connect posted to the main looper run.
        run(100);
    }

    @After
    public void destroy() {
        // A test that already destroyed the service leaves instance null, so the service is not
        // destroyed a second time.
        if (AccessibilityServiceExt.instance != null) controller.destroy();
    }

    @Test
    public void buttonIsDraggedSnapsToTheNearerEdgeAndATapOpensThePanel() {
        TouchButton button = service.getTouchButton();
        assertTrue(overlays().contains(button));
        assertTrue("starts at the left edge", button.getX() < 20);

        // The drag runs from x=10 to width−60 and ends nearer the right edge. The 1000 ms run
        // after the release lets the button settle at that edge.
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        touch(button, MotionEvent.ACTION_DOWN, 10, 200);
        touch(button, MotionEvent.ACTION_MOVE, width - 60, 250);
        touch(button, MotionEvent.ACTION_UP, width - 60, 250);
        run(1000);
        int size = service.getResources().getDimensionPixelSize(R.dimen.touch_button_size);
        // Any x within 50 px of width − size counts as the right edge.
        assertTrue("snapped to the right edge: " + button.getX(), button.getX() > width - size - 50);
        // Left alone, it dims to the idle opacity.
        run(7000);
        // The idle opacity is stored as a percentage, so it is divided by 100 before being
        // compared with alpha.
        assertEquals(AppSettings.get().assTouchButtonIdleOpacity() / 100f, button.getAlpha(), 0.01f);
        assertTrue(overlays().stream().noneMatch(v -> v instanceof TouchPanel));

        // The tap's single-tap action runs only from the looper, hence the run before the panel is
        // looked for.
        tap(button);
        run(1000);
        assertNotNull(panel());
        assertEquals(View.GONE, button.getVisibility());

        // The system unbinding the service takes its overlays away.
        controller.destroy();
        assertTrue(overlays().isEmpty());
        assertTrue(AccessibilityServiceExt.instance == null);
    }

    @Test
    public void panelButtonsRunTheirActions() {
        // The list is read once and its last element checked after each click, since later actions
        // appear in this same list.
        List<Integer> actions = shadowOf(service).getGlobalActionsPerformed();
        tap(service.getTouchButton());
        run(1000);
        panel().findViewById(R.id.childRecent).performClick();
        run(1000);
        assertEquals(AccessibilityService.GLOBAL_ACTION_RECENTS, (int) actions.get(actions.size() - 1));
        // Running a panel action closes the panel, and the button is visible again afterwards.
        assertTrue("panel removed after it closes", panel() == null);
        assertEquals(View.VISIBLE, service.getTouchButton().getVisibility());

        // The device section: lock runs at once, the screenshot waits for the panel to be gone.
        service.processAction(Constant.AssistiveAction.DEVICE);
        run(1000);
        assertEquals(View.VISIBLE, panel().findViewById(R.id.clDevice).getVisibility());
        panel().findViewById(R.id.childDeviceLock).performClick();
        assertEquals(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN, (int) actions.get(actions.size() - 1));
        // Lets the panel close before the device section is opened again.
        run(1000);
        service.processAction(Constant.AssistiveAction.DEVICE);
        run(1000);
        panel().findViewById(R.id.childDeviceScreenShot).performClick();
        // Right after the click there is no screenshot action yet. It appears only after the
        // looper has run and the panel is gone.
        assertFalse(actions.contains(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT));
        run(1000);
        assertTrue(panel() == null);
        assertEquals(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT, (int) actions.get(actions.size() - 1));

        tap(service.getTouchButton());
        run(1000);
        // Home is reached through an activity start whose intent carries CATEGORY_HOME.
        panel().findViewById(R.id.childHome).performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void doubleTapAndLongPressRunTheirChosenActions() {
        AppSettings.get().assTouchButtonAction(TouchButton.ACTION_TYPE.DOUBLE_TAP, Constant.AssistiveAction.NOTIFICATION);
        AppSettings.get().assTouchButtonAction(TouchButton.ACTION_TYPE.LONG_PRESS, Constant.AssistiveAction.QUICK_SETTINGS);
        List<Integer> actions = shadowOf(service).getGlobalActionsPerformed();
        TouchButton button = service.getTouchButton();
        // The second tap comes within the 300 ms double-tap window, before the looper runs the
        // single tap it queued.
        tap(button);
        tap(button);
        run(1000);
        assertEquals(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS, (int) actions.get(actions.size() - 1));
        assertTrue("a double tap opens no menu", panel() == null);

        // The press is held for 3000 ms of looper time before the release, and only the long-press
        // action follows: no panel opens.
        touch(button, MotionEvent.ACTION_DOWN, 10, 500);
        run(3000);
        touch(button, MotionEvent.ACTION_UP, 10, 500);
        run(1000);
        assertEquals(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS, (int) actions.get(actions.size() - 1));
        assertTrue(panel() == null);
    }

    @Test
    public void anEmptyFavouriteSlotPicksAnAppThatTheSlotThenStarts() {
        service.processAction(Constant.AssistiveAction.FAVORITE);
        run(1000);
        // A condition that is never true makes waitFor simply let 500 ms pass before the slot is
        // clicked.
        LauncherHost.waitFor(() -> false, 500);
        panel().findViewById(R.id.childFavorite0).performClick();
        // An empty slot starts the app picker and passes its slot index in the positionFavorite
        // extra.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectAppActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(0, pick.getIntExtra("positionFavorite", -1));

        // The picker is built from the very intent the service started, so it knows which slot to
        // fill.
        ActivityController<SelectAppActivity> select = Robolectric.buildActivity(SelectAppActivity.class, pick).setup();
        App music = AppManager.get().findApp("com.example.music", "com.example.music.PlayerActivity");
        View grid = select.get().getWindow().getDecorView();
        // waitFor polls the picker's decor view until a view shows the app's default label.
        LauncherHost.waitFor(() -> find(grid, music.getLabelDefault()) != null, 5000);
        find(grid, music.getLabelDefault()).performClick();
        run(1000);
        // The choice is stored for slot 0 as package and activity joined by a double underscore.
        assertEquals("com.example.music__com.example.music.PlayerActivity", AppSettings.get().assTouchFavorite(0));

        run(1000);
        service.processAction(Constant.AssistiveAction.FAVORITE);
        run(1000);
        View slot = panel().findViewById(R.id.childFavorite0);
        LauncherHost.waitFor(() -> find(slot, music.getLabelApp()) != null, 5000);
        slot.performClick();
        // A filled slot launches through LauncherApps.startMainActivity, which LaunchRecorder
        // records without starting anything.
        assertEquals("com.example.music.PlayerActivity", LaunchRecorder.started.getClassName());

        // A long press turns on edit mode, where a tap empties the slot.
        run(1000);
        service.processAction(Constant.AssistiveAction.FAVORITE);
        run(1000);
        View filled = panel().findViewById(R.id.childFavorite0);
        LauncherHost.waitFor(() -> find(filled, music.getLabelApp()) != null, 5000);
        filled.performLongClick();
        assertEquals(View.VISIBLE, panel().findViewById(R.id.deleteFavorite0).getVisibility());
        filled.performClick();
        // An emptied slot is stored as an empty string.
        assertEquals("", AppSettings.get().assTouchFavorite(0));
    }

    private List<View> overlays() {
        // The overlays are the views added through the service's WindowManager, as Robolectric's
        // shadow of it lists them.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private TouchPanel panel() {
        // Returns the first overlay that is a TouchPanel, or null once the panel has been removed.
        for (View v : overlays()) if (v instanceof TouchPanel) return (TouchPanel) v;
        return null;
    }

    /** The view under root that shows the text: a TextView, or an icon view whose label it is. */
    static View find(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text, which
        // String.equals would not match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // An AppItemViewLite matches through its getLabel text.
        if (root instanceof AppItemViewLite && text.equals(((AppItemViewLite) root).getLabel())) return root;
        // The search is depth-first, so the first match in child order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View view) {
        // DOWN then UP at the same point and nearly the same uptime, with no move between them.
        touch(view, MotionEvent.ACTION_DOWN, 10, 500);
        touch(view, MotionEvent.ACTION_UP, 10, 500);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and the meta state is 0. The coordinates are in
        // the view's own space, because the event goes straight to dispatchTouchEvent.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void run(long millis) {
        // Advances the paused main looper's clock by millis and runs everything that falls due,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
