/*
 * Single callback for when an ad show attempt ends, shown or not.
 */
package com.home.base.ads;

public interface AdsListener {
    void onShowAdComplete();
}
