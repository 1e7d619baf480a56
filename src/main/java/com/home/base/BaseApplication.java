/*
 * Application object that keeps a static handle to itself, creates cache subfolders, records the
 * real screen size in portrait order and starts remote configuration at launch. It also holds two
 * flags shared with the ad code. isShowingAds is set while a full-screen ad is on screen.
 * skipAdsResume is set when an intent leaves the app or a banner is clicked. The default language
 * is English unless the device language is Vietnamese.
 */
package com.home.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationApplication;
import com.home.base.manager.RemoteConfigManager;
import com.home.base.util.Log;
import com.home.base.util.Tasks;

import java.io.File;
import java.util.Locale;

public class BaseApplication extends LocalizationApplication {
    private static BaseApplication baseApplication;

    public boolean isShowingAds = false;
    public boolean skipAdsResume = false;

    /**
     * Returns null until onCreate has run, because the static field is assigned only there.
     */
    public static BaseApplication get() {
        return baseApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;

        // mkdirs returns false without error when a folder already exists, so repeated launches
        // are harmless.
        Tasks.call("onCreate BaseApplication", new Runnable() {
            @Override
            public void run() {
                new File(getCacheDir().getPath() + "/app/autoComplete/").mkdirs();
                new File(getCacheDir().getPath() + "/app/dictionary/").mkdirs();
                new File(getCacheDir().getPath() + "/app/weather/").mkdirs();
                new File(getCacheDir().getPath() + "/app/img/").mkdirs();
            }
        });

        initScreenSize();

        RemoteConfigManager.init();
    }

    private int widthPixelsReal = 0;
    private int heightPixelsReal = 0;

    /**
     * If the size was never measured, this retries the measurement but still returns the fallback
     * 1080 for this call; later calls get the measured value.
     */
    public int getWidthPixelsReal() {
        if (widthPixelsReal <= 0) {
            initScreenSize();
            return 1080;
        }
        return widthPixelsReal;
    }

    public int getHeightPixelsReal() {
        if (heightPixelsReal <= 0) {
            initScreenSize();
            return 1920;
        }
        return heightPixelsReal;
    }

    private void initScreenSize() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

            // Taking min and max makes width the short edge and height the long edge whatever the
            // rotation. A landscape 2400x1080 display gives width 1080 and height 2400.
            widthPixelsReal = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            heightPixelsReal = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }

    /**
     * Sets skipAdsResume when an intent leaves the app. That covers an implicit intent with no
     * component, and an explicit one whose package is not this app or whose class name lacks the
     * given activity package. A null intent leaves the flag untouched.
     */
    public void processSkipAdsResume(Intent intent) {
        Log.d("processSkipAdsResume " + intent);
        if (intent == null) {
            return;
        }
        if (intent.getComponent() == null) {
            Log.v("processSkipAdsResume intent.getComponent() == null");
            skipAdsResume = true;
            return;
        }
        if (!TextUtils.isEmpty(intent.getComponent().getPackageName()) &&
                intent.getComponent().getPackageName().equals(this.getPackageName()) &&
                intent.getComponent().getClassName().contains("com.teldetix.ios.launcher.ui.activity")) {
            // là app mình
        } else {
            Log.v("processSkipAdsResume không phải app mình -----");
            skipAdsResume = true;
            return;
        }
    }

    @Override
    public Locale getDefaultLanguage(Context context) {
        // Keeps the full device locale, including its region, only when the language is
        // Vietnamese.
        if (Locale.getDefault().getLanguage().equals("vi"))
            return Locale.getDefault();
        return Locale.ENGLISH;
    }
}
