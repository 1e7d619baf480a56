/*
 * Changes home-screen, search and page-transition settings through their screens. It then checks
 * both the stored AppSettings values and their effect on Home. Each test opens SettingsActivity
 * through SettingsSteps, taps a row to open a sub-screen and drives that screen's widgets. Values
 * that need Home restarted are checked after SettingsSteps.backOnHome, and the others directly on
 * Home.launcher. Private fields and methods of the views are reached with ReflectionHelpers, and
 * every test ends with SettingsSteps.freshProcess.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braletor.os.launcher.R;
import com.services.stand.ServiceStandIn;
import com.shawnlin.numberpicker.NumberPicker;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

/** Groups 15, 16 and 20: home-screen layout, search sources and the desktop's page transition. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHomeSearchTest {
    @After
    public void endProcess() {
        SettingsSteps.freshProcess();
    }

    /** The picker's wheel coming to rest on a value (the picker then tells its listener). */
    private static void spin(NumberPicker picker, int value) {
        // Calls the picker's private setValueInternal with the notify flag set to true, so its
        // change listener runs as if the wheel had stopped on that value.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void gridPickersResizeDesktopAndDockAfterRestart() {
        SettingsActivity settings = SettingsSteps.openSettings();
        SettingsHomeScreen screen = (SettingsHomeScreen) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlHomeScreen));
        // Sets 7 rows, 5 desktop columns and 3 dock columns. Each value is stored at once and
        // marks that Home must restart.
        spin(screen.findViewById(R.id.npRow), 7);
        spin(screen.findViewById(R.id.npDesktopColumn), 5);
        spin(screen.findViewById(R.id.npDockColumn), 3);
        assertEquals(7, AppSettings.get().desktopRowCount());
        assertEquals(5, AppSettings.get().desktopColumnCount());
        assertEquals(3, AppSettings.get().dockColumnCount());
        assertTrue(Home.launcher.appRestartRequired);

        Home home = SettingsSteps.backOnHome();
        // After the restart, the first desktop page spans 5 cells across and 7 down, and the dock
        // spans 3 across.
        assertEquals(5, home.binding.desktop._pages.get(0)._cellSpanX);
        assertEquals(7, home.binding.desktop._pages.get(0)._cellSpanY);
        assertEquals(3, home.binding.dock._cellSpanX);
    }

    @Test
    public void iconSizeAndLabelsShowOnHomeAfterRestart() {
        SettingsActivity settings = SettingsSteps.openSettings();
        int sizeBefore = AppSettings.get().iconSizePx();
        SettingsHomeScreen screen = (SettingsHomeScreen) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlHomeScreen));
        // Dragging the size bar by 40 gives 120 percent, so the pixel size becomes sizeBefore *
        // 120 / 100 within one pixel. For example, 100 px becomes 120.
        SettingsSteps.drag(screen.findViewById(R.id.sbIconSize), 40);
        ((CompoundButton) screen.findViewById(R.id.swShowLabel)).setChecked(false);
        assertEquals(120, AppSettings.get().iconSizePercent());
        // The greedy pattern drops everything up to the last space, leaving only the trailing
        // percentage to compare.
        assertEquals("120%", ((TextView) screen.findViewById(R.id.tvIconSize)).getText().toString().replaceAll(".* ", ""));
        assertFalse(AppSettings.get().desktopShowLabel());

        Home home = SettingsSteps.backOnHome();
        AppItemViewLite mail = SettingsSteps.desktopIcon(home, "com.example.mail", 5_000);
        assertNotNull(mail);
        assertFalse(mail._showLabel);
        assertEquals(sizeBefore * 120 / 100, AppSettings.get().iconSizePx(), 1);
        // The icon view's private _iconSize must equal the new pixel size.
        assertEquals(AppSettings.get().iconSizePx(), (int) ReflectionHelpers.getField(mail, "_iconSize"));
    }

    @Test
    public void autoArrangeSwitchesAreStoredWithoutRestart() {
        SettingsActivity settings = SettingsSteps.openSettings();
        SettingsHomeScreen screen = (SettingsHomeScreen) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlHomeScreen));
        // The values are read first so each toggle can be checked as an inversion, whatever the
        // starting state.
        boolean restart = AppSettings.get().autoArrangeRestart();
        boolean remove = AppSettings.get().autoArrangeRemove();
        boolean drop = AppSettings.get().autoArrangeDrop();
        ((CompoundButton) screen.findViewById(R.id.swRestart)).toggle();
        ((CompoundButton) screen.findViewById(R.id.swRemove)).toggle();
        ((CompoundButton) screen.findViewById(R.id.swDrop)).toggle();
        assertEquals(!restart, AppSettings.get().autoArrangeRestart());
        assertEquals(!remove, AppSettings.get().autoArrangeRemove());
        assertEquals(!drop, AppSettings.get().autoArrangeDrop());
        // These switches are stored without marking that Home must restart.
        assertFalse(Home.launcher.appRestartRequired);
    }

    @Test
    public void searchSwitchesTurnOffThePullAndTheSources() throws Exception {
        // Only this test needs the service, so it is started here and stopped in finally, even if
        // an assertion fails.
        ServiceStandIn services = new ServiceStandIn();
        System.setProperty("launcher.service.base", services.start());
        try {
            SettingsActivity settings = SettingsSteps.openSettings();
            SettingsSearch screen = (SettingsSearch) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlSearch));
            ((CompoundButton) screen.findViewById(R.id.swApp)).setChecked(false);
            ((CompoundButton) screen.findViewById(R.id.swWeb)).setChecked(false);
            ((CompoundButton) screen.findViewById(R.id.swDictionary)).setChecked(false);
            assertFalse(AppSettings.get().searchApp());
            assertFalse(AppSettings.get().searchWeb());
            assertFalse(AppSettings.get().searchDictionary());

            // The search page finds no app and asks no web source for "Ma".
            Home home = Home.launcher;
            home.binding.searchHome.showSH();
            LauncherHost.idle(500);
            home.binding.searchHome.binding.etSearch.setText("Ma");
            LauncherHost.idle(1500);
            // The private list of the apps adapter holds the matches. An empty list means app
            // search found nothing for "Ma".
            List<?> apps = ReflectionHelpers.getField(ReflectionHelpers.getField(home.binding.searchHome, "shAppsAdapter"), "list");
            assertTrue(apps.isEmpty());
            // No completion or dictionary request may have been sent. The full request log is the
            // failure message.
            assertTrue(services.requests().toString(), services.requests().stream().noneMatch(r -> r.contains("complete") || r.contains("dictionary")));

            // With the pull itself off, a drag down the desktop no longer moves towards search.
            ((CompoundButton) screen.findViewById(R.id.swSearch)).setChecked(false);
            assertFalse(AppSettings.get().searchHome());
            // With searchHome off, moveDesktopY(600) returns 0.
            assertEquals(0, MotionManager.moveDesktopY(600));
        } finally {
            System.clearProperty("launcher.service.base");
            services.stop();
        }
    }

    @Test
    public void chosenTransitionIsTheDesktops() {
        SettingsActivity settings = SettingsSteps.openSettings();
        SettingsTransformers screen = (SettingsTransformers) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlTransformers));
        RecyclerView list = screen.findViewById(R.id.rcView);
        // The row clicked is the one at the enum's ordinal position.
        int cube = Constant.Transformer.CubeInTransformer.ordinal();
        SettingsSteps.row(list, cube).performClick();

        assertEquals(Constant.Transformer.CubeInTransformer.getId(), AppSettings.get().desktopTransformerId());
        Object applied = ReflectionHelpers.getField(Home.launcher.binding.desktop, "mPageTransformer");
        // The desktop and the screen's demo pager must both hold the very same transformer object
        // that the enum returns.
        assertSame(Constant.Transformer.CubeInTransformer.getTransformer(), applied);
        assertSame(applied, ReflectionHelpers.getField(screen.findViewById(R.id.vpDemo), "mPageTransformer"));
    }
}
