/*
 * Shows a wide tile with the local location's current weather and a row of six hourly forecast
 * slots, all read from cache. It follows the same flow as the small weather tile. init checks the
 * location permission, and updateData sets the tap action and reads the cached location, current
 * conditions and hourly list on a background task. Each part posts its own UI update, so current
 * and hourly data fill in independently. Local weather events (id -1) rerun updateData.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.home.base.view.TextViewExt;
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
import com.braletor.os.launcher.databinding.WgcWeather42Binding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WGCWeather42 extends WGCBase {

    public WgcWeather42Binding binding;

    public WGCWeather42(Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();

        binding = WgcWeather42Binding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        // Without location permission no data is read, and a tap asks for the permission. Granting
        // it shows data only after a local update event, because init is not re-run.
        if (!PermissionManager.checkLocation(getContext())) {
            binding.clContent.setVisibility(GONE);
            binding.tvCenter.setText(R.string.wgc_weather_no_service);
            binding.tvCenter.setVisibility(VISIBLE);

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
        // The loading event only hides the centre message, and only for the local entry.
        if (event.getAction().equals("action_loading_weather")) {
            if (event.getIdDB() == -1) {
                binding.tvCenter.setVisibility(GONE);
            }
        }
    }

    private void updateData() {

        // The tap opens the weather screen through the launcher when it is registered as an app,
        // otherwise directly in a new task. It is ignored while swiping is disabled or
        // Home.launcher is null.
        setOnClickListener(view -> {
            if (Home.launcher != null && !Home.launcher.disableSwipe) {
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

        Tasks.call(() -> {

            // hasNoData stays true only when neither current conditions nor hourly data was found.
            // Only then does noData replace the content with the "no data" message.
            boolean hasNoData = true;

            // Row -1 of the location table is the local location, and its key is looked up in the
            // cache.
            WeatherManager.WeatherLocation location = CacheManager.weatherLocation(DatabaseManager.get().weatherLocationDB(-1L).getKey());
            if (location != null) {
                WeatherManager.WeatherCurrent mWeatherCurrent = CacheManager.weatherCurrent(location.Key);
                if (mWeatherCurrent != null) {
                    hasNoData = false;

                    post(() -> {
                        binding.tvCenter.setVisibility(GONE);
                        binding.clContent.setVisibility(VISIBLE);

                        binding.tvLocation.setText(location.LocalizedName);
                        binding.tvTemp.setText(mWeatherCurrent.getTemperature() + getContext().getString(R.string.wgc_weather_o_symbol));
                        binding.ivWeatherIcon.setImageResource(WeatherManager.getIcon(mWeatherCurrent.WeatherIcon));
                        binding.tvWeatherText.setText(mWeatherCurrent.WeatherText);
                        // The max/min string resource has placeholder tokens that are replaced by
                        // the past-24-hour maximum and minimum.
                        binding.tvMaxMin.setText(getContext().getString(R.string.wgc_weather_max_min).replace("xxxxxx", mWeatherCurrent.TemperatureSummary.Past24HourRange.getMaximum() + "").replace("yyyyyy", mWeatherCurrent.TemperatureSummary.Past24HourRange.getMinimum() + ""));

                        binding.ivBg.setImageResource(WeatherManager.getBackground(mWeatherCurrent.WeatherIcon, mWeatherCurrent.IsDayTime));
                    });
                }


                // The hourly list goes through WeatherManager.processHourly before the slots are
                // filled.
                ArrayList<WeatherManager.WeatherHourly> weatherHourly = CacheManager.weatherHourly(location.Key);
                WeatherManager.processHourly(weatherHourly);
                if (weatherHourly != null) {
                    hasNoData = false;

                    // The three lists are parallel, so index i holds the time, icon and
                    // temperature views of slot llHourly<i>. The six slots fix the number of
                    // forecast hours shown.
                    ArrayList<TextViewExt> as1 = new ArrayList<>();
                    ArrayList<ImageView> as2 = new ArrayList<>();
                    ArrayList<TextViewExt> as3 = new ArrayList<>();

                    as1.add(binding.llHourly0.tvTime);
                    as1.add(binding.llHourly1.tvTime);
                    as1.add(binding.llHourly2.tvTime);
                    as1.add(binding.llHourly3.tvTime);
                    as1.add(binding.llHourly4.tvTime);
                    as1.add(binding.llHourly5.tvTime);

                    as2.add(binding.llHourly0.ivIcon);
                    as2.add(binding.llHourly1.ivIcon);
                    as2.add(binding.llHourly2.ivIcon);
                    as2.add(binding.llHourly3.ivIcon);
                    as2.add(binding.llHourly4.ivIcon);
                    as2.add(binding.llHourly5.ivIcon);

                    as3.add(binding.llHourly0.tvTemp);
                    as3.add(binding.llHourly1.tvTemp);
                    as3.add(binding.llHourly2.tvTemp);
                    as3.add(binding.llHourly3.tvTemp);
                    as3.add(binding.llHourly4.tvTemp);
                    as3.add(binding.llHourly5.tvTemp);

                    post(() -> {
                        // Slots beyond the forecast length are cleared rather than left with old
                        // values. For example, four hourly entries fill slots 0-3 and blank slots
                        // 4 and 5.
                        for (int i = 0; i < as3.size(); i++) {

                            if (i < weatherHourly.size()) {

                                WeatherManager.WeatherHourly hourly = weatherHourly.get(i);

                                // EpochDateTime is multiplied by 1000 to turn seconds into
                                // milliseconds, then formatted with the hour pattern "kk".
                                as1.get(i).setText(BaseUtils.getTime(hourly.EpochDateTime * 1000L, "kk"));
                                as2.get(i).setImageResource(WeatherManager.getIcon(hourly.WeatherIcon));
                                as3.get(i).setText(hourly.getTemperature() + "°");
                            } else {
                                as1.get(i).setText("");
                                as2.get(i).setImageDrawable(null);
                                as3.get(i).setText("");
                            }
                        }

                    });
                }
            }

            // noData runs after both lookups, so a tile with either current or hourly data is
            // never switched to the "no data" message.
            if (hasNoData) {
                noData();
            }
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
        // Resizing does no extra work beyond the base class.
        super.resize();
    }
}
