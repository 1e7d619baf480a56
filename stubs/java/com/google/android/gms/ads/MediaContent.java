// Stand-in for com.google.android.gms.ads.MediaContent (artifact com.google.android.gms:play-services-ads,
// not served).
package com.google.android.gms.ads;

/**
 * The image or video of a native ad.
 */
public interface MediaContent {
}
