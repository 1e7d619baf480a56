// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (artifact
// com.google.android.gms:play-services-ads, not served).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;

    private NativeAdOptions() {
    }

    public static final class Builder {
        /**
         * The shape of the media asked for; no ad is served here, so it has no effect.
         */
        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
