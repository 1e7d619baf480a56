// Stand-in for com.akexorcist.localizationactivity.core.LocalizationUtility (artifact
// com.akexorcist:localization, not served). A Kotlin object in the library, hence INSTANCE.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public final class LocalizationUtility {

    public static final LocalizationUtility INSTANCE = new LocalizationUtility();

    private LocalizationUtility() {
    }

    /**
     * A context on top of baseContext whose resources use the stored language (see LanguageSetting).
     */
    public Context getLocalizedContext(Context baseContext) {
        Locale locale = LanguageSetting.getLanguage(baseContext);
        Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
        configuration.setLocales(new LocaleList(locale));
        return baseContext.createConfigurationContext(configuration);
    }
}
