/*
 * Drives SplashActivity the way the system's app list does. Each test boots the device through
 * LauncherHost. It then resolves and starts this package's MAIN/LAUNCHER entry, waits out the
 * splash panel and acts on the onboarding card. The outcome is read from AppSettings, from the
 * bitmaps held by the WallpaperManager shadow, from files under filesDir and from the next started
 * activity. The second test launches twice in one process, so the second launch sees what the
 * first one stored. Every test ends with SettingsSteps.freshProcess.
 */
package com.teldetix.ios.launcher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.CompoundButton;

import com.braletor.os.launcher.R;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.util.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The launcher's own app entry: onboarding with a starter wallpaper, then Home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {
    @After
    public void endProcess() {
        // JUnit runs @After methods whether the test passed or failed, so the reset happens after
        // every test.
        com.teldetix.ios.launcher.ui.activity.settings.SettingsSteps.freshProcess();
    }

    /** Starts the activity the system's app list opens for this package (its MAIN/LAUNCHER entry). */
    private static SplashActivity launchFromAppList() {
        // Limiting the intent to this package means resolveActivity can only answer with this
        // app's own launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // Fails early if the manifest's launcher entry is not SplashActivity, before any step that
        // depends on it.
        assertEquals(SplashActivity.class.getName(), entry.activityInfo.name);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before findViewById is called.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup().get();
        // Consent, then the app-open ad stand-in completes after its wait.
        LauncherHost.waitFor(() -> splash.findViewById(R.id.llSplash).getVisibility() == View.GONE, 25_000);
        return splash;
    }

    @Test
    public void onboardingSetsTheChosenWallpaperAndOpensHome() {
        LauncherHost.bootDevice();
        SplashActivity splash = launchFromAppList();
        // On a first launch the onboarding card is visible and the use-wallpaper box starts
        // checked.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.cvContent).getVisibility());
        assertTrue(((CompoundButton) splash.findViewById(R.id.cbUseWallpaper)).isChecked());
        splash.findViewById(R.id.tvContinue).performClick();
        // Continue completes asynchronously, so the test waits up to 15 s for the activity to
        // finish before reading the stored results.
        LauncherHost.waitFor(splash::isFinishing, 15_000);

        // initSplash marks onboarding as done. The home and lock bitmaps, a positive
        // wallpaperCurrent id and filesDir/wallpaper/home.jpg show that the starter wallpaper was
        // applied.
        assertTrue(AppSettings.get().initSplash());
        WallpaperManager wm = WallpaperManager.getInstance(splash);
        assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK));
        assertTrue(AppSettings.get().wallpaperCurrent() > 0);
        assertTrue(new File(splash.getFilesDir(), "wallpaper/home.jpg").exists());
        // The next started intent shows where the splash hands over, which is the Home activity.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void notNowKeepsTheWallpaperAndLaterStartsGoStraightHome() {
        LauncherHost.bootDevice();
        SplashActivity splash = launchFromAppList();
        // Not now still marks onboarding as done, but it sets no system wallpaper bitmap.
        splash.findViewById(R.id.tvNotUse).performClick();
        LauncherHost.waitFor(splash::isFinishing, 5_000);
        assertTrue(AppSettings.get().initSplash());
        assertNull(shadowOf(WallpaperManager.getInstance(splash)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The second launch finds initSplash already set, so the card stays hidden and the splash
        // finishes straight to Home.
        SplashActivity again = launchFromAppList();
        assertFalse(again.findViewById(R.id.cvContent).getVisibility() == View.VISIBLE);
        LauncherHost.waitFor(again::isFinishing, 5_000);
        assertEquals(Home.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
