/*
 * Builds a weather widget cell that shows current conditions, six hourly slots and five daily
 * slots for the location stored under database id -1, all read from cached forecasts. init
 * inflates the layout. With location permission it calls updateData; without it, it shows a
 * no-service message and a tap asks for permission. updateData makes a tap open the weather
 * screen, reads the cache inside a Tasks.call lambda and applies each section to the views through
 * post(), falling back to noData when nothing is cached. onMessageEvent runs updateData again when
 * an update event arrives for that same location.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.braletor.os.launcher.databinding.WgcWeather44Binding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WGCWeather44 extends WGCBase {
    /**
     * Set in init; every other method reaches the views through it, so none of them may run before
     * init.
     */
    public WgcWeather44Binding binding;

    public WGCWeather44(Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();

        // The root is added with MATCH_PARENT in both directions, so the inflated layout fills
        // this view.
        binding = WgcWeather44Binding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), params);

        // The content group stays visible only on the permitted path. The center text is the
        // message area for both the no-service case and the no-data case.
        boolean hasLocationPermission = PermissionManager.checkLocation(getContext());
        if (hasLocationPermission) {
            binding.tvCenter.setVisibility(GONE);

            updateData();
        } else {
            binding.clContent.setVisibility(GONE);

            binding.tvCenter.setText(R.string.wgc_weather_no_service);
            binding.tvCenter.setVisibility(VISIBLE);

            // Tapping anywhere on the widget asks the launcher activity for location permission.
            // After this branch the content stays empty until updateData runs, and only an update
            // event or a later init triggers that.
            setOnClickListener(v -> {
                PermissionManager.requestLocation(Home.launcher, Home.REQUEST_CODE_PERMISSION_LOCATION);
            });
        }
    }

    @Override
    public void resize() {
        super.resize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEIWeather iWeather) {
        // Only events for id -1, the location this widget reads, cause a refresh; updates for any
        // other saved location are logged and ignored.
        if (iWeather.getAction().equals("action_update_weather")) {
            if (iWeather.getIdDB() == -1) {
                updateData();
            } else {
                Log.v("không update wgc weather do # current");
            }
        }

        // A loading event for that same location hides the center message, so a no-data or
        // no-service text does not stay over the widget once loading starts.
        if (iWeather.getAction().equals("action_loading_weather")) {
            if (iWeather.getIdDB() == -1) {// current
                binding.tvCenter.setVisibility(GONE);
            }
        }
    }

    /**
     * Replaces any click listener set in init, so once this runs a tap opens the weather screen
     * instead of asking for permission.
     */
    private void updateData() {
        this.setOnClickListener(v -> {
            // Taps are ignored while the launcher is absent or swipe is disabled. If the weather
            // activity is found as an app, the launcher starts it. Otherwise an explicit intent is
            // used, and FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
            if (Home.launcher != null && !Home.launcher.disableSwipe) {
                App app = AppManager.get().findApp(getContext().getPackageName(), WeatherActivity.class.getName());
                if (app != null) {
                    Home.launcher.startApp(app, WGCWeather44.this);
                } else {
                    Intent intent = new Intent(getContext(), WeatherActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent, Tool.getActivityAnimationOpts(WGCWeather44.this));
                }

                onClick();
            }
        });

        Tasks.call(() -> {
            // hasData becomes true as soon as any one section is found. noData therefore runs only
            // when the location is missing, or when its current, hourly and daily entries are all
            // missing from the cache.
            boolean hasData = false;
            // The key of the location stored under id -1 selects the cached forecasts. Each
            // section below is checked for null on its own, so a missing section leaves its views
            // unchanged.
            WeatherManager.WeatherLocation weatherLocation = CacheManager.weatherLocation(DatabaseManager.get().weatherLocationDB(-1L).getKey());
            if (weatherLocation != null) {
                // weather current
                WeatherManager.WeatherCurrent weatherCurrent = CacheManager.weatherCurrent(weatherLocation.Key);
                if (weatherCurrent != null) {
                    hasData = true;
                    // Views are changed only inside post(), which runs the block on the view's UI
                    // thread, using values captured from the read above.
                    post(() -> {
                        binding.tvCenter.setVisibility(GONE);
                        binding.clContent.setVisibility(VISIBLE);

                        binding.tvLocation.setText(weatherLocation.LocalizedName);
                        binding.tvTemp.setText(weatherCurrent.getTemperature() + getContext().getString(R.string.wgc_weather_o_symbol));
                        binding.ivWeatherIcon.setImageResource(WeatherManager.getIcon(weatherCurrent.WeatherIcon));
                        binding.tvWeatherText.setText(weatherCurrent.WeatherText);
                        // The max/min template holds the markers xxxxxx and yyyyyy, which are
                        // replaced by the past 24-hour range. With maximum 30 and minimum 21 they
                        // become 30 and 21 in that order.
                        binding.tvMaxMin.setText(getContext().getString(R.string.wgc_weather_max_min)
                                .replace("xxxxxx", weatherCurrent.TemperatureSummary.Past24HourRange.getMaximum() + "")
                                .replace("yyyyyy", weatherCurrent.TemperatureSummary.Past24HourRange.getMinimum() + ""));
                        binding.ivBg.setImageResource(WeatherManager.getBackground(weatherCurrent.WeatherIcon, weatherCurrent.IsDayTime));
                    });
                }

                // hourly
                ArrayList<WeatherManager.WeatherHourly> hourlyArrayList = CacheManager.weatherHourly(weatherLocation.Key);
                WeatherManager.processHourly(hourlyArrayList);
                if (hourlyArrayList != null) {
                    hasData = true;
                    // The six hourly rows are gathered into parallel lists, so slot i takes its
                    // time, icon and temperature from entry i.
                    ArrayList<TextViewExt> tvTimeArr = new ArrayList<>();
                    ArrayList<ImageView> ivIconArr = new ArrayList<>();
                    ArrayList<TextViewExt> tvTempArr = new ArrayList<>();
                    tvTimeArr.add(binding.llHourly0.tvTime);
                    tvTimeArr.add(binding.llHourly1.tvTime);
                    tvTimeArr.add(binding.llHourly2.tvTime);
                    tvTimeArr.add(binding.llHourly3.tvTime);
                    tvTimeArr.add(binding.llHourly4.tvTime);
                    tvTimeArr.add(binding.llHourly5.tvTime);
                    ivIconArr.add(binding.llHourly0.ivIcon);
                    ivIconArr.add(binding.llHourly1.ivIcon);
                    ivIconArr.add(binding.llHourly2.ivIcon);
                    ivIconArr.add(binding.llHourly3.ivIcon);
                    ivIconArr.add(binding.llHourly4.ivIcon);
                    ivIconArr.add(binding.llHourly5.ivIcon);
                    tvTempArr.add(binding.llHourly0.tvTemp);
                    tvTempArr.add(binding.llHourly1.tvTemp);
                    tvTempArr.add(binding.llHourly2.tvTemp);
                    tvTempArr.add(binding.llHourly3.tvTemp);
                    tvTempArr.add(binding.llHourly4.tvTemp);
                    tvTempArr.add(binding.llHourly5.tvTemp);
                    post(() -> {
                        // The loop runs over the six slots, not over the list. With four entries,
                        // slots 0 to 3 are filled and slots 4 and 5 are blanked, so values from an
                        // earlier refresh do not remain.
                        for (int i = 0; i < tvTempArr.size(); i++) {
                            if (i < hourlyArrayList.size()) {
                                WeatherManager.WeatherHourly weatherHourly = hourlyArrayList.get(i);
                                // EpochDateTime is in seconds and is scaled to milliseconds before
                                // formatting with the pattern kk; for example, 1700000000 becomes
                                // 1700000000000.
                                tvTimeArr.get(i).setText(BaseUtils.getTime(weatherHourly.EpochDateTime * 1000L, "kk"));
                                ivIconArr.get(i).setImageResource(WeatherManager.getIcon(weatherHourly.WeatherIcon));
                                tvTempArr.get(i).setText(weatherHourly.getTemperature() + "°");
                            } else {
                                tvTimeArr.get(i).setText("");
                                ivIconArr.get(i).setImageDrawable(null);
                                tvTempArr.get(i).setText("");
                            }
                        }
                    });
                }

                // daily
                ArrayList<WeatherManager.WeatherDaily> dailyArrayList = CacheManager.weatherDaily(weatherLocation.Key);
                WeatherManager.processDaily(dailyArrayList);
                if (dailyArrayList != null) {
                    hasData = true;
                    // Same scheme as the hourly rows, with five daily rows holding a date, an
                    // icon, a phrase and a min-max text.
                    ArrayList<TextViewExt> tvDayArr = new ArrayList<>();
                    ArrayList<ImageView> ivIconArr = new ArrayList<>();
                    ArrayList<TextViewExt> tvWeatherTextArr = new ArrayList<>();
                    ArrayList<TextViewExt> tvMinMaxTempArr = new ArrayList<>();
                    tvDayArr.add(binding.llDaily0.tvDate);
                    tvDayArr.add(binding.llDaily1.tvDate);
                    tvDayArr.add(binding.llDaily2.tvDate);
                    tvDayArr.add(binding.llDaily3.tvDate);
                    tvDayArr.add(binding.llDaily4.tvDate);
                    ivIconArr.add(binding.llDaily0.ivIcon);
                    ivIconArr.add(binding.llDaily1.ivIcon);
                    ivIconArr.add(binding.llDaily2.ivIcon);
                    ivIconArr.add(binding.llDaily3.ivIcon);
                    ivIconArr.add(binding.llDaily4.ivIcon);
                    tvWeatherTextArr.add(binding.llDaily0.tvWeatherText);
                    tvWeatherTextArr.add(binding.llDaily1.tvWeatherText);
                    tvWeatherTextArr.add(binding.llDaily2.tvWeatherText);
                    tvWeatherTextArr.add(binding.llDaily3.tvWeatherText);
                    tvWeatherTextArr.add(binding.llDaily4.tvWeatherText);
                    tvMinMaxTempArr.add(binding.llDaily0.tvTemp);
                    tvMinMaxTempArr.add(binding.llDaily1.tvTemp);
                    tvMinMaxTempArr.add(binding.llDaily2.tvTemp);
                    tvMinMaxTempArr.add(binding.llDaily3.tvTemp);
                    tvMinMaxTempArr.add(binding.llDaily4.tvTemp);
                    post(() -> {
                        for (int i = 0; i < tvDayArr.size(); i++) {
                            if (i < dailyArrayList.size()) {
                                WeatherManager.WeatherDaily weatherDaily = dailyArrayList.get(i);
                                // The date cell shows the short weekday name in the default
                                // locale, taken from EpochDate in seconds times 1000. Min and max
                                // are written as min° - max°, for example 18° - 27°.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(weatherDaily.EpochDate * 1000L);

                                tvDayArr.get(i).setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                                ivIconArr.get(i).setImageResource(WeatherManager.getIcon(weatherDaily.Day.Icon));
                                tvWeatherTextArr.get(i).setText(weatherDaily.Day.IconPhrase);
                                tvMinMaxTempArr.get(i).setText(weatherDaily.Temperature.getMinimum() + "° - " + weatherDaily.Temperature.getMaximum() + "°");
                            } else {
                                tvDayArr.get(i).setText("");
                                ivIconArr.get(i).setImageDrawable(null);
                                tvWeatherTextArr.get(i).setText("");
                                tvMinMaxTempArr.get(i).setText("");
                            }
                        }
                    });
                }
            }
            // Checked after all three sections have been read.
            if (!hasData) noData();
        });
    }

    /**
     * Shows the no_data string in the center and hides the content. It is wrapped in post(), so
     * the view change runs on the UI thread even when called from the Tasks.call lambda.
     */
    private void noData() {
        post(() -> {
            binding.tvCenter.setText(R.string.no_data);
            binding.tvCenter.setVisibility(VISIBLE);
            binding.clContent.setVisibility(GONE);
        });
    }
}
