// Stand-in for com.google.android.gms.ads.LoadAdError (artifact com.google.android.gms:play-services-ads, not
// served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * The only outcome of a load in this stand-in: there is no ad to serve.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
