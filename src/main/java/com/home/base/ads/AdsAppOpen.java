/*
 * Single shared loader and presenter for one app-open ad. If a full-screen ad is already on
 * screen, show returns at once. Otherwise it starts a load if no ad is held, then polls every 100
 * ms until the ad is ready or the configured wait runs out. A ready ad is shown on the activity's
 * UI thread. onShowAdComplete is called on dismissal, failure to show, timeout or skip. Each shown
 * ad is dropped afterwards, so the next show must load again.
 */
package com.home.base.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.home.base.BaseApplication;
import com.home.base.R;
import com.home.base.manager.BaseSettings;
import com.home.base.manager.RemoteConfigManager;
import com.home.base.util.Log;
import com.home.base.util.Tasks;

public class AdsAppOpen {
    private static AdsAppOpen instance;

    public static AdsAppOpen get() {
        if (instance == null)
            instance = new AdsAppOpen();
        return instance;
    }

    /**
     * volatile so that the polling loop in show sees the ad once the load callback stores it.
     */
    private volatile AppOpenAd mAppOpenAd = null;
    private boolean isLoading = false;

    private void load() {
        Log.v("load adsAppOpen " + isReady() + " " + isLoading + " false");

        // Prevents a second request while one is in flight or an ad is already held.
        if (isReady() || isLoading) {
            Log.d("không load adsAppOpen");
            return;
        }
        isLoading = true;

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(BaseApplication.get(), BaseApplication.get().getString(R.string.admob_key_aoa), request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        Log.d("adsAppOpen onAdLoaded");
                        isLoading = false;
                        mAppOpenAd = appOpenAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("adsAppOpen onAdFailedToLoad " + loadAdError);
                        isLoading = false;
                        mAppOpenAd = null;
                    }
                });
    }

    private boolean isReady() {
        return mAppOpenAd != null;
    }

    /**
     * Requires mAppOpenAd to be non-null; show calls this only after isReady returned true.
     */
    private void directShow(Activity activity, AdsListener adsListener) {
        Log.w("directShow adsAppOpen " + mAppOpenAd);
        mAppOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Set the reference to null so isReady() returns false.
                Log.d("adsAppOpen onAdDismissedFullScreenContent");
                super.onAdDismissedFullScreenContent();
                mAppOpenAd = null;
                BaseApplication.get().isShowingAds = false;
                if (adsListener != null) {
                    adsListener.onShowAdComplete();
                }

                // The fullscreen timestamp is recorded only after a dismissal, not after a failed
                // show.
                BaseSettings.get().lastTimeAdsFullscreen();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("adsAppOpen onAdFailedToShowFullScreenContent " + adError);
                mAppOpenAd = null;
                BaseApplication.get().isShowingAds = false;
                if (adsListener != null) {
                    adsListener.onShowAdComplete();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.d("adsAppOpen onAdShowedFullScreenContent");
                // isShowingAds stays true until dismissal or failure, and during that time any
                // other show call completes its listener and returns at once.
                BaseApplication.get().isShowingAds = true;
            }
        });

        mAppOpenAd.show(activity);
    }

    public void show(Activity activity, AdsListener adsListener) {
        Log.d("show adsAppOpen false " + BaseApplication.get().isShowingAds);
        if (BaseApplication.get().isShowingAds) {
            if (adsListener != null) {
                adsListener.onShowAdComplete();
            }
            return;
        }

        if (!isReady()) {
            load();
        }

        // Each poll sleeps 100 ms, so the count is the wait in tenths of a second: a value of 5
        // gives 50 polls, about five seconds.
        int maxWaitCount = RemoteConfigManager.get().adsAOALoadTime() * 10;
        Tasks.call(() -> {
            for (int i = 0; i < maxWaitCount; i++) {
                try {
                    Thread.sleep(100);
                } catch (Exception ex) {
                }

                if (isReady()) {
                    activity.runOnUiThread(() -> {
                        directShow(activity, adsListener);
                    });
                    break;
                } else if (i == (maxWaitCount - 1)) {
                    // Reached on the last poll with no ad, so the listener still completes and the
                    // caller can continue. A load that finishes later leaves the ad held for the
                    // next show.
                    Log.e("waitAndShow adsAppOpen i = " + i);
                    activity.runOnUiThread(() -> {
                        if (adsListener != null) {
                            adsListener.onShowAdComplete();
                        }
                    });
                }
            }
        });
    }
}
