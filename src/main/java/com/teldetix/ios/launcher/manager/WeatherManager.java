/*
 * Fetches weather for the device's location from a remote weather API and turns the cached JSON
 * models into display values. requestNewCurrent checks permission and the update gate, gets a
 * last-known and optionally a fresh device fix, and stores it in AppSettings. It then hands off to
 * requestCurrentLocation, which resolves the coordinates to a location key before requestData
 * downloads current conditions, a 24-hour forecast and a 10-day forecast into CacheManager.
 * Loading and completion are announced over EventBus. The nested models read unit preferences from
 * AppSettings on every getter call, and processHourly and processDaily trim past entries before
 * display.
 */
package com.teldetix.ios.launcher.manager;

import android.app.Activity;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.home.base.BaseApplication;
import com.home.base.manager.BaseSettings;
import com.home.base.util.Log;
import com.home.base.util.ServiceHost;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.eventbus.EBEIWeather;
import com.braletor.os.launcher.R;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every method here is static, but the nested model classes are inner, non-static classes, so
 * constructing one with new needs an outer WeatherManager instance.
 */
public class WeatherManager {
    /**
     * Substituted for the xxxxxx placeholder in each URL template; every builder replaces it with
     * *** in the copy it logs.
     */
    private static final String API_KEY = "YOUR_ACCUWEATHER_API_KEY";
    /**
     * In each template xxxxxx takes the API key and yyyyyy the language; templates ending in q=
     * get the coordinates or search text appended.
     */
    private static final String URL_LOCATION = "https://api.accuweather.com/locations/v1/cities/geoposition/search?apikey=xxxxxx&language=yyyyyy&details=false&q=";
    private static final String URL_SEARCH_LOCATION = "https://api.accuweather.com/locations/v1/cities/search?apikey=xxxxxx&language=yyyyyy&details=false&offset=25&q=";
    /**
     * The current, hourly and daily templates carry llllll for the location key. The two forecast
     * templates ask for metric units, and WeatherHourly and WeatherDaily compute Fahrenheit
     * themselves from a single value.
     */
    private static final String URL_CURRENT = "https://api.accuweather.com/currentconditions/v1/llllll.json?apikey=xxxxxx&language=yyyyyy&details=true";
    private static final String URL_HOURLY_24 = "https://api.accuweather.com/forecasts/v1/hourly/24hour/llllll.json?apikey=xxxxxx&language=yyyyyy&details=true&metric=true";
    private static final String URL_DAILY_10 = "https://api.accuweather.com/forecasts/v1/daily/10day/llllll.json?apikey=xxxxxx&language=yyyyyy&details=true&metric=true";

    /**
     * Appends the stored location string from AppSettings as given after q=. Both call paths in
     * this class reach it only after a location has been stored.
     */
    private static String getUrlLocationLatLon() {
        String l = URL_LOCATION.replace("xxxxxx", API_KEY).replace("yyyyyy", BaseSettings.get().language());
        l = l + AppSettings.get().location();
        Log.v("url location " + l.replace(API_KEY, "***"));
        return l;
    }

    /**
     * Unlike the other builders, the language is fixed to en. Only spaces in word are escaped, so
     * "new york" becomes q=new%20york; every other character is appended unchanged.
     */
    public static String getUrlSearchLocation(String word) {
        String l = URL_SEARCH_LOCATION.replace("xxxxxx", API_KEY).replace("yyyyyy", "en");
        word = word.replaceAll(" ", "%20");
        l = l + word;
        Log.v("url search location " + l.replace(API_KEY, "***"));
        return l;
    }

    /**
     * The API key, the current language setting and the location key are all substituted before
     * the URL is used.
     */
    private static String getUrlCurrent(String locationKey) {
        String l = URL_CURRENT.replace("xxxxxx", API_KEY).replace("yyyyyy", BaseSettings.get().language()).replace("llllll", locationKey);
        Log.v("url current " + l.replace(API_KEY, "***"));
        return l;
    }

    private static String getUrlHourly24(String locationKey) {
        String l = URL_HOURLY_24.replace("xxxxxx", API_KEY).replace("yyyyyy", BaseSettings.get().language()).replace("llllll", locationKey);
        Log.v("url hourly24 " + l.replace(API_KEY, "***"));
        return l;
    }

    private static String getUrlDaily10(String locationKey) {
        String l = URL_DAILY_10.replace("xxxxxx", API_KEY).replace("yyyyyy", BaseSettings.get().language()).replace("llllll", locationKey);
        Log.v("url daily10 " + l.replace(API_KEY, "***"));
        return l;
    }

    /**
     * Shared by all calls to requestNewCurrent. It holds the token of the latest
     * getCurrentLocation request, so a new call with one false cancels the previous pending fix
     * before starting its own.
     */
    private static CancellationTokenSource cancellationTokenSource = null;

    /**
     * Model of one location entry. Its public fields use the API's capitalised key names, such as
     * Key, which requestCurrentLocation also reads directly from the JSON. toString shows only Key
     * and LocalizedName.
     */
    public class WeatherLocation {
        public String Key;
        public int Rank;
        public String LocalizedName;
        public String EnglishName;
        public String Type;

        public GeoPosition GeoPosition;
        public TimeZone TimeZone;

        public ParentCity ParentCity;
        public CountryWeather Country;

        @Override
        public String toString() {
            return "WeatherLocation{" +
                    "Key='" + Key + '\'' +
                    ", LocalizedName='" + LocalizedName + '\'' +
                    '}';
        }

        /**
         * Coordinates as floats, with Elevation given in both unit systems through Value.
         */
        public class GeoPosition {
            public float Latitude;
            public float Longitude;

            public Value Elevation;
        }

        public class TimeZone {
            public String Code;
            public String Name;
            public float GmtOffset;
            public boolean IsDaylightSaving;
        }

        public class ParentCity {
            public String Key;
            public String LocalizedName;
            public String EnglishName;
        }

        public class CountryWeather {
            public String ID;
            public String LocalizedName;
            public String EnglishName;
        }
    }


    /**
     * force bypasses the weatherCheckUpdate(-1) gate. one waits three seconds and skips the
     * fresh-fix request, so only the last known location is used. Id -1 is the entry this class
     * uses for the device location throughout.
     */
    public static void requestNewCurrent(Activity activity, boolean force, boolean one) {
        Tasks.call(() -> {
            Log.v("update weather force = " + force + " " + Thread.currentThread());
            if (one) {
                try {
                    // An interrupt during the wait is swallowed and the work continues.
                    Thread.sleep(3000);
                } catch (Exception e) {
                }
            }
            // Without location permission the method returns before posting anything, so listeners
            // see no loading event.
            if (!PermissionManager.checkLocation(activity)) {
                Log.d("chưa có quyền location để update weather");
                return;
            }
            if (!DatabaseManager.get().weatherCheckUpdate(-1) && !force) {
                Log.d("không update weather current");
                return;
            }
            Log.d("requestNewCurrent ---");
            // Loading is announced before any location is known. The matching
            // action_update_weather event is posted only at the end of requestData, which is never
            // reached if no location can be stored.
            EventBus.getDefault().post(new EBEIWeather("action_loading_weather", -1));

            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
            // Listeners registered with the activity are scoped to it and are removed when the
            // activity stops. A null last location leaves any previously stored coordinates in
            // place, and the lookup still runs on them.
            fusedLocationClient.getLastLocation().addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    Log.v("last location " + location);
                    if (location != null) {
                        // Overwrites the stored coordinates with the last-known fix.
                        AppSettings.get().location(location.getLatitude(), location.getLongitude());
                    }
                    // This is empty only when no location has ever been stored, and then no lookup
                    // is made.
                    if (TextUtils.isEmpty(AppSettings.get().location())) {
                        Log.d("không lấy được vị trí ------- ");
                    } else {
                        requestCurrentLocation(force);
                    }
                }
            }).addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.e("onFailure last location " + e.getMessage());
                }
            });

            // A fresh fix is requested in addition to the last location. Both callbacks may fire
            // and each can start requestCurrentLocation, so one call can produce two lookups.
            if (!one) {
                // Cancels a still-pending fix from an earlier call so its result does not arrive
                // after this one's.
                if (cancellationTokenSource != null) {
                    cancellationTokenSource.cancel();
                    cancellationTokenSource = null;
                }
                cancellationTokenSource = new CancellationTokenSource();
                fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, cancellationTokenSource.getToken()).addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        Log.v("current location " + location);
                        if (location != null) {
                            // Compares exactly, as doubles, with the stored coordinates. A fix
                            // equal to what was just stored skips the repeat lookup; any
                            // difference, however small, stores the new fix and starts another
                            // lookup.
                            if (location.getLatitude() == AppSettings.get().locationLat() && location.getLongitude() == AppSettings.get().locationLon()) {
                                Log.d("current location trùng last location. bỏ qua");
                            } else {
                                Log.d("current location khác last location. request mới");
                                AppSettings.get().location(location.getLatitude(), location.getLongitude());
                                requestCurrentLocation(force);
                            }
                        }
                    }
                }).addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("onFailure getCurrentLocation " + e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Resolves the stored coordinates to a location key, caches the raw location JSON under that
     * key, and records the key as the current-location entry in the database. requestData(-1,
     * force) runs afterwards whether or not the lookup succeeded, so after a failed lookup the
     * previously stored key is refreshed.
     */
    private static void requestCurrentLocation(boolean force) {
        Log.d("requestCurrentLocation " + Thread.currentThread());
        Tasks.call(() -> {
            try {
                Request request = new Request.Builder().url(ServiceHost.url(getUrlLocationLatLon())).build();
                OkHttpClient okHttpClient = new OkHttpClient();
                Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
                // A success response without a Key field changes nothing stored. body().string()
                // reads and closes the body, while the failure branch closes the response itself.
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    JSONObject jObj = new JSONObject(body);
                    if (jObj.has("Key")) {
                        String localKey = jObj.getString("Key");
                        CacheManager.weatherLocation(localKey, body);
                        DatabaseManager.get().weatherUpdateCurrent(localKey);
                    }
                } else {
                    response.close();
                }
            } catch (Exception e) {
                Log.e("current location " + e.getMessage());
            }
            requestData(-1, force);
        });
    }

    /**
     * Downloads and caches the three data sets for the location entry id, where -1 is the device
     * location. The network calls here block, so the method belongs on a worker thread, as in the
     * Tasks.call path from requestCurrentLocation.
     */
    public static void requestData(long id, boolean force) {
        Log.d("requestData weather " + id + "  " + force);
        String key = null;
        try {
            // A missing entry throws here and is caught, leaving key null. The method then returns
            // without posting any event.
            key = DatabaseManager.get().weatherLocationDB(id).getKey();
        } catch (Exception e) {
            Log.e("requestData key", e);
        }
        if (TextUtils.isEmpty(key)) {
            Log.e("không get được weatherLocation");
            return;
        }
        // Same gate as in requestNewCurrent, now checked per id; force skips it.
        if (!DatabaseManager.get().weatherCheckUpdate(id) && !force) {
            Log.d("không update weather " + id);
            return;
        }
        // The three fetches are independent, and a failure in one does not stop the others. isFail
        // is set by an exception, by a non-success response, or by an empty
        // current-conditions array.
        boolean isFail = false;
        try {
            Request request = new Request.Builder().url(ServiceHost.url(getUrlCurrent(key))).build();
            OkHttpClient okHttpClient = new OkHttpClient();
            Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
            if (response.isSuccessful()) {
                // Current conditions arrive as a JSON array. Only its first element is cached, as
                // a string, and an empty array counts as a failure.
                JSONArray array = new JSONArray(response.body().string());
                if (array.length() <= 0) {
                    isFail = true;
                } else {
                    CacheManager.weatherCurrent(key, array.getString(0));
                }
            } else {
                isFail = true;
                response.close();
            }
        } catch (Exception e) {
            Log.e("weather current " + e.getMessage());
            isFail = true;
        }
        try {
            Request request = new Request.Builder().url(ServiceHost.url(getUrlHourly24(key))).build();
            OkHttpClient okHttpClient = new OkHttpClient();
            Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
            if (response.isSuccessful()) {
                // The hourly and daily bodies are cached whole, unparsed.
                CacheManager.weatherHourly(key, response.body().string());
            } else {
                isFail = true;
                response.close();
            }
        } catch (Exception e) {
            Log.e("weather hourly " + e.getMessage());
            isFail = true;
        }
        try {
            Request request = new Request.Builder().url(ServiceHost.url(getUrlDaily10(key))).build();
            OkHttpClient okHttpClient = new OkHttpClient();
            Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
            if (response.isSuccessful()) {
                CacheManager.weatherDaily(key, response.body().string());
            } else {
                isFail = true;
                response.close();
            }
        } catch (Exception e) {
            Log.e("weather daily " + e.getMessage());
            isFail = true;
        }
        // The update time is recorded only when all three fetches succeeded, so a partial failure
        // leaves the stored time as it was.
        if (!isFail) {
            DatabaseManager.get().weatherTimeUpdate(id, System.currentTimeMillis());
        }
        // Posted whether or not anything failed, carrying the id so listeners know which entry
        // changed.
        EventBus.getDefault().post(new EBEIWeather("action_update_weather", id));
    }

    /**
     * Model of one current-conditions object. WeatherIcon defaults to 1 and IsDayTime to true, so
     * an absent icon maps to the default drawables of getBackground and getIcon, and an absent
     * flag reads as day.
     */
    public class WeatherCurrent {
        public long EpochTime;
        public String WeatherText;
        public int WeatherIcon = 1;
        public boolean IsDayTime = true;

        /**
         * Picks the Metric or Imperial value from the Celsius setting and truncates it toward
         * zero: 23.8 gives 23 and -2.7 gives -2.
         */
        public int getTemperature() {
            boolean unitOc = AppSettings.get().weatherUnitoC();
            if (unitOc) {
                return Temperature.Metric.getValueInt();
            } else {
                return Temperature.Imperial.getValueInt();
            }
        }

        /**
         * Private; read only through the unit-aware getters.
         */
        private Value Temperature;

        /**
         * Appends the matching degree-symbol string resource to the truncated value.
         */
        public String getRealFeelTemperature() {
            boolean unitOc = AppSettings.get().weatherUnitoC();
            if (unitOc) {
                return RealFeelTemperature.Metric.getValueInt() + BaseApplication.get().getString(R.string.wgc_weather_oc_symbol);
            } else {
                return RealFeelTemperature.Imperial.getValueInt() + BaseApplication.get().getString(R.string.wgc_weather_of_symbol);
            }
        }

        /**
         * The phrase comes from the same unit branch as the value.
         */
        public String getRealFeelTemperaturePhrase() {
            boolean unitOc = AppSettings.get().weatherUnitoC();
            if (unitOc) {
                return RealFeelTemperature.Metric.Phrase;
            } else {
                return RealFeelTemperature.Imperial.Phrase;
            }
        }

        private Value RealFeelTemperature;

        public int getDewPoint() {
            boolean unitOc = AppSettings.get().weatherUnitoC();
            if (unitOc) {
                return DewPoint.Metric.getValueInt();
            } else {
                return DewPoint.Imperial.getValueInt();
            }
        }

        private Value DewPoint;

        public int IndoorRelativeHumidity;

        /**
         * Follows the distance setting, not the temperature one. It keeps the decimal Value and
         * its Unit text, separated by a space.
         */
        public String getVisibility() {
            boolean unitDistance = AppSettings.get().weatherUnitDistance();
            if (unitDistance) {
                return Visibility.Metric.Value + " " + Visibility.Metric.Unit;
            } else {
                return Visibility.Imperial.Value + " " + Visibility.Imperial.Unit;
            }
        }

        private Value Visibility;

        /**
         * Always the metric value, whatever the settings, with the unit on a second line.
         */
        public String getPressure() {
            return Pressure.Metric.getValueInt() + "\nhPa";
        }

        public int UVIndex;
        public String UVIndexText;


        public Value Pressure;
        public PressureTendency PressureTendency;

        public class PressureTendency {
            public String LocalizedText;
            public String Code;
        }

        public int CloudCover;

        public TemperatureSummary TemperatureSummary;

        public class TemperatureSummary {
            public PastHourRange Past24HourRange;
        }

        /**
         * The last 24 hours' extremes, each chosen by the Celsius setting and truncated like
         * getTemperature.
         */
        public class PastHourRange {
            public int getMinimum() {
                boolean unitOc = AppSettings.get().weatherUnitoC();
                if (unitOc) {
                    return Minimum.Metric.getValueInt();
                } else {
                    return Minimum.Imperial.getValueInt();
                }
            }

            private Value Minimum;

            public int getMaximum() {
                boolean unitOc = AppSettings.get().weatherUnitoC();
                if (unitOc) {
                    return Maximum.Metric.getValueInt();
                } else {
                    return Maximum.Imperial.getValueInt();
                }
            }

            private Value Maximum;
        }

        public Wind Wind;

        public class Wind {
            public Direction Direction;

            /**
             * Uses the distance setting and puts the unit on its own line, unlike getVisibility,
             * which separates it with a space.
             */
            public String getSpeed() {
                boolean unitDistance = AppSettings.get().weatherUnitDistance();
                if (unitDistance) {
                    return Speed.Metric.Value + "\n" + Speed.Metric.Unit;
                } else {
                    return Speed.Imperial.Value + "\n" + Speed.Imperial.Unit;
                }
            }

            private Value Speed;

            public class Direction {
                public String Localized;
                /**
                 * Degrees stays 0 when absent.
                 */
                public int Degrees = 0;
            }
        }

        public PrecipitationSummary PrecipitationSummary;

        public class PrecipitationSummary {
            /**
             * Precipitation follows the altitude setting rather than the distance one.
             */
            public String getPast24Hours() {
                boolean unitAltitude = AppSettings.get().weatherUnitAltitude();
                if (unitAltitude) {
                    return Past24Hours.Metric.Value + " " + Past24Hours.Metric.Unit;
                } else {
                    return Past24Hours.Imperial.Value + " " + Past24Hours.Imperial.Unit;
                }
            }

            private Value Past24Hours;
        }
    }

    /**
     * Drops leading hourly entries whose EpochDateTime, in seconds, is at or before now, and stops
     * at the first later entry. It relies on time order: a past entry after a future one is kept.
     * With now at 1000 s and entries 900, 1000 and 1100, the first two are removed. The list is
     * changed in place, and null is ignored.
     */
    public static void processHourly(ArrayList<WeatherHourly> lData) {
        if (lData == null) return;
        while (!lData.isEmpty()) {
            WeatherHourly item = lData.get(0);
            // Milliseconds are divided down to seconds before comparing with the epoch value.
            if (item.EpochDateTime <= System.currentTimeMillis() / 1000) {
                lData.remove(0);
            } else {
                break;
            }
        }
    }

    public class WeatherHourly {
        public long EpochDateTime;
        public String IconPhrase;
        public boolean IsDaylight;
        public int WeatherIcon;

        /**
         * Temperature holds a single value, converted here as Celsius: (int)(V * 1.8) + 32,
         * truncating before the addition. So 21.5 gives 38.7, then 38, then 70, and -5.5 gives
         * -9.9, then -9, then 23.
         */
        public int getTemperature() {
            boolean unitOc = AppSettings.get().weatherUnitoC();
            if (unitOc) {
                return Temperature.getValueInt();
            } else {
                return (int) (Temperature.Value * 1.8f) + 32;
            }
        }

        private Unit Temperature;
    }


    /**
     * Removes leading days whose local calendar date is today or earlier, so the first kept entry
     * is a later day. Dates are compared by year, then by day of year, in the default time zone.
     * With today as day 100, a same-year entry on day 100 is removed and one on day 101 stops the
     * loop. Any entry in a later year also stops it.
     */
    public static void processDaily(ArrayList<WeatherDaily> lData) {
        if (lData == null) return;
        final int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        while (!lData.isEmpty()) {
            WeatherDaily item = lData.get(0);

            Calendar cal = Calendar.getInstance();
            // EpochDate is in seconds; multiplying by 1000 gives the milliseconds Calendar
            // expects.
            cal.setTimeInMillis(item.EpochDate * 1000);
            int day = cal.get(Calendar.DAY_OF_YEAR);
            int year = cal.get(Calendar.YEAR);
            if (year > currentYear || (year == currentYear && day > currentDay)) {
                break;
            } else {
                lData.remove(0);
            }
        }
    }

    public class WeatherDaily {
        public long EpochDate;
        public Temperature Temperature;
        public DN Day;
        public DN Night;

        public class Temperature {
            /**
             * Same conversion as WeatherHourly.getTemperature, applied to the day's minimum and
             * maximum.
             */
            public int getMinimum() {
                boolean unitOc = AppSettings.get().weatherUnitoC();
                if (unitOc) {
                    return Minimum.getValueInt();
                } else {
                    return (int) (Minimum.Value * 1.8f) + 32;
                }
            }

            private Unit Minimum;

            public int getMaximum() {
                boolean unitOc = AppSettings.get().weatherUnitoC();
                if (unitOc) {
                    return Maximum.getValueInt();
                } else {
                    return (int) (Maximum.Value * 1.8f) + 32;
                }
            }

            private Unit Maximum;
        }

        public class DN {
            public int Icon;
            public String IconPhrase;
        }
    }

    /**
     * Maps a weather icon code to a background drawable. Codes 9 to 11 share one image, as do 27
     * to 29, and some codes pick a night variant when isDayTime is false. Code 1 and any code
     * outside 2 to 44 fall through to the bg_1 image.
     */
    public static int getBackground(int weatherIcon,boolean isDayTime) {
        switch (weatherIcon) {
            case 2: return R.drawable.accu_bg_2;
            case 3: return R.drawable.accu_bg_3;
            case 4: return R.drawable.accu_bg_4;
            case 5: return R.drawable.accu_bg_5;
            case 6: return R.drawable.accu_bg_6;
            case 7: return isDayTime ? R.drawable.accu_bg_7 : R.drawable.accu_bg_7_n;
            case 8: return isDayTime ? R.drawable.accu_bg_8 : R.drawable.accu_bg_8_n;
            case 9:
            case 10:
            case 11: return isDayTime ? R.drawable.accu_bg_11 : R.drawable.accu_bg_11_n;
            case 12: return isDayTime ? R.drawable.accu_bg_12 : R.drawable.accu_bg_12_n;
            case 13: return R.drawable.accu_bg_13;
            case 14: return R.drawable.accu_bg_14;
            case 15: return isDayTime ? R.drawable.accu_bg_15 : R.drawable.accu_bg_15_n;
            case 16: return R.drawable.accu_bg_16;
            case 17: return R.drawable.accu_bg_17;
            case 18: return isDayTime ? R.drawable.accu_bg_18 : R.drawable.accu_bg_18_n;
            case 19: return isDayTime ? R.drawable.accu_bg_19 : R.drawable.accu_bg_19_n;
            case 20: return R.drawable.accu_bg_20;
            case 21: return R.drawable.accu_bg_21;
            case 22: return isDayTime ? R.drawable.accu_bg_22 : R.drawable.accu_bg_22_n;
            case 23: return R.drawable.accu_bg_23;
            case 24: return isDayTime ? R.drawable.accu_bg_24 : R.drawable.accu_bg_24_n;
            case 25: return isDayTime ? R.drawable.accu_bg_25 : R.drawable.accu_bg_25_n;
            case 26: return isDayTime ? R.drawable.accu_bg_26 : R.drawable.accu_bg_26_n;
            case 27:
            case 28:
            case 29: return isDayTime ? R.drawable.accu_bg_29 : R.drawable.accu_bg_29_n;
            case 30: return isDayTime ? R.drawable.accu_bg_30 : R.drawable.accu_bg_30_n;
            case 31: return isDayTime ? R.drawable.accu_bg_31 : R.drawable.accu_bg_31_n;
            case 32: return isDayTime ? R.drawable.accu_bg_32 : R.drawable.accu_bg_32_n;
            case 33: return R.drawable.accu_bg_33;
            case 34: return  R.drawable.accu_bg_34;
            case 35: return  R.drawable.accu_bg_35;
            case 36: return  R.drawable.accu_bg_36;
            case 37: return  R.drawable.accu_bg_37;
            case 38: return  R.drawable.accu_bg_38;
            case 39: return  R.drawable.accu_bg_39;
            case 40: return  R.drawable.accu_bg_40;
            case 41: return  R.drawable.accu_bg_41;
            case 42: return  R.drawable.accu_bg_42;
            case 43: return R.drawable.accu_bg_43;
            case 44: return R.drawable.accu_bg_44;
        }
        return R.drawable.accu_bg_1;
    }

    /**
     * Same code grouping as getBackground but with no day or night variants; unknown codes give
     * the forecast_1 icon.
     */
    public static int getIcon(int weatherIcon) {
        switch (weatherIcon) {
            case 2: return R.drawable.accu_ic_forecast_2;
            case 3: return R.drawable.accu_ic_forecast_3;
            case 4: return R.drawable.accu_ic_forecast_4;
            case 5: return R.drawable.accu_ic_forecast_5;
            case 6: return R.drawable.accu_ic_forecast_6;
            case 7: return R.drawable.accu_ic_forecast_7;
            case 8: return R.drawable.accu_ic_forecast_8;
            case 9:
            case 10:
            case 11: return R.drawable.accu_ic_forecast_11;
            case 12: return R.drawable.accu_ic_forecast_12;
            case 13: return R.drawable.accu_ic_forecast_13;
            case 14: return R.drawable.accu_ic_forecast_14;
            case 15: return R.drawable.accu_ic_forecast_15;
            case 16: return R.drawable.accu_ic_forecast_16;
            case 17: return R.drawable.accu_ic_forecast_17;
            case 18: return R.drawable.accu_ic_forecast_18;
            case 19: return R.drawable.accu_ic_forecast_19;
            case 20: return R.drawable.accu_ic_forecast_20;
            case 21: return R.drawable.accu_ic_forecast_21;
            case 22: return R.drawable.accu_ic_forecast_22;
            case 23: return R.drawable.accu_ic_forecast_23;
            case 24: return R.drawable.accu_ic_forecast_24;
            case 25: return R.drawable.accu_ic_forecast_25;
            case 26: return R.drawable.accu_ic_forecast_26;
            case 27:
            case 28:
            case 29: return R.drawable.accu_ic_forecast_29;
            case 30: return R.drawable.accu_ic_forecast_30;
            case 31: return R.drawable.accu_ic_forecast_31;
            case 32: return R.drawable.accu_ic_forecast_32;
            case 33: return R.drawable.accu_ic_forecast_33;
            case 34: return  R.drawable.accu_ic_forecast_34;
            case 35: return  R.drawable.accu_ic_forecast_35;
            case 36: return  R.drawable.accu_ic_forecast_36;
            case 37: return  R.drawable.accu_ic_forecast_37;
            case 38: return  R.drawable.accu_ic_forecast_38;
            case 39: return  R.drawable.accu_ic_forecast_39;
            case 40: return  R.drawable.accu_ic_forecast_40;
            case 41: return  R.drawable.accu_ic_forecast_41;
            case 42: return  R.drawable.accu_ic_forecast_42;
            case 43: return R.drawable.accu_ic_forecast_43;
            case 44: return R.drawable.accu_ic_forecast_44;
        }
        return R.drawable.accu_ic_forecast_1;
    }

    /**
     * One measurement from the JSON. getValueInt casts Value to int, truncating toward zero, so
     * 9.99 gives 9 and -0.5 gives 0.
     */
    public class Unit {
        public double Value;
        public String Unit;
        public int UnitType;
        public String Phrase;

        public int getValueInt() {
            return (int) Value;
        }
    }

    /**
     * Pairs the two unit systems for one reading. The model getters choose between them from
     * AppSettings on every call.
     */
    public class Value {
        public Unit Imperial;
        public Unit Metric;
    }
}
