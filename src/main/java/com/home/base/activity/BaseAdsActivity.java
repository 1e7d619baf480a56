/*
 * Base activity for localized screens that draws behind the system bars and ties optional banner
 * and native ad views, found by fixed ids, to the activity lifecycle. Subclasses override
 * setupListener and initDarkMode, which run from onPostCreate after onCreate has finished.
 * Outgoing activity starts are reported to the application so it can set its skip-resume flag.
 */
package com.home.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.home.base.BaseApplication;
import com.home.base.R;
import com.home.base.ads.AdsBanner;
import com.home.base.ads.AdsNative;
import com.home.base.util.Log;

public class BaseAdsActivity extends LocalizationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout extend under the status and navigation bars while they stay visible, so
        // content may sit beneath them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setupListener();

        initDarkMode();
    }

    public void setupListener() {
    }

    public void initDarkMode() {
    }

    /**
     * Returns null when the layout has no view with this id or the view is of another type, so
     * every caller here checks before use.
     */
    public AdsBanner getAdsBanner() {
        View view = findViewById(R.id.adsBanner);
        if (view instanceof AdsBanner) {
            return (AdsBanner) view;
        }
        return null;
    }

    public AdsNative getAdsNative() {
        View view = findViewById(R.id.adsNative);
        if (view instanceof AdsNative) {
            return (AdsNative) view;
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getAdsBanner() != null) {
            getAdsBanner().pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getAdsBanner() != null) {
            getAdsBanner().resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner gets pause, resume and destroy, while the native view is only destroyed.
        if (getAdsBanner() != null) {
            getAdsBanner().destroy();
        }
        if (getAdsNative() != null) {
            getAdsNative().destroy();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        Log.d("startActivityForResult " + intent + " " + requestCode);
        // Activity.startActivity routes through this method, so plain starts are reported here
        // too, before the new activity is launched.
        BaseApplication.get().processSkipAdsResume(intent);
        super.startActivityForResult(intent, requestCode, options);
    }
}
