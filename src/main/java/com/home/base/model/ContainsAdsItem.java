/*
 * Marks a list item as either an ad slot or real content.
 */
package com.home.base.model;

import java.io.Serializable;

public class ContainsAdsItem implements Serializable {

    public boolean isAds = false;

    public ContainsAdsItem(boolean isAds) {
        this.isAds = isAds;
    }

}
