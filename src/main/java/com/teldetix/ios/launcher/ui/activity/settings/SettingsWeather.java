package com.teldetix.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.home.base.util.Log;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.WeatherLocationDB;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.eventbus.EBEIWeather;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsWeatherBinding;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Weather units and refresh interval. Units are stored at once and the weather pages and widgets
 * are told to redraw from their cache; the interval is read at the next staleness check.
 */
public class SettingsWeather extends SettingsBaseActivity {
    private ActivitySettingsWeatherBinding binding;

    /**
     * Refresh intervals of the four rows, in half hours as weatherUpdateTime stores them: 30
     * minutes, 1 hour (the default), 2 hours and 4 hours.
     */
    private static final int[] UPDATE_TIMES = {1, 2, 4, 8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.actionbar.setSettingsChildActionbarListener(new SettingsActionbarListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });

        // temperature
        binding.unitTvC.setOnClickListener(v -> changeUnitoC(true));
        binding.unitTvF.setOnClickListener(v -> changeUnitoC(false));
        // distance: visibility and wind speed
        binding.unitTvKm.setOnClickListener(v -> changeUnitDistance(true));
        binding.unitTvMile.setOnClickListener(v -> changeUnitDistance(false));
        // precipitation
        binding.unitTvMm.setOnClickListener(v -> changeUnitAltitude(true));
        binding.unitTvIn.setOnClickListener(v -> changeUnitAltitude(false));
        // Pressure has no setting: WeatherManager always gives it in mb, so mb/inHg only shows
        // that.

        binding.updateRl1.setOnClickListener(v -> changeUpdateTime(UPDATE_TIMES[0]));
        binding.updateRl2.setOnClickListener(v -> changeUpdateTime(UPDATE_TIMES[1]));
        binding.updateRl3.setOnClickListener(v -> changeUpdateTime(UPDATE_TIMES[2]));
        binding.updateRl4.setOnClickListener(v -> changeUpdateTime(UPDATE_TIMES[3]));
    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        // The unit colours depend on the mode, so they are drawn once the mode is applied.
        updateView();
    }

    private void changeUnitoC(boolean value) {
        if (value != AppSettings.get().weatherUnitoC()) {
            AppSettings.get().weatherUnitoC(value);
            unitsChanged();
        }
    }

    private void changeUnitDistance(boolean value) {
        if (value != AppSettings.get().weatherUnitDistance()) {
            AppSettings.get().weatherUnitDistance(value);
            unitsChanged();
        }
    }

    private void changeUnitAltitude(boolean value) {
        if (value != AppSettings.get().weatherUnitAltitude()) {
            AppSettings.get().weatherUnitAltitude(value);
            unitsChanged();
        }
    }

    private void changeUpdateTime(int value) {
        AppSettings.get().weatherUpdateTime(value);
        updateView();
    }

    /**
     * The weather pages and the home widgets redraw on "action_update_weather" for their location
     * id, reading the cache with the units now stored.
     */
    private void unitsChanged() {
        updateView();
        try {
            for (WeatherLocationDB weatherLocationDB : DatabaseManager.get().weatherLocationsDB()) {
                EventBus.getDefault().post(new EBEIWeather("action_update_weather", weatherLocationDB.getId()));
            }
        } catch (Exception e) {
            Log.e("SettingsWeather unitsChanged", e);
        }
    }

    private void updateView() {
        boolean oC = AppSettings.get().weatherUnitoC();
        selectUnit(binding.unitTvC, oC);
        selectUnit(binding.unitTvF, !oC);

        boolean km = AppSettings.get().weatherUnitDistance();
        selectUnit(binding.unitTvKm, km);
        selectUnit(binding.unitTvMile, !km);

        boolean mm = AppSettings.get().weatherUnitAltitude();
        selectUnit(binding.unitTvMm, mm);
        selectUnit(binding.unitTvIn, !mm);

        selectUnit(binding.unitTvMb, true);
        selectUnit(binding.unitTvInHg, false);

        int updateTime = AppSettings.get().weatherUpdateTime();
        binding.updateIvCheck1.setVisibility(updateTime == UPDATE_TIMES[0] ? View.VISIBLE : View.INVISIBLE);
        binding.updateIvCheck2.setVisibility(updateTime == UPDATE_TIMES[1] ? View.VISIBLE : View.INVISIBLE);
        binding.updateIvCheck3.setVisibility(updateTime == UPDATE_TIMES[2] ? View.VISIBLE : View.INVISIBLE);
        binding.updateIvCheck4.setVisibility(updateTime == UPDATE_TIMES[3] ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The chosen unit of a pair is drawn in the accent colour, the other in the text colour.
     */
    private void selectUnit(TextViewExt tv, boolean selected) {
        tv.setSelected(selected);
        tv.setTextColor(selected ? ContextCompat.getColor(this, R.color.colorAccent) : textColor());
    }
}
