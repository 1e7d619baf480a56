/*
 * Builds a context whose resources use the language stored by BaseSettings, and also makes that
 * language the process default locale list. If any step throws, the error is logged and the
 * original context is wrapped unchanged.
 */
package com.home.base.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.LocaleList;

import com.home.base.manager.BaseSettings;

import java.util.Locale;

public class LocaleHelper {

    public static ContextWrapper updateContextLocale(Context context) {
        try {
            Locale locale = BaseSettings.get().locale();

            Configuration configuration = context.getResources().getConfiguration();
            LocaleList localeList = new LocaleList(locale);
            // Setting the default also affects Locale-aware code outside this context.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context = context.createConfigurationContext(configuration);
        } catch (Exception e) {
            Log.e("updateContextLocale", e);
        }
        return new ContextWrapper(context);
    }

}
