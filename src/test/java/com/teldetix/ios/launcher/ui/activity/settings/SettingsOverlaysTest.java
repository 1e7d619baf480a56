/*
 * Covers the display, assistive touch and control center screens, whose effects reach past
 * AppSettings into AccessibilityServiceExt and Home. Cases that need the overlays bind the
 * accessibility service by hand: Robolectric.setupService, then a reflective onServiceConnected
 * call, which stands in for the user's grant. The main looper is moved forward two seconds
 * (animate) so timed work runs before assertions. Teardown destroys the static
 * AccessibilityServiceExt.instance, if one exists, before SettingsSteps.freshProcess runs.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braletor.os.launcher.R;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.ControlCenterDB;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.SelectAppActivity;
import com.teldetix.ios.launcher.ui.view.floating.TouchButton;
import com.teldetix.ios.launcher.ui.view.floating.TouchPanelChild;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Groups 19, 21 and 22: display, assistive touch and control center settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsOverlaysTest {
    @After
    public void endProcess() {
        // The static instance is null unless a case bound the service, so onDestroy is called only
        // when it is set.
        if (AccessibilityServiceExt.instance != null) AccessibilityServiceExt.instance.onDestroy();
        SettingsSteps.freshProcess();
    }

    /** The system binds the launcher's accessibility service (the user granted it). */
    private static AccessibilityServiceExt bindAccessibility() {
        // setupService creates the service, and onServiceConnected, which the system calls on
        // binding, is invoked by reflection. Idling 300 ms then lets posted setup work run.
        AccessibilityServiceExt service = Robolectric.setupService(AccessibilityServiceExt.class);
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        LauncherHost.idle(300);
        return service;
    }

    /**
     * Moves the main looper's clock forward by 2 s so delayed and animated work is due and runs,
     * then idles for anything that work posted.
     */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LauncherHost.idle(300);
    }

    /**
     * A fresh install starts on auto. Choosing Dark stores value 1 and flags a restart of Home,
     * and screens started afterwards get SettingsTheme_Dark, with Dark checked and auto off.
     */
    @Test
    public void darkModeChosenTurnsTheScreensDark() {
        SettingsActivity settings = SettingsSteps.openSettings();
        SettingsDisplay display = (SettingsDisplay) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlDisplay));
        assertTrue(((CompoundButton) display.findViewById(R.id.swAuto)).isChecked());
        display.findViewById(R.id.llDark).performClick();
        assertEquals(1, AppSettings.get().darkModeValue());
        assertTrue(AppSettings.get().darkMode());
        assertTrue(Home.launcher.appRestartRequired);
        SettingsSteps.letOpenScreensRecreate(); // the open settings screens turn dark

        // Screens built from now on (Home after its restart, the settings screens) take the dark theme.
        SettingsDisplay reopened = (SettingsDisplay) SettingsSteps.start(new Intent(Home.launcher, SettingsDisplay.class));
        // The theme id is read by reflection from the newly started screen.
        assertEquals(R.style.SettingsTheme_Dark, (int) ReflectionHelpers.callInstanceMethod(reopened, "getThemeResId"));
        assertTrue(((CompoundButton) reopened.findViewById(R.id.cbDark)).isChecked());
        assertFalse(((CompoundButton) reopened.findViewById(R.id.swAuto)).isChecked());
    }

    /**
     * Setting darkModeValue to 0 before the screen opens makes auto start unchecked. Tapping auto
     * then stores 2 and disables both manual choices.
     */
    @Test
    public void autoModeDisablesTheChoices() {
        SettingsActivity settings = SettingsSteps.openSettings();
        AppSettings.get().darkModeValue(0);
        SettingsDisplay display = (SettingsDisplay) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlDisplay));
        CompoundButton auto = display.findViewById(R.id.swAuto);
        assertFalse(auto.isChecked());
        auto.performClick();
        assertEquals(2, AppSettings.get().darkModeValue());
        assertFalse(display.findViewById(R.id.cbDark).isEnabled());
        assertFalse(display.findViewById(R.id.cbLight).isEnabled());
    }

    /**
     * Dragging the bar to progress 5 stores a down-sample of 6, and the label shows 6, so the
     * stored value is the progress plus one. Turning off blur background stores false and flags a
     * restart.
     */
    @Test
    public void blurStrengthAndBlurBackgroundAreStored() {
        SettingsActivity settings = SettingsSteps.openSettings();
        SettingsDisplay display = (SettingsDisplay) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlDisplay));
        SettingsSteps.drag(display.findViewById(R.id.sbBlurValue), 5);
        assertEquals(6, AppSettings.get().bmDownSample());
        assertTrue(((TextView) display.findViewById(R.id.tvBlurValue)).getText().toString().contains("6"));
        assertEquals(View.VISIBLE, display.findViewById(R.id.blurBackgroundRlEnable).getVisibility());
        ((CompoundButton) display.findViewById(R.id.blurBackgroundSwEnable)).setChecked(false);
        assertFalse(AppSettings.get().useBlurBackground());
        assertTrue(Home.launcher.appRestartRequired);
    }

    /**
     * With no service bound, the switch still stores true and then shows a dialog. Confirming it
     * starts the accessibility settings, with the fragment-args key set to package/service class
     * so that screen can point at the service.
     */
    @Test
    public void assistiveTouchWithoutTheServiceAsksForIt() {
        SettingsActivity settings = SettingsSteps.openSettings();
        SettingsAssTouch screen = (SettingsAssTouch) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlAssTouch));
        ((CompoundButton) screen.findViewById(R.id.swEnable)).setChecked(true);
        assertTrue(AppSettings.get().assTouchEnable());
        SettingsSteps.confirmDialog();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, intent.getAction());
        assertEquals(screen.getPackageName() + "/" + AccessibilityServiceExt.class.getName(),
                intent.getStringExtra(":settings:fragment_args_key"));
    }

    /**
     * Once the service is bound, enabling creates its touch button and reveals the settings block.
     * The same switch removes the button again.
     */
    @Test
    public void assistiveTouchButtonShownWithItsOpacityAndActions() {
        SettingsActivity settings = SettingsSteps.openSettings();
        AccessibilityServiceExt service = bindAccessibility();
        SettingsAssTouch screen = (SettingsAssTouch) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlAssTouch));
        ((CompoundButton) screen.findViewById(R.id.swEnable)).setChecked(true);
        assertNotNull(service.getTouchButton());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llSettings).getVisibility());

        // Progress 45 stores 60, and the button's alpha becomes 0.6, which is 60 divided by 100.
        SettingsSteps.drag(screen.findViewById(R.id.sbIdleOpacity), 45);
        assertEquals(60, AppSettings.get().assTouchButtonIdleOpacity());
        assertEquals(0.6f, service.getTouchButton().getAlpha(), 0.001f);

        SettingsAssTouchActions actions = (SettingsAssTouchActions) SettingsSteps.tapAndOpen(screen, screen.findViewById(R.id.customRlDouble));
        // The action rows follow the enum's ordinal order, so HOME's ordinal picks its row. The
        // choice is stored for DOUBLE_TAP.
        SettingsSteps.row(actions.findViewById(R.id.rcView), Constant.AssistiveAction.HOME.ordinal()).performClick();
        assertEquals(Constant.AssistiveAction.HOME, AppSettings.get().assTouchButtonAction(TouchButton.ACTION_TYPE.DOUBLE_TAP));
        actions.finish();
        ReflectionHelpers.callInstanceMethod(screen, "update"); // what onResume shows on coming back
        assertEquals(screen.getString(Constant.AssistiveAction.HOME.getTitle()),
                ((TextView) screen.findViewById(R.id.custom_double_tvAction)).getText().toString());

        ((CompoundButton) screen.findViewById(R.id.swEnable)).setChecked(false);
        // Disabling stores false, and the service drops its button, so getTouchButton returns
        // null.
        assertFalse(AppSettings.get().assTouchEnable());
        assertNull(service.getTouchButton());
    }

    /**
     * Assistive touch is enabled before binding, and showTouchPanel then opens the panel. The
     * panel and its binding are private, so the favourite slot childFavorite2 is reached by
     * reflection.
     */
    @Test
    public void touchPanelFavouriteChosenWithThePicker() {
        SettingsSteps.openSettings();
        AppSettings.get().assTouchEnable(true);
        AccessibilityServiceExt service = bindAccessibility();
        service.showTouchPanel(true, false);
        animate();
        Object panel = ReflectionHelpers.getField(service, "touchPanel");
        TouchPanelChild slot = ReflectionHelpers.getField(ReflectionHelpers.getField(panel, "binding"), "childFavorite2");
        slot.performClick();

        // The slot starts SelectAppActivity from the application context, so the Intent is read
        // from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectAppActivity.class.getName(), intent.getComponent().getClassName());
        SelectAppActivity picker = (SelectAppActivity) SettingsSteps.start(intent);
        LauncherHost.waitFor(() -> picker.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);
        // Choosing Notes finishes the picker and stores package__activity under the slot's
        // favourite position.
        SettingsSteps.pickerCell(picker, "com.example.notes").performClick();
        animate();

        assertTrue(picker.isFinishing());
        assertEquals("com.example.notes__com.example.notes.NotesActivity", AppSettings.get().assTouchFavorite(slot.getPositionFavoriteChild()));
        // updateChildFavorite reloads the slot, and the wait ends once appFavorite is set.
        slot.updateChildFavorite(true);
        LauncherHost.waitFor(() -> slot.appFavorite != null, 5_000);
        assertEquals("com.example.notes", slot.appFavorite.getPackageName());
    }

    /**
     * Copies the list first, then maps each tile to its name.
     */
    private static List<String> names(List<ControlCenterDB> tiles) {
        return new ArrayList<>(tiles).stream().map(ControlCenterDB::getName).collect(Collectors.toList());
    }

    /**
     * With the service bound, enabling creates its controlCenter and shows the notification-access
     * card. Grant passes through a dialog to the listener settings, while the media grant requests
     * MEDIA_CONTENT_CONTROL directly.
     */
    @Test
    public void controlCenterPermissionsAskTheSystem() {
        SettingsActivity settings = SettingsSteps.openSettings();
        bindAccessibility();
        SettingsControlCenter screen = (SettingsControlCenter) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlControlCenter));
        ((CompoundButton) screen.findViewById(R.id.swEnable)).setChecked(true);
        assertTrue(AppSettings.get().controlCenterEnable());
        assertNotNull(AccessibilityServiceExt.instance.controlCenter);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cvNotificationAccess).getVisibility());

        screen.findViewById(R.id.notificationAccessTvGrant).performClick();
        SettingsSteps.confirmDialog();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.mediaContentControlTvGrant).performClick();
        assertEquals("android.permission.MEDIA_CONTENT_CONTROL", shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    /**
     * The included tiles start in stored order: Flashlight, Auto Brightness, Camera, Calculator,
     * Compass. Moving Calculator from 3 to 0 pushes Flashlight to row 1. That row is then removed,
     * and Location is added from the other list.
     */
    @Test
    public void controlCenterTilesChosenAndSavedOnBack() {
        SettingsActivity settings = SettingsSteps.openSettings();
        AppSettings.get().controlCenterEnable(true);
        bindAccessibility();
        SettingsControlCenter screen = (SettingsControlCenter) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlControlCenter));
        RecyclerView included = screen.findViewById(R.id.rcInclude);
        RecyclerView more = screen.findViewById(R.id.rcMore);
        // The included list has exactly as many rows as the stored included tiles.
        assertEquals(names(DatabaseManager.get().getControlCenters(true)).size(), included.getAdapter().getItemCount());

        // Drag Calculator (row 3) to the top in one sweep.
        RecyclerView.ViewHolder calculator = included.getChildViewHolder(SettingsSteps.row(included, 3));
        long now = android.os.SystemClock.uptimeMillis();
        // One ACTION_DOWN on the move handle starts the drag, and onMove is then called straight
        // to position 0.
        calculator.itemView.findViewById(R.id.ivMove).dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        ((com.teldetix.ios.launcher.ui.adapter.settings.ControlCenterAdapter) included.getAdapter()).onMove(calculator, included.findViewHolderForAdapterPosition(0));
        LauncherHost.idle(300);
        SettingsSteps.row(included, 1).findViewById(R.id.ivAction).performClick(); // Flashlight out
        SettingsSteps.row(more, 1).findViewById(R.id.ivAction).performClick();     // Location in (after Flashlight)
        // Nothing is written before back, so Flashlight still leads the stored list.
        assertEquals("Flashlight", names(DatabaseManager.get().getControlCenters(true)).get(0));
        // Leaving the screen and coming back keeps the edits that are not saved yet.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);

        // Back saves Calculator, Auto Brightness, Camera, Compass with Flashlight gone and
        // Location appended last. Flashlight now heads the excluded tiles.
        screen.onBackPressed();
        List<String> shown = names(DatabaseManager.get().getControlCenters(true));
        assertEquals(java.util.Arrays.asList("Calculator", "Auto Brightness", "Camera", "Compass"), shown.subList(0, 4));
        assertFalse(shown.contains("Flashlight"));
        assertEquals("Location", shown.get(shown.size() - 1));
        assertEquals("Flashlight", names(DatabaseManager.get().getControlCenters(false)).get(0));
    }
}
