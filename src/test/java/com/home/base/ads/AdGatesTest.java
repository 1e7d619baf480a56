package com.home.base.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.braletor.os.launcher.R;
import com.home.base.manager.BaseSettings;
import com.home.base.manager.RemoteConfigManager;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsActivity;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsGeneral;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The remote-config defaults (the defaults XML, no server) steer the ad gates, and the ad
 * stand-ins never have an ad, so every gate completes and the screen behind it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AdGatesTest {

    @Test
    public void theSplashGateOfTheCalculatorCompletesAndUncoversIt() {
        CalculatorActivityExt calculator = Robolectric.buildActivity(CalculatorActivityExt.class).setup().get();
        View splash = calculator.findViewById(R.id.llSplash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The app-open stand-in has no fill; the gate waits ads_aoa_load_time seconds, then completes.
        long waitMs = RemoteConfigManager.get().adsAOALoadTime() * 1000L + 10_000;
        assertTrue(LauncherHost.waitFor(() -> splash.getVisibility() == View.GONE, waitMs));
    }

    @Test
    public void theInterstitialGateOpensTheSettingsScreenBehindIt() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View content = settings.findViewById(android.R.id.content);

        // An ad shown within ads_inter_interval: the gate completes at once.
        BaseSettings.get().lastTimeAdsFullscreen();
        settings.findViewById(R.id.rlGeneral).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsGeneral.class.getName(), next.getComponent().getClassName());

        // None shown for longer: the loading overlay covers the screen while no ad loads, then the
        // screen opens.
        BaseSettings.get().put(R.string.pref_key_last_time_show_ads_fullscreen, 0L);
        settings.findViewById(R.id.rlGeneral).performClick();
        assertNotNull(content.findViewById(R.id.ads_loading_overlay));
        assertNull(shadowOf(settings).getNextStartedActivity());
        long waitMs = RemoteConfigManager.get().adsInterLoadTime() * 1000L + 10_000;
        Intent[] opened = new Intent[1];
        assertTrue(LauncherHost.waitFor(() -> (opened[0] = shadowOf(settings).getNextStartedActivity()) != null, waitMs));
        assertEquals(SettingsGeneral.class.getName(), opened[0].getComponent().getClassName());
        assertNull(content.findViewById(R.id.ads_loading_overlay));
    }
}
