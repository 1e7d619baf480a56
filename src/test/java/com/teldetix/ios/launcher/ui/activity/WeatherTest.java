/*
 * Tests the weather screen, its city list and settings, and the Home weather widgets against a
 * local service. setUp sets the launcher.service.base system property to the service's address,
 * grants both location permissions and sets the last known GPS fix at Paris coordinates before
 * reaching Home. tearDown undoes these steps in reverse order. The tests open WeatherActivity from
 * its Home icon and poll DatabaseManager and CacheManager until the stored location and its cached
 * weather appear. They then compare these with the TextViews on the ViewPager page currently on
 * screen, and check the service's request log for the lookups that were sent.
 */
package com.teldetix.ios.launcher.ui.activity;

import static com.teldetix.ios.launcher.LauncherHost.waitFor;
import static com.teldetix.ios.launcher.MediaSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletor.os.launcher.R;
import com.services.stand.ServiceStandIn;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.MediaSteps;
import com.teldetix.ios.launcher.ShadowFusedLocation;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.model.WeatherLocationDB;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsWeather;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsWeatherLocationAdapter;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsWeatherLocationTouchHelperCallback;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Weather for my location and for searched cities, the city list, units and interval, and the weather widgets. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocation.class)
public class WeatherTest {
    /**
     * JUnit creates a new instance for each test method, so each test starts and stops its own
     * service.
     */
    private final ServiceStandIn services = new ServiceStandIn();
    private Home home;

    @Before
    public void setUp() throws Exception {
        // The property is set before MediaSteps.home(), so the launcher started there has the
        // service address available.
        System.setProperty("launcher.service.base", services.start());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // This fix is stamped with the current time. The geoposition request checked later must
        // carry q=48.86, which is this latitude.
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.86);
        paris.setLongitude(2.35);
        paris.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, paris);
        home = MediaSteps.home();
    }

    @After
    public void tearDown() {
        // Resets the launcher's process state first, then clears the property and stops the
        // service started in setUp.
        LauncherHost.freshProcess();
        System.clearProperty("launcher.service.base");
        services.stop();
    }

    private WeatherActivity openWeather() {
        return MediaSteps.start(WeatherActivity.class, MediaSteps.tapIcon(home, WeatherActivity.class));
    }

    private static String shownTemp(Activity a, String key) {
        // Builds the text a page shows for a location: the cached temperature followed by the
        // degree-symbol string resource.
        return CacheManager.weatherCurrent(key).getTemperature() + a.getString(R.string.wgc_weather_o_symbol);
    }

    /** Whether the weather page on screen shows the city with the temperature. */
    private static boolean pageShows(WeatherActivity a, String city, String temp) {
        try {
            // currentPage fails with an AssertionError while the pager has no page yet. That
            // counts as not shown, so waitFor keeps polling.
            View page = MediaSteps.currentPage(a.findViewById(R.id.vp));
            return city.equals(((TextView) page.findViewById(R.id.tvLocation)).getText().toString())
                    && temp.equals(((TextView) page.findViewById(R.id.current_tvTemp)).getText().toString());
        } catch (AssertionError noPageYet) {
            return false;
        }
    }

    @Test
    public void myLocationFromTheIconShowsItsWeather() {
        WeatherActivity weather = openWeather();
        // The location with id -1 is the my-location entry. The wait passes once its key is
        // 910002, the key this test expects for Paris, and that key has cached current weather.
        assertTrue("my location resolved to Paris", waitFor(() ->
                "910002".equals(DatabaseManager.get().weatherLocationDB(-1L).getKey()) && CacheManager.weatherCurrent("910002") != null, 15_000));
        assertTrue(waitFor(() -> pageShows(weather, "Paris", shownTemp(weather, "910002")), 10_000));
        // The position lookup must have sent the fix's latitude as q=48.86.
        assertTrue(services.requests().stream().anyMatch(r -> r.contains("/geoposition/search") && r.contains("q=48.86")));
    }

    /** Opens the city list from the weather screen, lets the user work in it, taps a row and checks the weather screen turns to its page. */
    private static void editCities(WeatherActivity weather, java.util.function.Consumer<SettingsWeatherList> work, int tapRow) {
        // ivList opens SettingsWeatherList. Tapping a row finishes the list with a result, which
        // receiveResult hands back to the weather screen, because Robolectric does not deliver
        // results between activities itself.
        weather.findViewById(R.id.ivList).performClick();
        SettingsWeatherList list = MediaSteps.next(weather, SettingsWeatherList.class);
        work.accept(list);
        MediaSteps.row(list.findViewById(R.id.rcView), tapRow).performClick();
        assertTrue(list.isFinishing());
        shadowOf(weather).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Gives the weather screen time to rebuild its pages before checking that the pager moved
        // to the tapped row's position.
        LauncherHost.idle(500);
        assertEquals(tapRow, ((ViewPager) weather.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void searchedCitiesAreAddedReorderedDeletedAndShown() {
        WeatherActivity weather = openWeather();
        waitFor(() -> CacheManager.weatherCurrent("910002") != null, 15_000);
        editCities(weather, list -> {
            RecyclerView rv = list.findViewById(R.id.rcView);
            // Each fragment must narrow the results to a single row, and tapping that row adds the
            // city. So "Tok" and then "syd" add Tokyo and Sydney after my location.
            for (String typed : new String[]{"Tok", "syd"}) {
                ((TextView) list.findViewById(R.id.etSearch)).setText(typed);
                assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 1 && MediaSteps.row(rv, 0) != null, 8000));
                MediaSteps.row(rv, 0).performClick();
                LauncherHost.idle(300);
            }
            // keys() gives my location as -1 and every other city by its key, in stored order.
            assertEquals(List.of(-1L, "910004", "910005"), keys());
            assertTrue(waitFor(() -> CacheManager.weatherCurrent("910004") != null && CacheManager.weatherCurrent("910005") != null, 8000));
        }, 1);
        assertTrue(waitFor(() -> pageShows(weather, "Tokyo", shownTemp(weather, "910004")), 8000));

        // drag Sydney above Tokyo, then swipe Tokyo away; my location stays first and cannot go
        editCities(weather, list -> {
            RecyclerView rv = list.findViewById(R.id.rcView);
            SettingsWeatherLocationTouchHelperCallback callback = new SettingsWeatherLocationTouchHelperCallback((SettingsWeatherLocationAdapter) rv.getAdapter());
            // onMove from position 2 to position 1 moves Sydney above Tokyo and returns true when
            // the move is accepted.
            assertTrue(callback.onMove(rv, MediaSteps.holder(rv, 2), MediaSteps.holder(rv, 1)));
            assertEquals(List.of(-1L, "910005", "910004"), keys());
            callback.onSwiped(MediaSteps.holder(rv, 2), ItemTouchHelper.START);
            // Swiping row 0, which is my location, is expected to remove nothing. Only the earlier
            // swipe of Tokyo at row 2 takes effect.
            callback.onSwiped(MediaSteps.holder(rv, 0), ItemTouchHelper.START);
            LauncherHost.idle(300);
            assertEquals(List.of(-1L, "910005"), keys());
        }, 1);
        assertTrue(waitFor(() -> pageShows(weather, "Sydney", shownTemp(weather, "910005")), 8000));
        // Two pages remain: my location and Sydney.
        assertEquals(2, ((ViewPager) weather.findViewById(R.id.vp)).getAdapter().getCount());
    }

    private static List<Object> keys() {
        List<Object> out = new ArrayList<>();
        // The my-location row is reported by its id -1 instead of its key, so it compares equal to
        // the fixed -1L in the expected lists.
        for (WeatherLocationDB l : DatabaseManager.get().weatherLocationsDB()) out.add(l.getId() == -1 ? (Object) l.getId() : l.getKey());
        return out;
    }

    @Test
    public void unitsAndRefreshIntervalAreStoredAndShown() {
        WeatherActivity weather = openWeather();
        assertTrue(waitFor(() -> pageShows(weather, "Paris", shownTemp(weather, "910002")), 15_000));
        // Read before the units change. The later Fahrenheit reading must be larger, which holds
        // for any temperature above -40.
        int celsius = CacheManager.weatherCurrent("910002").getTemperature();
        weather.findViewById(R.id.ivSettings).performClick();
        SettingsWeather settings = MediaSteps.next(weather, SettingsWeather.class);
        // Each unit click switches that setting to its second choice. updateRl4 picks the fourth
        // refresh interval, which AppSettings then reports as 8.
        settings.findViewById(R.id.unit_tvF).performClick();
        settings.findViewById(R.id.unit_tvMile).performClick();
        settings.findViewById(R.id.unit_tvIn).performClick();
        settings.findViewById(R.id.updateRl4).performClick();
        assertFalse(AppSettings.get().weatherUnitoC());
        assertFalse(AppSettings.get().weatherUnitDistance());
        assertFalse(AppSettings.get().weatherUnitAltitude());
        assertEquals(8, AppSettings.get().weatherUpdateTime());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.updateIvCheck4).getVisibility());
        // Waits before reading the cache again in the new unit.
        LauncherHost.idle(300);
        int fahrenheit = CacheManager.weatherCurrent("910002").getTemperature();
        assertTrue(fahrenheit > celsius);
        assertTrue(pageShows(weather, "Paris", shownTemp(weather, "910002")));
    }

    @Test
    public void weatherWidgetsShowMyLocation() {
        // Home fetched my location's weather on start; each widget placed then shows it
        assertTrue(waitFor(() -> CacheManager.weatherCurrent("910002") != null, 15_000));
        // Computed once from the cache, so all three widgets must show this same string.
        String temp = shownTemp(home, "910002");
        // Each of the three widget sizes is placed on Home and polled until both the city name and
        // the temperature text are shown.
        for (Constant.WGCTYPE type : new Constant.WGCTYPE[]{Constant.WGCTYPE.Weather22, Constant.WGCTYPE.Weather42, Constant.WGCTYPE.Weather44}) {
            View w = MediaSteps.addWidget(home, type);
            assertTrue(type + ": " + MediaSteps.texts(w), waitFor(() -> text(w, "Paris") != null && text(w, temp) != null, 8000));
        }
    }
}
