/*
 * Stores and reads app settings in one private SharedPreferences file, which is opened once from
 * the application context and shared by every BaseSettings object through a static field. The
 * typed get and put methods pick the SharedPreferences call from the runtime class of the value or
 * default, and fall back to Gson JSON for any other type. The overloads that take a resource id
 * resolve it to a string key first, so both forms reach the same entry. On top of these sit
 * helpers for a persistent install UUID, the current language and a seconds-based throttle for
 * full-screen ads, checked against remote config.
 */
package com.home.base.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.google.gson.Gson;
import com.home.base.BaseApplication;
import com.home.base.R;

import java.util.Locale;

public class BaseSettings {

    private static SharedPreferences sharedPreferences;
    private static BaseSettings instance;

    /**
     * Creates one shared instance on first use; the constructor opens the preferences file.
     */
    public static BaseSettings get() {
        if (instance == null) {
            instance = new BaseSettings();
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public static int getPrefMode() {
        return Context.MODE_PRIVATE;
    }

    public static String getPrefName() {
        return "app_settings";
    }

    // setup
    public BaseSettings() {
        // Only the first construction opens the file; later instances reuse the static handle.
        if (sharedPreferences == null) {
            sharedPreferences = com.home.base.BaseApplication.get().getSharedPreferences(getPrefName(), getPrefMode());
        }
    }

    // get
    public <T> T get(String key, T defValue) {
        // The branch follows defValue's exact class. A null default throws inside the try, so null
        // is returned. A stored value whose type differs from the default's also throws and yields
        // the default; for example, an int saved under the key and read with "" gives "".
        try {
            if (defValue.getClass() == String.class) {
                return (T) sharedPreferences.getString(key, (String) defValue);
            } else if (defValue.getClass() == Boolean.class) {
                return (T) (Boolean) sharedPreferences.getBoolean(key, (Boolean) defValue);
            } else if (defValue.getClass() == Float.class) {
                return (T) (Float) sharedPreferences.getFloat(key, (Float) defValue);
            } else if (defValue.getClass() == Integer.class) {
                return (T) (Integer) sharedPreferences.getInt(key, (Integer) defValue);
            } else if (defValue.getClass() == Long.class) {
                return (T) (Long) sharedPreferences.getLong(key, (Long) defValue);
            } else {
                // Other types are read as a JSON string. A missing key gives "", which Gson parses
                // to null, so the default is returned.
                T res = new Gson().fromJson(sharedPreferences.getString(key, ""), (Class<T>) defValue.getClass());
                if (res != null) {
                    return res;
                } else {
                    return defValue;
                }
            }
        } catch (Exception e) {
            // NOP
        }
        return defValue;
    }

    // get
    public <T> T get(int keyId, T defValue) {
        return get(com.home.base.BaseApplication.get().getString(keyId), defValue);
    }

    // put
    public <T> void put(String key, T value) {
        try {
            // apply() makes the new value visible to get at once but writes it to disk
            // asynchronously.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                // Any other type is saved as its Gson JSON, which the get fallback parses back
                // into the default's class.
                editor.putString(key, new Gson().toJson(value));
            }
            editor.apply();
        } catch (Exception e) {
            // NOP
        }
    }

    // put
    public <T> void put(int keyId, T value) {
        put(com.home.base.BaseApplication.get().getString(keyId), value);
    }

    // remove
    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    // clear
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    public String UUID() {
        // The id is generated once and stored; the random default on the next read is returned
        // only if that read throws.
        if (TextUtils.isEmpty(get(R.string.pref_key_uuid, ""))) {
            put(R.string.pref_key_uuid, java.util.UUID.randomUUID().toString());
        }
        return get(R.string.pref_key_uuid, java.util.UUID.randomUUID().toString());
    }

    public String language() {
        return LanguageSetting.getLanguage(BaseApplication.get()).getLanguage();
    }

    public Locale locale() {
        return new Locale(language());
    }

    /**
     * Both times are in seconds. For example, last shown at 1000, now 1050 and an interval of 60
     * gives 50 < 60, so this returns false until 1060.
     */
    public boolean checkTimeAdsFullscreen() {
        long timeShow = get(R.string.pref_key_last_time_show_ads_fullscreen, 0L);
        long timeNow = System.currentTimeMillis() / 1000;
        return timeNow - timeShow >= RemoteConfigManager.get().adsInterInterval();
    }

    public void lastTimeAdsFullscreen() {
        put(R.string.pref_key_last_time_show_ads_fullscreen, System.currentTimeMillis() / 1000);
    }

}
