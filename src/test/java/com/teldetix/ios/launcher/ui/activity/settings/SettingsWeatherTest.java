package com.teldetix.ios.launcher.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.braletor.os.launcher.R;
import com.google.gson.Gson;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.manager.WeatherManager;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.WeatherActivity;
import com.teldetix.ios.launcher.util.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SettingsWeather, opened from the weather screen's gear: units and refresh interval. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWeatherTest {
    @After
    public void endProcess() {
        SettingsSteps.freshProcess();
    }

    @Test
    public void unitsAndIntervalChosenFromTheWeatherScreen() {
        LauncherHost.bootDevice();
        Home home = LauncherHost.startHome().get();
        WeatherActivity weather = (WeatherActivity) SettingsSteps.start(new Intent(home, WeatherActivity.class));
        SettingsWeather screen = (SettingsWeather) SettingsSteps.tapAndOpen(weather, weather.findViewById(R.id.ivSettings));
        WeatherManager.WeatherCurrent current = new Gson().fromJson(
                "{\"Temperature\":{\"Metric\":{\"Value\":20.4},\"Imperial\":{\"Value\":68.7}},"
                        + "\"Visibility\":{\"Metric\":{\"Value\":16.1,\"Unit\":\"km\"},\"Imperial\":{\"Value\":10.0,\"Unit\":\"mi\"}}}",
                WeatherManager.WeatherCurrent.class);
        assertEquals(20, current.getTemperature());

        screen.findViewById(R.id.unit_tvF).performClick();
        screen.findViewById(R.id.unit_tvMile).performClick();
        screen.findViewById(R.id.unit_tvIn).performClick();
        screen.findViewById(R.id.updateRl4).performClick();

        assertFalse(AppSettings.get().weatherUnitoC());
        assertFalse(AppSettings.get().weatherUnitDistance());
        assertFalse(AppSettings.get().weatherUnitAltitude());
        assertEquals(8, AppSettings.get().weatherUpdateTime());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.updateIvCheck4).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.updateIvCheck2).getVisibility());
        // The weather pages read the units when they draw.
        assertEquals(68, current.getTemperature());
        assertEquals("10.0 mi", current.getVisibility());
    }
}
