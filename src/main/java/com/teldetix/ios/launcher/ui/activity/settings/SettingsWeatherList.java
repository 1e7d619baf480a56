/*
 * Lets the user manage saved weather locations and search for new ones, with one RecyclerView that
 * switches between two adapters. While the search field is empty it shows the stored locations
 * from DatabaseManager, and drag gestures are attached through the ItemTouchHelper. Typing
 * switches to the search adapter and runs an HTTP location search on a background task. Results
 * are posted back on the UI thread only if the field still holds that query. Picking a result
 * stores it, returns to the saved list and requests its weather data; tapping a saved location
 * finishes with its position as the result.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.home.base.R;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.ServiceHost;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.WeatherManager;
import com.teldetix.ios.launcher.model.WeatherLocationDB;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsWeatherLocationAdapter;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsWeatherLocationTouchHelperCallback;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsWeatherSearchAdapter;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.eventbus.EBEIWeather;
import com.braletor.os.launcher.databinding.ActivitySettingsWeatherListBinding;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class SettingsWeatherList extends SettingsBaseActivity {
    private ActivitySettingsWeatherListBinding binding;

    private SettingsWeatherLocationAdapter settingsWeatherLocationAdapter;
    private SettingsWeatherSearchAdapter settingsWeatherSearchAdapter;
    /**
     * Attached to rcView only while the saved-locations adapter is shown, so drag gestures never
     * act on search rows; searchLocations detaches it and changeToLocationsAdapter reattaches it.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsWeatherListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView reads binding, so it must run after the binding is inflated and set as content.
        initView();
    }

    private void initView() {
        settingsWeatherLocationAdapter = new SettingsWeatherLocationAdapter(this);
        settingsWeatherLocationAdapter.setSettingsWeatherSearchListener(new SettingsWeatherLocationAdapter.SettingsWeatherSearchListener() {
            @Override
            public void onClick(int position) {
                // The caller receives only the tapped row's index under the "position" extra, not
                // the location itself.
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onDelete(WeatherLocationDB wl) {
                // After the delete, the list is reloaded from the database by
                // changeToLocationsAdapter rather than removing the row from the adapter directly.
                DatabaseManager.get().weatherDeleteLocation(wl);
                changeToLocationsAdapter();
            }
        });
        // The helper is only created here; changeToLocationsAdapter is what attaches it to the
        // RecyclerView.
        ItemTouchHelper.Callback callback = new SettingsWeatherLocationTouchHelperCallback(settingsWeatherLocationAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);

        settingsWeatherSearchAdapter = new SettingsWeatherSearchAdapter();
        settingsWeatherSearchAdapter.setSettingsWeatherSearchListener(new SettingsWeatherSearchAdapter.SettingsWeatherSearchListener() {
            @Override
            public void onClick(WeatherManager.WeatherLocation wl) {
                // Losing focus triggers the focus listener, which empties the field, hides the
                // cancel button and hides the keyboard.
                binding.etSearch.clearFocus();
                long id = DatabaseManager.get().weatherAddLocation(wl);
                // A result of -1 is treated as nothing added: no cache entry, no refresh and no
                // weather request, only a log line.
                if (id != -1) {
                    // Caches the picked location as JSON under its Key, using the same object that
                    // was inserted into the database.
                    CacheManager.weatherLocation(wl.Key, new Gson().toJson(wl));
                    changeToLocationsAdapter();
                    // The weather request for the new row id runs through Tasks.call, so the UI
                    // thread is not blocked by it.
                    Tasks.call(() -> {
                        WeatherManager.requestData(id, true);
                    });
                } else {
                    Log.d("location đã add rồi, bỏ qua");
                }
            }
        });

        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        // Sets the initial state to the saved list; the layout manager must already be set before
        // an adapter is shown.
        changeToLocationsAdapter();
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.searchIvClear.setOnClickListener(view -> {
            // Emptying the text fires afterTextChanged with empty input, which switches back to
            // the saved locations.
            binding.etSearch.setText("");
        });

        binding.searchTvCancel.setOnClickListener(view -> {
            // Cancel only drops focus; the focus listener does the clearing and the keyboard
            // hiding.
            binding.etSearch.clearFocus();
        });

        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    binding.searchTvCancel.setVisibility(View.VISIBLE);
                } else {
                    // This setText("") also runs the text watcher's empty branch, so losing focus
                    // always restores the saved list.
                    binding.etSearch.setText("");
                    binding.searchTvCancel.setVisibility(View.GONE);
                    UITool.goneKeyboard(SettingsWeatherList.this, binding.etSearch);
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts a new search with no delay, so several requests can be in
                // flight at once; stale ones are filtered when they return.
                if (TextUtils.isEmpty(editable)) {
                    binding.searchIvClear.setVisibility(View.GONE);
                    changeToLocationsAdapter();
                } else {
                    binding.searchIvClear.setVisibility(View.VISIBLE);
                    searchLocations(editable.toString());
                }
            }
        });
    }

    private void searchLocations(String value) {
        // Switches adapters right away so the saved list is not shown under the progress bar while
        // the request runs.
        if (!(binding.rcView.getAdapter() instanceof SettingsWeatherSearchAdapter)) {
            binding.rcView.setAdapter(settingsWeatherSearchAdapter);
        }

        binding.pb.setVisibility(View.VISIBLE);
        binding.tvNoData.setVisibility(View.GONE);
        Tasks.call(() -> {
            ArrayList<WeatherManager.WeatherLocation> list = new ArrayList<>();
            try {
                // The query is sent in its accent-stripped form, while the raw value is kept for
                // the staleness check below.
                String searchValue = BaseUtils.removeAccent(value, true, false);
                String url = WeatherManager.getUrlSearchLocation(searchValue);

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(ServiceHost.url(url))
                        .build();
                // try-with-resources closes the response; a non-successful status leaves the list
                // empty, which later shows the no-data label.
                try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                    if (response.isSuccessful()) {
                        JSONArray jarr = new JSONArray(response.body().string());
                        for (int i = 0; i < jarr.length(); i++) {
                            // Each array element is read as a string and parsed by Gson; if
                            // parsing throws partway, the catch below keeps the entries already
                            // added.
                            WeatherManager.WeatherLocation wl = new Gson().fromJson(jarr.getString(i), WeatherManager.WeatherLocation.class);
                            list.add(wl);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("searchLocations " + e.getMessage());
            }

            runOnUiThread(() -> {
                // Drops stale results: if "Ha" returns after the user typed "Han", the texts
                // differ, so nothing changes and the progress bar stays up for the newer search.
                if (!value.equals(binding.etSearch.getText().toString())) {
                    return;
                }

                binding.pb.setVisibility(View.GONE);
                // Detaching with null removes drag handling while search results are listed.
                itemTouchHelper.attachToRecyclerView(null);
                // The adapter is checked again because the saved list may have been put back while
                // the request was running.
                if (!(binding.rcView.getAdapter() instanceof SettingsWeatherSearchAdapter)) {
                    binding.rcView.setAdapter(settingsWeatherSearchAdapter);
                }
                settingsWeatherSearchAdapter.getList().clear();
                settingsWeatherSearchAdapter.getList().addAll(list);
                settingsWeatherSearchAdapter.notifyDataSetChanged();
                if (list.isEmpty()) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoData.setVisibility(View.GONE);
                }
            });
        });
    }

    private void changeToLocationsAdapter() {
        // Resetting the progress and no-data views here also covers a search that was still
        // loading when the field was cleared.
        binding.pb.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.GONE);
        itemTouchHelper.attachToRecyclerView(binding.rcView);
        if (!(binding.rcView.getAdapter() instanceof SettingsWeatherLocationAdapter)) {
            binding.rcView.setAdapter(settingsWeatherLocationAdapter);
        }

        settingsWeatherLocationAdapter.getList().clear();
        // Reloads the full list from the database each time, so adds and deletes show without
        // local bookkeeping.
        settingsWeatherLocationAdapter.getList().addAll(DatabaseManager.get().weatherLocationsDB());
        settingsWeatherLocationAdapter.notifyDataSetChanged();

        // Clears old results so the next search does not briefly show rows from a previous query.
        settingsWeatherSearchAdapter.getList().clear();
        settingsWeatherSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        // Icons are swapped by hand to match the dark-mode setting; the base class's initDarkMode
        // runs first.
        if (AppSettings.get().darkMode()) {
            binding.ivSearch.setImageResource(R.drawable.ic_baseline_search_24_white);
            binding.searchIvClear.setImageResource(R.drawable.ic_baseline_close_24_white);
        } else {
            binding.ivSearch.setImageResource(R.drawable.ic_baseline_search_24_black);
            binding.searchIvClear.setImageResource(R.drawable.ic_baseline_close_24_black);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEIWeather EBEIWeather) {
        // Only "action_update_weather" is handled; it redraws the existing rows without reloading
        // the list from the database.
        if (EBEIWeather.getAction().equals("action_update_weather")) {
            if (settingsWeatherLocationAdapter != null) {
                settingsWeatherLocationAdapter.notifyDataSetChanged();
            }
        }
    }
}
