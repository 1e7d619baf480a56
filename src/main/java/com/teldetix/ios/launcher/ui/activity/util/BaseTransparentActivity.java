/*
 * Applies the dark transparent theme before creation when the dark-mode setting is on.
 */
package com.teldetix.ios.launcher.ui.activity.util;

import android.os.Bundle;

import com.home.base.activity.BaseAdsActivity;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;

public class BaseTransparentActivity extends BaseAdsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate so the dark theme is in effect before the
        // window and views are built.
        if (AppSettings.get().darkMode()) {
            setTheme(R.style.TransparentTheme_Dark);
        }
        super.onCreate(savedInstanceState);
    }
}
