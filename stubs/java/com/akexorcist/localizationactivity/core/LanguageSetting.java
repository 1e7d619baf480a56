// Stand-in for com.akexorcist.localizationactivity.core.LanguageSetting (artifact
// com.akexorcist:localization, not served).
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Stores the language the user picked. Until one is picked, the default language given by the
 * application is used.
 */
public final class LanguageSetting {

    private static final String PREF_NAME = "localization_language";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_VARIANT = "variant";

    private static Locale defaultLanguage;

    private LanguageSetting() {
    }

    /**
     * The language used while none is picked; the application sets it when it starts.
     */
    public static void setDefaultLanguage(Locale locale) {
        defaultLanguage = locale;
    }

    /**
     * The picked language, or the default one when none was picked yet.
     */
    public static Locale getLanguage(Context context) {
        SharedPreferences preferences = preferences(context);
        String code = preferences.getString(KEY_LANGUAGE, null);
        if (code != null) {
            return new Locale(code,
                    preferences.getString(KEY_COUNTRY, ""),
                    preferences.getString(KEY_VARIANT, ""));
        }
        return defaultLanguage != null ? defaultLanguage : Locale.getDefault();
    }

    public static void setLanguage(Context context, Locale locale) {
        preferences(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .putString(KEY_VARIANT, locale.getVariant())
                .apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
