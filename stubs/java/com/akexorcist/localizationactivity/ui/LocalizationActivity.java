// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationActivity (artifact
// com.akexorcist:localization, not served).
package com.akexorcist.localizationactivity.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.akexorcist.localizationactivity.core.LocalizationUtility;

import java.util.Locale;

/**
 * AppCompatActivity whose resources use the stored language from the moment it is created.
 */
public class LocalizationActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationUtility.INSTANCE.getLocalizedContext(newBase));
    }

    public Locale getCurrentLanguage() {
        return LanguageSetting.getLanguage(this);
    }

    /**
     * Stores the language without recreating this activity; activities created from now on, and
     * the application's resources, use it.
     */
    public void setLanguageWithoutNotification(Locale locale) {
        LanguageSetting.setLanguage(this, locale);
    }
}
