// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (artifact
// com.google.android.gms:play-services-ads, not served).
package com.google.android.gms.ads;

/**
 * Told about a full-screen ad's display. No ad is ever loaded in this stand-in, so it is never called.
 */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
