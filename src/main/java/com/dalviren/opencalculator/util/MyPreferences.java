package com.dalviren.opencalculator.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalviren.opencalculator.model.History;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The calculator's settings and its saved history, in a preference file of their own.
 */
public class MyPreferences {
    private static final String PREF_NAME = "calculator_settings";

    /** Whether the history is kept after the calculator closes. */
    public static final String KEY_KEEP_HISTORY = "keep_history";
    /** Whether the calculator opens with the scientific rows shown. */
    public static final String KEY_SCIENTIFIC_MODE = "scientific_mode";
    private static final String KEY_HISTORY = "history";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public MyPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getKeepHistory() {
        return preferences.getBoolean(KEY_KEEP_HISTORY, true);
    }

    /** Turning it off also drops the saved list; the open calculator keeps its own for the session. */
    public void setKeepHistory(boolean keepHistory) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean(KEY_KEEP_HISTORY, keepHistory);
        if (!keepHistory) {
            editor.remove(KEY_HISTORY);
        }
        editor.apply();
    }

    public boolean getScientificMode() {
        return preferences.getBoolean(KEY_SCIENTIFIC_MODE, false);
    }

    public void setScientificMode(boolean scientificMode) {
        preferences.edit().putBoolean(KEY_SCIENTIFIC_MODE, scientificMode).apply();
    }

    /** The saved history, oldest first; empty when nothing is saved. */
    public List<History> getHistory() {
        String json = preferences.getString(KEY_HISTORY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<History> list = gson.fromJson(json, new TypeToken<ArrayList<History>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void saveHistory(List<History> history) {
        preferences.edit().putString(KEY_HISTORY, gson.toJson(history)).apply();
    }
}
