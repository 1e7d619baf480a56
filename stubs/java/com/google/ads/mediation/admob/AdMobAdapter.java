// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (artifact com.google.android.gms:play-services-ads,
// not served). Only its class is used, as the key of AdMob network extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
