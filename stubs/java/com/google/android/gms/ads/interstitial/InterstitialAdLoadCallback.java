// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (artifact
// com.google.android.gms:play-services-ads, not served).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * This stub extends Object, while the library's class extends AdLoadCallback.
 */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
