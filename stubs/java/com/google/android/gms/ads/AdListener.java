// Stand-in for com.google.android.gms.ads.AdListener (artifact com.google.android.gms:play-services-ads, not
// served).
package com.google.android.gms.ads;

/**
 * Told about a banner or native ad's events. In this stand-in a load always ends in
 * onAdFailedToLoad (no fill).
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
