/*
 * Checks what the manifest's Application sets up before any activity opens: the same instance
 * behind both singleton getters, the screen size kept as short and long sides, two distance
 * constants, an app/weather cache directory and remote-config values. The expected config values
 * come from parsing the defaults XML itself, so each getter is compared with that file's text.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;

import com.home.base.BaseApplication;
import com.home.base.manager.RemoteConfigManager;
import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** The process job "Start": what Application.onCreate sets up before any activity opens. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    @Test
    public void onCreateSetsUpManagersScreenSizeAndRemoteConfigDefaults() throws Exception {
        // Robolectric creates the manifest's Application before the test runs.
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertSame(app, Application.get());
        assertSame(app, BaseApplication.get());

        // Screen size: the short side is the width, whatever the rotation.
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // For 1080 × 1920 the width is 1080 and the height 1920, in either rotation.
        assertEquals(Math.min(metrics.widthPixels, metrics.heightPixels), app.getWidthPixelsReal());
        assertEquals(Math.max(metrics.widthPixels, metrics.heightPixels), app.getHeightPixelsReal());
        // A delta of 0 requires the constant to equal genpx of 8 exactly.
        assertEquals(BaseUtils.genpx(app, 8f), Constant.DISTANCE_SKIP_MOVE, 0f);
        assertEquals(Constant.MM_DISTANCE_SKIP_MOVE_HOME * 2.2f, Constant.MM_DISTANCE_SHOW_SEARCH_BLUR, 1e-3f);
        // Polled for up to 5 s, since the directory may be created after onCreate returns.
        assertTrue(LauncherHost.waitFor(() -> new File(app.getCacheDir(), "app/weather").isDirectory(), 5_000));

        // Remote config has no server: every getter gives the defaults XML's value.
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser xml = app.getResources().getXml(com.home.base.R.xml.remote_config_defaults_ext);
        // Holds the last key read until its value arrives; this needs each value to follow its key
        // in the file.
        String key = null;
        for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            // nextText reads the element's text and leaves the parser on its end tag.
            if (e == XmlPullParser.START_TAG && xml.getName().equals("key")) key = xml.nextText();
            else if (e == XmlPullParser.START_TAG && xml.getName().equals("value")) defaults.put(key, xml.nextText());
        }
        RemoteConfigManager config = RemoteConfigManager.get();
        // The values are compared as text, so a numeric getter must print exactly what the XML
        // holds.
        assertEquals(defaults.get("ads_aoa_load_time"), String.valueOf(config.adsAOALoadTime()));
        assertEquals(defaults.get("ads_inter_interval"), String.valueOf(config.adsInterInterval()));
        assertEquals(defaults.get("ads_inter_load_time"), String.valueOf(config.adsInterLoadTime()));
        assertEquals(defaults.get("ads_list_offset"), String.valueOf(config.adsListOffset()));
        assertEquals(defaults.get("ads_list_start"), String.valueOf(config.adsListStart()));
        assertEquals(defaults.get("renew_wallpaper"), String.valueOf(config.renewWallpaper()));
        assertEquals(defaults.get("update_packageName"), config.updatePackageName());
        assertEquals(defaults.get("update_status"), String.valueOf(config.updateStatus()));
        // The list-ad rules need both to be at least 1 (0 loops forever or indexes before the list).
        assertTrue(config.adsListOffset() >= 1 && config.adsListStart() >= 1);
    }
}
