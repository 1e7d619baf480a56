/*
 * Displays cached weather for one saved location whose database id arrives through newInstance
 * arguments. onCreateView builds the view once, fills it from CacheManager through updateView,
 * and, when location permission is granted, asks WeatherManager via Tasks.call to fetch data,
 * passing true when nothing could be shown from the cache. An EventBus subscriber registered in
 * onCreate and removed in onDestroy repaints the view when an update event for the same id
 * arrives. The ad banner in the layout follows the fragment's resume, pause and destroy.
 */
package com.teldetix.ios.launcher.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.manager.WeatherManager;
import com.teldetix.ios.launcher.model.WeatherLocationDB;
import com.teldetix.ios.launcher.ui.adapter.ios.WeatherDailyAdapter;
import com.teldetix.ios.launcher.ui.adapter.ios.WeatherHourlyAdapter;
import com.teldetix.ios.launcher.util.eventbus.EBEIWeather;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.FragmentWeatherBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentWeather extends Fragment {
    private FragmentWeatherBinding binding;
    /**
     * -2 marks no location id; updateView returns false while it holds.
     */
    private long idDB;
    private WeatherHourlyAdapter weatherHourlyAdapter;
    private WeatherDailyAdapter weatherDailyAdapter;
    private FrameLayout frame;

    public FragmentWeather() {
        // Stays -2 until onCreate reads the argument.
        this.idDB = -2L;
    }

    public static FragmentWeather newInstance(long idDB) {
        Bundle args = new Bundle();
        args.putLong("idDB", idDB);
        FragmentWeather fragment = new FragmentWeather();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; Bundle.getLong returns 0 if the key is absent.
        this.idDB = getArguments().getLong("idDB");

        // EventBus rejects registering the same subscriber twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new wrapper frame is made per call; emptying the old one detaches the reused binding
        // root, since adding a view that already has a parent throws.
        if (frame != null) {
            frame.removeAllViews();
            frame = null;
        }
        this.frame = new FrameLayout(getActivity());

        // Adapters and layout managers are created only together with the binding, so they survive
        // view recreation.
        if (binding == null) {
            binding = FragmentWeatherBinding.inflate(inflater, container, false);

            binding.rcHourly.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.rcHourly.setHasFixedSize(true);
            weatherHourlyAdapter = new WeatherHourlyAdapter();
            binding.rcHourly.setAdapter(weatherHourlyAdapter);

            binding.rcDaily.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rcDaily.setHasFixedSize(true);
            weatherDailyAdapter = new WeatherDailyAdapter();
            binding.rcDaily.setAdapter(weatherDailyAdapter);
        }

        // False when any required cached piece is missing, which is what the refresh request
        // receives inverted.
        boolean hasData = updateView();

        if (PermissionManager.checkLocation(getContext())) {
            Tasks.call(() -> WeatherManager.requestData(idDB, !hasData));
        }

        frame.addView(binding.getRoot());
        return frame;
    }

    /**
     * Returns true only when the location record, the cached location and its current conditions
     * all exist; empty hourly or daily lists hide their sections but still return true, and only
     * then is the progress bar hidden.
     */
    private boolean updateView() {
        if (getContext() == null || binding == null || idDB == -2L) {
            return false;
        }

        WeatherLocationDB weatherLocationDB = DatabaseManager.get().weatherLocationDB(idDB);
        if (weatherLocationDB == null) {
            return false;
        }

        WeatherManager.WeatherLocation weatherLocation = CacheManager.weatherLocation(weatherLocationDB.getKey());
        if (weatherLocation == null) {
            return false;
        }

        binding.tvLocation.setText(weatherLocation.LocalizedName);

        WeatherManager.WeatherCurrent current = CacheManager.weatherCurrent(weatherLocation.Key);
        // Without current conditions the location name stays, but the current and detail panels
        // are hidden and the progress bar keeps showing.
        if (current == null) {
            binding.llCurrent.setVisibility(View.GONE);
            binding.llBlock.setVisibility(View.GONE);
            return false;
        }
        binding.llCurrent.setVisibility(View.VISIBLE);
        binding.llBlock.setVisibility(View.VISIBLE);

        binding.currentTvTemp.setText(current.getTemperature() + getString(R.string.wgc_weather_o_symbol));
        binding.currentTvWeatherText.setText(current.WeatherText);
        // The string template's xxxxxx and yyyyyy placeholders are replaced by the past 24-hour
        // maximum and minimum.
        binding.currentTvMaxMin.setText(getString(R.string.wgc_weather_max_min).replace("xxxxxx", current.TemperatureSummary.Past24HourRange.getMaximum() + "").replace("yyyyyy", current.TemperatureSummary.Past24HourRange.getMinimum() + ""));

        binding.blockUV.setContent(current.UVIndex, current.UVIndexText);
        binding.blockPrecipitation.setContent(current.PrecipitationSummary.getPast24Hours());
        binding.blockPrecipitation.setStatus(getString(R.string.weather_prec_status));
        binding.blockWind.setContent(current.Wind);
        binding.blockHumidity.setContent(current.IndoorRelativeHumidity + " %");
        binding.blockHumidity.setStatus(getString(R.string.weather_humidity_msg).replace("xxxxxx", current.getDewPoint() + ""));
        binding.blockFeel.setContent(current.getRealFeelTemperature());
        binding.blockFeel.setStatus(current.getRealFeelTemperaturePhrase());
        binding.blockPressure.setContent(current.Pressure, current.PressureTendency.Code);
        binding.blockVisibility.setContent(current.getVisibility());
        binding.blockCloud.setContent(current.CloudCover + "%");

        ArrayList<WeatherManager.WeatherHourly> hourly = CacheManager.weatherHourly(weatherLocation.Key);
        WeatherManager.processHourly(hourly);
        if (hourly == null || hourly.isEmpty()) {
            binding.llHourly.setVisibility(View.GONE);
        } else {
            binding.llHourly.setVisibility(View.VISIBLE);
            // The adapter's own list is refilled in place and fully redrawn.
            weatherHourlyAdapter.getList().clear();
            weatherHourlyAdapter.getList().addAll(hourly);
            weatherHourlyAdapter.notifyDataSetChanged();
        }

        ArrayList<WeatherManager.WeatherDaily> daily = CacheManager.weatherDaily(weatherLocation.Key);
        WeatherManager.processDaily(daily);
        if (daily == null || daily.isEmpty()) {
            binding.llDaily.setVisibility(View.GONE);
        } else {
            binding.llDaily.setVisibility(View.VISIBLE);
            weatherDailyAdapter.getList().clear();
            weatherDailyAdapter.getList().addAll(daily);
            weatherDailyAdapter.notifyDataSetChanged();
        }

        binding.pb.setVisibility(View.GONE);
        return true;
    }


    /**
     * Delivered on the main thread so updateView can touch views; events for other location ids
     * are ignored, so one instance per location can coexist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEIWeather event) {
        String action = event.getAction();
        if (action.equals("action_update_weather")) {
            if (event.getIdDB() == idDB) {
                updateView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding is null until the first onCreateView, so the banner is only resumed once it
        // exists.
        if (binding != null) {
            binding.adsBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.adsBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so events keep arriving while only the view is
        // recreated.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (binding != null) {
            binding.adsBanner.destroy();
        }
        super.onDestroy();
    }
}
