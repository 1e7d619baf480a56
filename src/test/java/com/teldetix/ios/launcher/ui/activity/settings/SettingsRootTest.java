/*
 * Exercises the root settings screen: switches that write AppSettings directly, rows that start
 * system screens or a mail chooser, restart, reset to defaults and language. Each case opens
 * SettingsActivity through SettingsSteps and reads the Intents it started from the activity's
 * shadow instead of following them. Restart and language cases check
 * Home.launcher.appRestartRequired and what Home or newly started screens do after it.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.braletor.os.launcher.R;
import com.home.base.manager.BaseSettings;
import com.home.base.util.BaseConstant;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.service.NotificationListenerExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.SplashActivity;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group 14: the root settings screen, opened from the launcher's own icon on Home. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRootTest {
    @After
    public void endProcess() {
        SettingsSteps.freshProcess();
    }

    /**
     * Starting the launcher's own SplashActivity entry through Tool.startApp, as the overlays do,
     * leads to SettingsActivity. The Intent carries FLAG_ACTIVITY_NEW_TASK, which a start from the
     * application context needs.
     */
    @Test
    public void launcherEntryStartedFromAnOverlayOpensSettingsToo() {
        LauncherHost.bootDevice();
        Context context = RuntimeEnvironment.getApplication();
        // The touch panel and the control center start apps through Tool.startApp.
        App own = AppManager.get().findApp(context.getPackageName(), SplashActivity.class.getName());
        // startApp returns true when the start went through.
        assertTrue(Tool.startApp(context, own));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Checking the switch stores the badge setting at once, then shows a dialog. Confirming it
     * opens the notification-listener settings, with the fragment-args key set to package/listener
     * class.
     */
    @Test
    public void badgesSwitchStoresAndAsksForNotificationAccess() {
        SettingsActivity settings = SettingsSteps.openSettings();
        ((CompoundButton) settings.findViewById(R.id.swNotification)).setChecked(true);
        assertTrue(AppSettings.get().notificationsBadge());
        SettingsSteps.confirmDialog();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", intent.getAction());
        assertEquals(settings.getPackageName() + "/" + NotificationListenerExt.class.getName(),
                intent.getStringExtra(":settings:fragment_args_key"));
    }

    /**
     * The switch starts on. After it is turned off, Tool.hapticFeedback must leave the vibrator
     * idle.
     */
    @Test
    public void hapticSwitchOffStopsTheVibration() {
        SettingsActivity settings = SettingsSteps.openSettings();
        CompoundButton haptic = settings.findViewById(R.id.swHapticFeedback);
        assertTrue(haptic.isChecked());
        haptic.setChecked(false);
        assertFalse(AppSettings.get().hapticFeedback());
        Tool.hapticFeedback();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    /**
     * The support row starts a chooser around a SENDTO mailto Intent addressed to the support
     * mailbox. The body contains the install UUID from BaseSettings.
     */
    @Test
    public void supportMailCarriesTheInstallId() {
        SettingsActivity settings = SettingsSteps.openSettings();
        settings.findViewById(R.id.rlSupport).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(BaseSettings.get().UUID()));
    }

    /**
     * The policy row views the policy URL.
     */
    @Test
    public void policyAndDefaultRowsOpenTheSystemScreens() {
        SettingsActivity settings = SettingsSteps.openSettings();
        settings.findViewById(R.id.rlPolicy).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(BaseConstant.getPolicyUrl(), policy.getDataString());

        // The default row falls back to the default-apps screen, since no activity here handles
        // the home-settings action.
        settings.findViewById(R.id.rlDefault).performClick();
        // No activity answers ACTION_HOME_SETTINGS here, so the default-apps screen is asked for.
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    /**
     * Confirming Reset finishes settings and flags Home. Pausing and resuming Home then replaces
     * Home.launcher with a new instance whose flag is clear, and idling 1500 ms gives that time to
     * happen.
     */
    @Test
    public void restartRecreatesHomeOnItsNextResume() {
        SettingsActivity settings = SettingsSteps.openSettings();
        Home before = Home.launcher;
        settings.findViewById(R.id.rlReset).performClick();
        SettingsSteps.confirmDialog();
        assertTrue(settings.isFinishing());
        assertTrue(before.appRestartRequired);

        SettingsSteps.home.pause().resume();
        LauncherHost.idle(1500);
        assertNotSame(before, Home.launcher);
        assertFalse(Home.launcher.appRestartRequired);
    }

    /**
     * Before the reset: 5 columns, badges on, a location, and Mail hidden. Afterwards the columns
     * return to 4 and Mail is unhidden, while badges and latitude keep their values. The screen
     * sets RESULT_OK and finishes.
     */
    @Test
    public void resetToDefaultsClearsSettingsButKeepsBadgesAndLocation() {
        SettingsActivity settings = SettingsSteps.openSettings();
        AppSettings.get().desktopColumnCount(5);
        AppSettings.get().notificationsBadge(true);
        AppSettings.get().location(10.5, 106.25);
        DatabaseManager.get().addHideApp("com.example.mail", "com.example.mail.InboxActivity");

        settings.findViewById(R.id.rlResetDefault).performClick();
        SettingsSteps.confirmDialog();

        assertEquals(4, AppSettings.get().desktopColumnCount());
        assertTrue(AppSettings.get().notificationsBadge());
        assertEquals(10.5, AppSettings.get().locationLat(), 0);
        assertFalse(DatabaseManager.get().hideCheck("com.example.mail", "com.example.mail.InboxActivity"));
        assertTrue(Home.launcher.appRestartRequired);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    /**
     * The search hint is captured before the change. The row index of fr equals its index in
     * getAllLanguages.
     */
    @Test
    public void languageChosenChangesTheStringsScreensShow() {
        SettingsActivity settings = SettingsSteps.openSettings();
        String searchHint = settings.getString(androidx.appcompat.R.string.abc_search_hint);
        SettingsLanguage screen = (SettingsLanguage) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlLanguage));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rcView);
        int french = SettingsLanguage.getAllLanguages().indexOf("fr");
        SettingsSteps.row(list, french).performClick();
        SettingsSteps.letOpenScreensRecreate();

        assertEquals("fr", screen.getCurrentLanguage().getLanguage());
        assertTrue(Home.launcher.appRestartRequired);
        // Screens opened from now on (and the recreated ones) use the French resources.
        SettingsActivity reopened = (SettingsActivity) SettingsSteps.start(new Intent(Home.launcher, SettingsActivity.class));
        // Newly started screens and Home, once recreated, use the fr locale, and the hint string
        // now differs from the one captured before.
        assertEquals("fr", reopened.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNotEquals(searchHint, reopened.getString(androidx.appcompat.R.string.abc_search_hint));
        assertEquals("fr", SettingsSteps.backOnHome().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
