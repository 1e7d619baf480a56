/*
 * Sets up the launcher process by storing a static instance, reading whether the device is a
 * tablet, and initialising constants and the app manager. It then registers lifecycle callbacks
 * that decide when a resume interstitial appears and that hide or restore a status bar element
 * around the ad activity. A startup worker is scheduled when no dummy alarm exists, and a demo
 * photo is pre-cached. The width and height helpers swap the real screen dimensions while the home
 * activity is in landscape.
 */
package com.teldetix.ios.launcher;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.home.base.BaseApplication;
import com.home.base.ads.AdsInter;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.WeatherActivity;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;

import java.util.HashMap;

import org.priroto.calendar.extensions.ContextKt;
import org.priroto.calendar.jobs.AppStartupWorker;

public class Application extends BaseApplication {
    public  boolean isTablet = false;
    /**
     * Set in onCreate after super.onCreate, so get() returns null before that point.
     */
    private static Application application;
    /**
     * Last pause time of any activity other than the home activity, used to skip the resume ad
     * after short trips away.
     */
    private long lastPausedTime;
    /**
     * Creation time per activity class name; a later creation of the same class overwrites the
     * earlier entry.
     */
    private HashMap<String, Long> mapTimeCreated = new HashMap<>();

    public static Application get() {
        return application;
    }

    @Override
    public void onCreate() {
        Log.d("-------------------------- start Application");
        long lTime = System.currentTimeMillis();

        super.onCreate();
        application = this;

        isTablet = getResources().getBoolean(R.bool.isTablet);

        Constant.init();

        AppManager.get().setAppManagerListener(null);
        AppManager.get().init();

        Log.w("done application " + (System.currentTimeMillis() - lTime));

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("onActivityCreated " + activity);
                String className = activity.getComponentName().getClassName();
                mapTimeCreated.put(className, System.currentTimeMillis());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d("onActivityStarted " + activity);

                // While the Mobile Ads full-screen activity is visible, the accessibility service
                // hides its center status bar, and onActivityStopped shows it again; nothing
                // happens if the service is not running.
                if (activity.getComponentName().getClassName().equals("com.google.android.gms.ads.AdActivity")
                        && AccessibilityServiceExt.instance != null) {
                    AccessibilityServiceExt.instance.goneCenterStatusbar();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("onActivityResumed " + activity.getComponentName());

                try {
                    // A one-shot flag, cleared by the first resume that sees it.
                    if (skipAdsResume) {
                        skipAdsResume = false;
                        Log.d("skipAdsResume true. bỏ qua adsResumed");
                        return;
                    }

                    // Example: a pause at 10,000 ms and a resume at 14,000 ms give 4,000, inside
                    // the 5,000 ms window, so no ad is shown.
                    if (System.currentTimeMillis() - lastPausedTime <= 5000) {
                        Log.d("lastPaused và resumed <= 5s. bỏ qua adsResumed");
                        return;
                    }

                    String className = activity.getComponentName().getClassName();
                    // Unboxing throws if this class was never recorded; the catch below logs it
                    // and no ad is shown.
                    long lTime = mapTimeCreated.get(className);
                    if (System.currentTimeMillis() - lTime <= 5000) {
                        Log.d("create và resumed <= 5s. bỏ qua adsResumed");
                        return;
                    }

                    if (!hasAdsResumed(className)) {
                        Log.d("hasAdsResumed false. bỏ qua adsResumed");
                        return;
                    }

                    Log.d("show adsResumed");
                    // Shown over the resumed activity itself, using the resume interstitial ad
                    // unit key.
                    AdsInter.get(com.home.base.R.string.admob_key_inter_resume).show(activity, null, false);
                } catch (Exception e) {
                    Log.e("onActivityResumed", e);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pauses of the home activity leave lastPausedTime alone, so leaving the home
                // screen does not start the 5-second quiet window.
                if (activity.getComponentName().getClassName().contains(Home.class.getName())){
                    return;
                }

                lastPausedTime = System.currentTimeMillis();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.w("onActivityStopped " + activity);

                if (activity.getComponentName().getClassName().equals("com.google.android.gms.ads.AdActivity")
                        && AccessibilityServiceExt.instance != null) {
                    AccessibilityServiceExt.instance.showCenterStatusbar();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Schedules the startup worker only when the calendar's dummy alarm is missing.
        if (ContextKt.hasDummyAlarm(this) == false){
            Log.w("hasDummyAlarm -------- false");
            AppStartupWorker.Companion.start(this,false);
        }

        CacheManager.cacheDemoPhoto();
    }

    /**
     * Matches by package prefix for most groups and by exact class name for the weather activity;
     * any other class returns false.
     */
    private boolean hasAdsResumed(String className) {
        if (className.contains("com.teldetix.ios.launcher.ui.activity.ios")
                || className.contains("com.teldetix.ios.launcher.ui.activity.settings")
                || className.equals(WeatherActivity.class.getName())
                || className.contains("com.dalviren.opencalculator")
                || className.contains("com.evnotix.compass")
                || className.contains("org.priroto.calendar")){
            return true;
        }

        return false;
    }

    /**
     * In landscape on the home activity, the real height is returned as the width; with no home
     * activity instance, the real width is used unchanged.
     */
    public int getWidthPixels() {
        if (Home.launcher != null) {
            if (Home.launcher.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE){
                return getHeightPixelsReal();
            } else {
                return getWidthPixelsReal();
            }
        } else {
            return getWidthPixelsReal();
        }
    }

    /**
     * Mirrors getWidthPixels: landscape on the home activity swaps in the real width.
     */
    public int getHeightPixels() {
        if (Home.launcher != null) {
            if (Home.launcher.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE){
                return getWidthPixelsReal();
            } else {
                return getHeightPixelsReal();
            }

        } else {
            return getHeightPixelsReal();
        }
    }
}
