/*
 * Shows weather for the saved locations as pages in a ViewPager, one page per location id read
 * from the database. The background image follows the selected page and is chosen from the cached
 * current weather of that page's location. On creation it fills the adapter and registers for
 * EventBus events. After creation it asks for location permission. If that returns true, it
 * requests current weather and runs splash ads, hiding the splash layout when they complete.
 * Weather events fill an empty adapter, refresh the background and toggle the progress bar.
 * Results from the location list rebuild the pages, and results from the permission flows re-check
 * location access.
 */
package com.teldetix.ios.launcher.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.home.base.BaseApplication;
import com.home.base.activity.BaseAdsActivity;
import com.home.base.ads.AdsInter;
import com.home.base.ads.AdsManager;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.manager.WeatherManager;
import com.teldetix.ios.launcher.model.WeatherLocationDB;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsWeather;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.teldetix.ios.launcher.ui.adapter.viewpager.WeatherAdapter;
import com.teldetix.ios.launcher.util.eventbus.EBEIWeather;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivityWeatherBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherActivity extends BaseAdsActivity {

    private ActivityWeatherBinding binding;
    /**
     * Last background drawable loaded, used as Glide's placeholder so each cross-fade starts from
     * the previous background; it starts as accu_bg_1.
     */
    private int placeHolder = R.drawable.accu_bg_1;
    private WeatherAdapter weatherAdapter;

    /**
     * Activity-result codes; the runtime permission request uses the separate literal 12350, which
     * is checked again in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_PERMISSION_LOCATION_SETTINGS = 1236;
    private final int REQUEST_CODE_SETTINGS_LIST = 1237;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        weatherAdapter = new WeatherAdapter(getSupportFragmentManager());
        // The adapter list holds location ids in database order, so page index equals list index,
        // which updateBg relies on to find a page's location.
        for (WeatherLocationDB weatherLocationDB : DatabaseManager.get().weatherLocationsDB()) {
            weatherAdapter.list.add(weatherLocationDB.getId());
        }
        binding.vp.setAdapter(weatherAdapter);
        binding.pagerIndicator.setViewPager(binding.vp);
        // show the background of the first page
        updateBg(0);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Weather is requested and ads run only when requestLocation returns true; otherwise the
        // splash is hidden at once, and the answer arrives in onRequestPermissionsResult under
        // code 12350.
        if (PermissionManager.requestLocation(this, 12350)) {
            // The second argument is true when no locations are stored yet.
            WeatherManager.requestNewCurrent(this, weatherAdapter.list.isEmpty(), false);
            AdsManager.splashAds(this, new AdsManager.SplashAdsListener() {
                @Override
                public void onComplete() {
                    if (binding.llSplash.getVisibility() != View.GONE) {
                        binding.llSplash.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            binding.llSplash.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.ivSettings.setOnClickListener(v -> startActivity(new Intent(this, SettingsWeather.class)));
        // The list screen opens only from the interstitial's callback, and it opens for a result
        // so onActivityResult can rebuild the pages.
        binding.ivList.setOnClickListener(v -> AdsInter.get().show(this, () -> {
            Intent intent = new Intent(this, SettingsWeatherList.class);
            startActivityForResult(intent, REQUEST_CODE_SETTINGS_LIST);
        }));
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets the fully white navigation icon and every other page the 50 variant;
                // onActivityResult repeats this rule.
                if (position == 0) binding.ivNavigation.setImageResource(R.drawable.weather_ic_navigation_white);
                else binding.ivNavigation.setImageResource(R.drawable.weather_ic_navigation_white50);
                binding.pagerIndicator.invalidate();
                updateBg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void updateBg(int position) {
        try {
            // With no stored locations, every position is out of range and the call returns, so
            // updateBg(0) in onCreate does nothing. The isDestroyed check keeps Glide from being
            // started on a destroyed activity, where Glide.with throws.
            if (position < 0 || position >= weatherAdapter.list.size() || isDestroyed()) return;

            String key = DatabaseManager.get().weatherLocationDB(weatherAdapter.list.get(position)).getKey();
            WeatherManager.WeatherCurrent weatherCurrent = CacheManager.weatherCurrent(key);
            // With no cached weather for the location's key, the background falls back to
            // accu_bg_1.
            int bg = weatherCurrent != null ? WeatherManager.getBackground(weatherCurrent.WeatherIcon, weatherCurrent.IsDayTime) : R.drawable.accu_bg_1;
            Glide.with(this).load(bg).transition(DrawableTransitionOptions.withCrossFade()).placeholder(placeHolder).into(binding.ivBg);
            // The placeholder is updated in a posted runnable, after this load has already taken
            // the old one, so the next page change fades from this background.
            binding.ivBg.post(() -> WeatherActivity.this.placeHolder = bg);
        } catch (Exception e) {
            // Any exception from the lookups or the load is logged, and the background stays as it
            // was.
            Log.e("updateBg", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Sets the application's skipAdsResume flag after every permission result, whatever the
        // request code.
        BaseApplication.get().skipAdsResume = true;
        if (requestCode == 12350) checkPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult " + this);
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION_SETTINGS) {
            // Returning from the app details screen checks the permission again, which either
            // requests weather or shows the dialog once more.
            checkPermission();
        } else if (requestCode == REQUEST_CODE_SETTINGS_LIST) {
            // reload the locations after the list was edited; a new adapter, because the old one
            // keeps its pages by position and would show a moved or deleted location there
            weatherAdapter = new WeatherAdapter(getSupportFragmentManager());
            for (WeatherLocationDB weatherLocationDB : DatabaseManager.get().weatherLocationsDB()) {
                weatherAdapter.list.add(weatherLocationDB.getId());
            }
            binding.vp.setAdapter(weatherAdapter);
            binding.pagerIndicator.updateView();
            // With no returned data, -1 stays on the page the new adapter starts on. Data without
            // the extra selects page 0.
            int position = data != null ? data.getIntExtra("position", 0) : -1;
            if (position >= 0) binding.vp.setCurrentItem(position);
            // Reads the page actually shown, because ViewPager clamps setCurrentItem to the last
            // page. For example, a returned position 5 with three locations gives current 2.
            int current = binding.vp.getCurrentItem();
            if (current == 0) binding.ivNavigation.setImageResource(R.drawable.weather_ic_navigation_white);
            else binding.ivNavigation.setImageResource(R.drawable.weather_ic_navigation_white50);
            updateBg(current);
        }
    }

    private void checkPermission() {
        // With permission, weather is requested with the first flag true. Without it, a dialog
        // offers the app settings or leaving the screen.
        if (PermissionManager.checkLocation(this)) {
            WeatherManager.requestNewCurrent(this, true, false);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogLayout = inflater.inflate(R.layout.dialog_location_permission, null);
            // Not cancelable, so back or an outside tap cannot close it; one of the two buttons
            // must be used.
            builder.setCancelable(false);
            builder.setView(dialogLayout);
            final AlertDialog alertDialog = builder.create();
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            dialogLayout.findViewById(R.id.tvNeutral).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // Declining closes the weather screen, because no weather is requested without
                    // location access.
                    finish();
                }
            });
            dialogLayout.findViewById(R.id.tvPositive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // The settings screen returns under REQUEST_CODE_PERMISSION_LOCATION_SETTINGS,
                    // which leads back to checkPermission. The dialog therefore keeps returning
                    // until access is granted or the user leaves.
                    startActivityForResult(intent, REQUEST_CODE_PERMISSION_LOCATION_SETTINGS);
                }
            });
        }
    }

    /**
     * Delivered on the main thread, where the pager, indicator and progress bar can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEIWeather ebei) {
        if (ebei.getAction().equals("action_update_weather")) {
            // The list is reloaded only while it is empty, such as on the first fetch after there
            // were no locations. A filled adapter only has its background refreshed.
            if (weatherAdapter != null && weatherAdapter.list.isEmpty()) {
                for (WeatherLocationDB weatherLocationDB : DatabaseManager.get().weatherLocationsDB()) {
                    weatherAdapter.list.add(weatherLocationDB.getId());
                }
                weatherAdapter.notifyDataSetChanged();
                binding.pagerIndicator.updateView();
            }
            updateBg(binding.vp.getCurrentItem());
            binding.pb.setVisibility(View.GONE);
        }
        // Only loading events for database id -1 show the progress bar; loading events for other
        // ids leave it as it is.
        if (ebei.getAction().equals("action_loading_weather") && ebei.getIdDB() == -1) {
            binding.pb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach the views of a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
