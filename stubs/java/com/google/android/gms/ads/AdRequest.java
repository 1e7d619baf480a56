// Stand-in for com.google.android.gms.ads.AdRequest (artifact com.google.android.gms:play-services-ads, not
// served).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    /** The ad request was successful, but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        /**
         * Extras for a mediation network; with no ad network behind this stand-in they are not used.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
