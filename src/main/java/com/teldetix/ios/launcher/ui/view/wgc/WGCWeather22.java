/*
 * Shows a small tile with the current weather of the device's own location, read from cached data.
 * init checks the location permission first. Without it, the tile shows a no-service message and a
 * tap requests the permission. With it, updateData sets the tile's tap action and loads cached
 * weather on a background task, posting the view updates to the UI thread. Weather events for the
 * local entry (id -1) trigger a reload through the same path.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.manager.WeatherManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.WeatherActivity;
import com.teldetix.ios.launcher.util.Tool;
import com.teldetix.ios.launcher.util.eventbus.EBEIWeather;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.WgcWeather22Binding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WGCWeather22 extends WGCBase {

    public WgcWeather22Binding binding;

    public WGCWeather22(Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();
        
        binding = WgcWeather22Binding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
        
        // init does not run again once the permission is granted. A later local
        // "action_update_weather" event calls updateData, which replaces this permission-request
        // tap handler.
        if (!PermissionManager.checkLocation(getContext())) {
            binding.clContent.setVisibility(GONE);
            binding.tvCenter.setText(R.string.wgc_weather_no_service);
            binding.tvCenter.setVisibility(VISIBLE);

            // Home.launcher is passed as the activity, so the permission result comes back with
            // Home's location request code.
            setOnClickListener(view -> PermissionManager.requestLocation(Home.launcher, Home.REQUEST_CODE_PERMISSION_LOCATION));
        } else {
            binding.tvCenter.setVisibility(GONE);
            updateData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEIWeather event) {
        if (event.getAction().equals("action_update_weather")) {
            // CHỈ update weather của local to view
            if (event.getIdDB() == -1) {
                updateData();
            } else {
                Log.v("không update wgc weather do # current");
            }
        }
        if (event.getAction().equals("action_loading_weather")) {
            // A load starting for the local entry only hides the centre message. Content stays as
            // it was until the update event arrives.
            if (event.getIdDB() == -1) {
                binding.tvCenter.setVisibility(GONE);
            }
        }
    }

    private void updateData() {

        // Taps are ignored while Home.launcher is absent or swiping is disabled.
        setOnClickListener(view -> {
            if (Home.launcher != null && !Home.launcher.disableSwipe) {
                // The launcher's own weather activity is started through the launcher's app-launch
                // path when it is registered as an app. Otherwise it is opened directly, which
                // needs FLAG_ACTIVITY_NEW_TASK.
                App app = AppManager.get().findApp(getContext().getPackageName(), WeatherActivity.class.getName());
                if (app != null) {
                    Home.launcher.startApp(app, this);
                } else {
                    Intent intent = new Intent(getContext(), WeatherActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent, Tool.getActivityAnimationOpts(this));
                }
                onClick();
            }
        });

        // load data from DB, no check time
        Tasks.call(()-> {

            // Row -1 of the weather location table is the local location. Its key looks up the
            // cached location, and the location's Key then looks up the cached current conditions.
            // No network request is made here.
            WeatherManager.WeatherLocation location = CacheManager.weatherLocation(DatabaseManager.get().weatherLocationDB(-1L).getKey());
            if (location != null) {
                WeatherManager.WeatherCurrent mWeatherCurrent = CacheManager.weatherCurrent(location.Key);
                if (mWeatherCurrent != null) {
                    post(() -> {
                        binding.tvCenter.setVisibility(GONE);
                        binding.clContent.setVisibility(VISIBLE);

                        binding.tvLocation.setText(location.LocalizedName);
                        binding.tvTemp.setText(mWeatherCurrent.getTemperature() + getContext().getString(R.string.wgc_weather_o_symbol));
                        binding.ivWeatherIcon.setImageResource(WeatherManager.getIcon(mWeatherCurrent.WeatherIcon));
                        binding.tvWeatherText.setText(mWeatherCurrent.WeatherText);
                        // The string resource contains placeholder tokens, which are replaced by
                        // the past-24-hour maximum and minimum temperatures.
                        binding.tvMaxMin.setText(getContext().getString(R.string.wgc_weather_max_min).replace("xxxxxx", mWeatherCurrent.TemperatureSummary.Past24HourRange.getMaximum() + "").replace("yyyyyy", mWeatherCurrent.TemperatureSummary.Past24HourRange.getMinimum() + ""));

                        // The background image depends on both the weather icon code and whether
                        // it is daytime.
                        binding.ivBg.setImageResource(WeatherManager.getBackground(mWeatherCurrent.WeatherIcon, mWeatherCurrent.IsDayTime));
                    });
                    return;
                }
            }
            // This is reached when either the cached location or its current conditions is
            // missing.
            noData();

        });
    }

    private void noData() {
        post(() -> {
            binding.tvCenter.setText(R.string.no_data);
            binding.tvCenter.setVisibility(VISIBLE);
            binding.clContent.setVisibility(View.GONE);
        });
    }

    @Override
    public void resize() {
        // Nothing is re-laid out or reloaded on resize beyond what the base class does.
        super.resize();

    }
}
