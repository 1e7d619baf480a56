/*
 * Shows interstitial ads, with one instance per ad unit ID kept in a static map so callers share
 * one loaded ad and one loading flag. show ends at once when BaseApplication.isShowingAds is set
 * or, when asked, when BaseSettings.checkTimeAdsFullscreen returns false. A held ad is shown
 * directly; otherwise a full-window loading overlay is added, load starts a request, and a polling
 * loop waits in 100 ms steps before showing the ad or giving up. The caller learns that the
 * attempt ended through AdsListener.onShowAdComplete.
 */
package com.home.base.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.home.base.BaseApplication;
import com.home.base.R;
import com.home.base.manager.BaseSettings;
import com.home.base.manager.RemoteConfigManager;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.home.base.view.AdsLoadingOverlay;

import java.util.HashMap;

public class AdsInter {

    /**
     * Set while a request is in flight, so load never sends a second one before the first callback
     * clears it.
     */
    private boolean isLoading = false;
    private InterstitialAd mInterstitialAd;
    private String adID;
    private static HashMap<String ,AdsInter> maps = new HashMap<>();

    private AdsLoadingOverlay adsLoadingOverlay;

    public static AdsInter get() {
        return get(R.string.admob_key_inter_in_app);
    }

    /**
     * An empty resource string falls back to the default in-app key. The instance for the
     * resulting ID is created on first request, so two resources with the same string share one
     * instance.
     */
    public static AdsInter get(int id) {
        String adID = BaseApplication.get().getString(id);
        if (TextUtils.isEmpty(adID)) {
            adID = BaseApplication.get().getString(R.string.admob_key_inter_in_app);
        }
        if (maps.get(adID) == null) {
            AdsInter adsInter = new AdsInter(adID);
            maps.put(adID, adsInter);
        }
        return maps.get(adID);
    }

    public AdsInter(String adID) {
        this.adID = adID;
    }

    private void load() {
        Log.v("init adsInter: " +isReady() +" " +isLoading +" " +false +" " +adID);
        // Skipped while an ad is held or a request is pending, so repeated show calls during a
        // wait do not stack load requests.
        if (!isReady() && !isLoading) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(BaseApplication.get(), adID, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            Log.d("adsInter onAdLoaded " +adID);
                            mInterstitialAd = interstitialAd;
                            isLoading = false;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.e("adsInter onAdFailedToLoad " +loadAdError);
                            // A failed load notifies no one, so a waiting show keeps polling until
                            // its time runs out.
                            mInterstitialAd = null;
                            isLoading = false;
                        }
                    });
        }
        else {
            Log.d("không load adsInter");
        }
    }

    /**
     * Requires a loaded ad. The ad is single-use: showing it drops it, so
     * isReady is false until the next load.
     */
    private void directShow(Activity activity, AdsListener adsListener) {
        Log.d("show adsInter " +mInterstitialAd);
        // The callback is attached before show so that every event of this display reaches the
        // given listener.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.d("adsInter onAdShowedFullScreenContent");
                BaseApplication.get().isShowingAds = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("adsInter onAdDismissedFullScreenContent");
                mInterstitialAd = null;
                BaseApplication.get().isShowingAds = false;
                if (adsListener != null) {
                    adsListener.onShowAdComplete();
                }
                // The time is recorded only after a dismissal, not after a failed display.
                BaseSettings.get().lastTimeAdsFullscreen();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Log.e("adsInter onAdFailedToShowFullScreenContent");
                mInterstitialAd = null;
                BaseApplication.get().isShowingAds = false;
                if (adsListener != null) {
                    adsListener.onShowAdComplete();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.d("adsInter onAdClicked");
                BaseApplication.get().skipAdsResume = true;
            }
        });
        mInterstitialAd.show(activity);
        mInterstitialAd = null;
    }

    public void show(Activity activity, AdsListener adsListener) {
        show(activity, adsListener, true);
    }

    /**
     * Both early returns still call onShowAdComplete, so the caller can continue whether or not an
     * ad appears.
     */
    public void show(Activity activity, AdsListener adsListener, boolean checkTimeOffsetShowAds) {
        Log.v("show adsInter " +false +" " +BaseApplication.get().isShowingAds);
        if (BaseApplication.get().isShowingAds) {
            if (adsListener != null) {
                adsListener.onShowAdComplete();
            }
            return;
        }
        else if (checkTimeOffsetShowAds && !BaseSettings.get().checkTimeAdsFullscreen()) {
            Log.d("chưa đủ thời gian offset show adsInter");
            if (adsListener != null) {
                adsListener.onShowAdComplete();
            }
            return;
        }

        if (isReady()) {
            directShow(activity, adsListener);
        }
        else {
            addLoadingOverlay(activity);
            load();

            // wait in 100 ms steps until the ad is loaded or the configured time runs out
            int i = RemoteConfigManager.get().adsInterLoadTime() *10;
            Tasks.call(()-> {
                for (int step = 0; step < i; step++) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {}

                    if (isReady()) {
                        activity.runOnUiThread(() -> {
                            removeLoadingOverlay(activity);
                            adsLoadingOverlay = null;
                            // Checked again because the posted runnable runs later, and another
                            // show may have taken the ad in between. If so, the caller is still
                            // released.
                            if (isReady()) {
                                directShow(activity, adsListener);
                            }
                            else if (adsListener != null) {
                                adsListener.onShowAdComplete();
                            }
                        });
                        break;
                    }
                    else if (step == i-1) {
                        Log.e("waitAndShow adsInter i = " +step);
                        activity.runOnUiThread(()-> {
                            removeLoadingOverlay(activity);
                            adsLoadingOverlay = null;
                            if (adsListener != null) {
                                adsListener.onShowAdComplete();
                            }
                        });
                    }
                }
            });
        }
    }

    private void addLoadingOverlay(Activity activity) {
        // The overlay is built with the activity passed in and reused until a wait for an ad
        // ends.
        if (adsLoadingOverlay == null) {
            adsLoadingOverlay = new AdsLoadingOverlay(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adsLoadingOverlay.setLayoutParams(layoutParams);
            adsLoadingOverlay.setId(R.id.ads_loading_overlay);
        }

        // Detaching first is needed because addView fails on a view that already has a parent,
        // which the cached overlay may still have from an earlier call.
        removeLoadingOverlay(activity);

        ViewGroup rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.addView(adsLoadingOverlay);
        adsLoadingOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Removes any view with the overlay ID under this activity's content, then detaches this
     * instance's own overlay from whatever parent holds it. Finally it hides the overlay until
     * addLoadingOverlay shows it again.
     */
    private void removeLoadingOverlay(Activity activity) {
        ViewGroup rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (rootView.findViewById(R.id.ads_loading_overlay) != null) {
            rootView.removeView(rootView.findViewById(R.id.ads_loading_overlay));
        }

        if (adsLoadingOverlay != null && adsLoadingOverlay.getParent() != null) {
            ((ViewGroup) adsLoadingOverlay.getParent()).removeView(adsLoadingOverlay);
        }
        if (adsLoadingOverlay != null) {
            adsLoadingOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * False after a show, a dismissal, a failed display or a failed load, until the next
     * successful load.
     */
    public boolean isReady() {
        return mInterstitialAd != null;
    }
}
