/*
 * Drives the launcher's Home activity under Robolectric with native graphics to check how it
 * behaves as the home screen. It covers asking to become the default home app, Back and Home
 * closing layers in order, the update and renew-wallpaper dialogs, and the built-in icon pack's
 * icons. Each test boots the simulated device and starts Home through boot, which waits until the
 * desktop shows the Mail item. The tests then act on views, dialogs and started intents that the
 * Robolectric shadows record. LauncherReset runs once before the class and again after each test,
 * and the update test edits remote-config values in place through reflection.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.braletor.os.launcher.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.RenewBlurBackgroundActivity;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.view.widget.HomeRequestDefault;
import com.teldetix.ios.launcher.util.AppSettings;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Jobs 12-13 of the home screen: the default-launcher request, Back/Home closing layers, the
 * update prompt the remote-config server asks for, the renew-wallpaper one from its defaults, the
 * built-in icon pack.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeShellTest {
    /**
     * The intent the system delivers when the Home key is pressed; passing it to the running Home
     * through newIntent stands for that key press in the Back/Home test.
     */
    private static final Intent HOME = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);

    /**
     * Runs once before the first test of the class, not before each test.
     */
    @BeforeClass
    public static void freshProcess() {
        LauncherReset.reset();
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        LauncherReset.afterTest();
    }

    /**
     * Boots the device, starts Home and waits up to 10 seconds for the desktop to show a Mail
     * item, so each test starts with app items loaded; the controller is returned so callers can
     * send new intents or pause and resume Home.
     */
    private static ActivityController<Home> boot() {
        LauncherHost.bootDevice();
        ActivityController<Home> controller = LauncherHost.startHome();
        LauncherHost.waitFor(() -> HomeAppChangesTest.homeView(controller.get(), "Mail") != null, 10_000);
        return controller;
    }

    /**
     * Returns null when root has no view with this id, so a dialog without a title compares as
     * unequal instead of throwing.
     */
    private static String text(View root, int id) {
        TextView tv = root.findViewById(id);
        return tv == null ? null : tv.getText().toString();
    }

    @Test
    public void asksToBeDefaultLauncherWhenAnotherHomeIsDefault() {
        // Registers a second home activity whose HOME/DEFAULT filter has priority 100, so another
        // app competes for the home role before Home boots and Home adds its request-default view
        // to the option layer.
        ComponentName other = new ComponentName("com.other.home", "com.other.home.HomeActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.setPriority(100);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(other, filter);
        Home home = boot().get();

        HomeRequestDefault prompt = home.binding.itemOptionView.findViewById(R.id.layout_home_request_default);
        assertNotNull(prompt);
        // Tapping Set as default must start a settings screen; the assertion accepts either the
        // home-settings action or the default-apps action.
        prompt.binding.tvSetAsDefault.performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertTrue(Settings.ACTION_HOME_SETTINGS.equals(started.getAction())
                || Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS.equals(started.getAction()));
    }

    @Test
    public void noDefaultPromptWhenThisLauncherIsHome() {
        Home home = boot().get();
        // With no competing home app the request view is never added, so findViewById finds
        // nothing rather than a hidden view.
        assertNull(home.binding.itemOptionView.findViewById(R.id.layout_home_request_default));
    }

    @Test
    public void backClosesOneLayerAtATimeAndHomeReturnsToPageZero() {
        ActivityController<Home> controller = boot();
        Home home = controller.get();
        // Opens two layers, edit mode and then the search sheet; idle(800) lets the sheet finish
        // showing before its visibility is checked.
        home.enterEditMode();
        MotionManager.showSH();
        LauncherHost.idle(800);
        assertEquals(View.VISIBLE, home.binding.searchHome.getVisibility());

        // The first Back closes only the top layer, edit mode, and leaves the search sheet up;
        // after the second Back the sheet counts as closed whether it is no longer visible or has
        // faded to zero alpha.
        home.onBackPressed();
        assertFalse(home._inEditMode);
        assertEquals(View.VISIBLE, home.binding.searchHome.getVisibility());
        home.onBackPressed();
        LauncherHost.idle(800);
        assertTrue(home.binding.searchHome.getVisibility() != View.VISIBLE || home.binding.searchHome.getAlpha() == 0);

        // Adds a page to the right and moves to it, so the current item is 1; the Home intent must
        // then bring the desktop back to page 0.
        home.binding.desktop.addPageRight(true);
        assertEquals(1, home.binding.desktop.getCurrentItem());
        controller.newIntent(new Intent(HOME));
        LauncherHost.idle(500);
        assertEquals(0, home.binding.desktop.getCurrentItem());
    }

    @Test
    public void updatePromptComesOnlyFromTheServerAndDefaultsGiveTheRenewWallpaperOne() {
        ActivityController<Home> controller = boot();
        Home home = controller.get();
        LauncherHost.idle(1100); // the wallpaper check skips a call within a second of the last
        // Pausing and resuming Home runs its resume checks; no shown dialog may carry the update
        // title yet, because the server has not sent any update values at this point.
        controller.pause().resume();
        LauncherHost.idle(1000);

        String updateTitle = home.getString(R.string.update_dialog_title);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(updateTitle.equals(text(d.getWindow().getDecorView(), R.id.tvTitle)));
        }
        // The latest dialog must be the renew-wallpaper prompt; its positive button must start the
        // activity that renews the blurred background and close the dialog.
        Dialog renew = ShadowDialog.getLatestDialog();
        View root = renew.getWindow().getDecorView();
        assertEquals(home.getString(R.string.renew_wallpaper_dialog_title), text(root, R.id.tvTitle));

        root.findViewById(R.id.tvPositive).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RenewBlurBackgroundActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(renew.isShowing());

        // The server asks for an update that can wait: Back closes the prompt.
        serverValue("update_packageName", "com.example.newlauncher");
        // Status 1 asks for an update that can wait; each updatePromptOnNextStart call starts a
        // fresh Home, so the prompt is built from the values set just before.
        serverValue("update_status", "1");
        Dialog later = updatePromptOnNextStart();
        later.onBackPressed();
        assertFalse(later.isShowing());

        // Then for one that cannot: Back leaves it, and its only button opens the store page.
        serverValue("update_status", "2");
        // Status 2 gives a prompt with no neutral button that stays up on Back; the store link its
        // positive button opens is built from update_packageName.
        Dialog must = updatePromptOnNextStart();
        View root2 = must.getWindow().getDecorView();
        assertNull(root2.findViewById(R.id.tvNeutral));
        must.onBackPressed();
        assertTrue(must.isShowing());
        root2.findViewById(R.id.tvPositive).performClick();
        assertEquals("market://details?id=com.example.newlauncher", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** A value the remote-config server sent and the app activated (the stand-in keeps one map). */
    private static void serverValue(String key, String value) {
        // Puts the pair straight into the map held in the remote-config instance's private values
        // field, read through reflection, without any fetch or activate call.
        ReflectionHelpers.<Map<String, String>>getField(FirebaseRemoteConfig.getInstance(), "values").put(key, value);
    }

    /** Home starts again; the update prompt it shows. */
    private static Dialog updatePromptOnNextStart() {
        // Dismissed dialogs stay in ShadowDialog's list, so isShowing skips earlier prompts; the
        // first showing dialog with the update title is returned, and when none matches the
        // AssertionError fails the test.
        Home home = LauncherHost.startHome().get();
        String updateTitle = home.getString(R.string.update_dialog_title);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && updateTitle.equals(text(d.getWindow().getDecorView(), R.id.tvTitle))) return d;
        }
        throw new AssertionError("no update prompt");
    }

    /** The user sets a new system wallpaper, then comes back to Home. */
    private static View renewDialogAfterNewWallpaper(ActivityController<Home> controller, int color) throws Exception {
        // A one-colour 40x80 bitmap set as both system and lock wallpaper; each caller passes a
        // different colour, so every call sets a different wallpaper.
        Bitmap b = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(b, null, true,
                WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
        // idle(1100) clears the same one-second gap noted in the update test; pause and resume
        // then run the wallpaper check, and idle(1500) lets its dialog appear before the latest
        // dialog's decor view is returned.
        LauncherHost.idle(1100);
        controller.pause().resume();
        LauncherHost.idle(1500);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void twoLatersOfferNeverAskAgainWhichStopsThePrompt() throws Exception {
        ActivityController<Home> controller = boot();
        // The first prompt is closed with Later (neutral); the second prompt must still have no
        // negative button, and its Later must set the renew-wallpaper cancel flag.
        renewDialogAfterNewWallpaper(controller, Color.RED).findViewById(R.id.tvNeutral).performClick();
        View second = renewDialogAfterNewWallpaper(controller, Color.GREEN);
        assertNull(second.findViewById(R.id.tvNegative));
        second.findViewById(R.id.tvNeutral).performClick();
        assertTrue(AppSettings.get().renewWallpaperCancel());

        // After two Laters the third prompt offers a negative button that sets never-ask-again;
        // the dialog count is saved so the fourth wallpaper change can be shown to add no dialog.
        renewDialogAfterNewWallpaper(controller, Color.BLUE).findViewById(R.id.tvNegative).performClick();
        assertTrue(AppSettings.get().renewWallpaperNeverAskAgain());
        int shown = ShadowDialog.getShownDialogs().size();

        renewDialogAfterNewWallpaper(controller, Color.YELLOW);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Draws d into a 64x64 bitmap and returns the pixel at (32, 32), a simple fingerprint for
     * telling two icons apart.
     */
    private static int centre(Drawable d) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 64, 64);
        d.draw(new Canvas(b));
        return b.getPixel(32, 32);
    }

    @Test
    public void builtInIconPackGivesKnownAppsItsIcons() {
        // Installs a maps app under a package the built-in icon pack covers; its item must draw
        // like the pack's ip_maps drawable at the centre, while the preinstalled Maps item must
        // draw a different centre pixel.
        LauncherHost.installApp("com.google.android.apps.maps", "com.google.android.maps.MapsActivity", "Google Maps");
        Home home = boot().get();
        LauncherHost.waitFor(() -> HomeAppChangesTest.homeView(home, "Google Maps") != null, 15_000);

        Drawable packed = ResourcesCompat.getDrawable(home.getResources(), R.drawable.ip_maps, null);
        assertEquals(centre(packed), centre(HomeAppChangesTest.homeView(home, "Google Maps").getIcon()));
        assertTrue(centre(packed) != centre(HomeAppChangesTest.homeView(home, "Maps").getIcon()));
    }
}
