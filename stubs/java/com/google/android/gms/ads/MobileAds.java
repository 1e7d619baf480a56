// Stand-in for com.google.android.gms.ads.MobileAds (artifact com.google.android.gms:play-services-ads, not
// served). There is no ad SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
