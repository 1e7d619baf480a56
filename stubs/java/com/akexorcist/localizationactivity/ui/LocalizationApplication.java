// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationApplication (artifact
// com.akexorcist:localization, not served).
package com.akexorcist.localizationactivity.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.akexorcist.localizationactivity.core.LocalizationUtility;

import java.util.Locale;

/**
 * Application whose resources follow the stored language. The subclass names the language used
 * until the user picks one.
 */
public abstract class LocalizationApplication extends Application {

    private Locale attachedLanguage;
    private Locale resourcesLanguage;
    private Resources localizedResources;

    public abstract Locale getDefaultLanguage(Context context);

    @Override
    protected void attachBaseContext(Context base) {
        LanguageSetting.setDefaultLanguage(getDefaultLanguage(base));
        attachedLanguage = LanguageSetting.getLanguage(base);
        super.attachBaseContext(LocalizationUtility.INSTANCE.getLocalizedContext(base));
    }

    /**
     * The base context carries the language stored at start. A language picked later gets its own
     * resources, so strings read through the application follow it too.
     */
    @Override
    public Resources getResources() {
        Context base = getBaseContext();
        if (base == null) {
            return super.getResources();
        }
        Locale language = LanguageSetting.getLanguage(base);
        if (language.equals(attachedLanguage)) {
            return super.getResources();
        }
        if (localizedResources == null || !language.equals(resourcesLanguage)) {
            localizedResources = LocalizationUtility.INSTANCE.getLocalizedContext(base).getResources();
            resourcesLanguage = language;
        }
        return localizedResources;
    }
}
