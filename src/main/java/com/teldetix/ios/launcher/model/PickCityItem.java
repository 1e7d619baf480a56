/*
 * Wraps a city record packed into one string whose parts are separated by double underscores, in
 * the order name, country, zone id and search name. Each getter splits the value on first use and
 * caches the part. A value with fewer than four parts throws on the missing index.
 */
package com.teldetix.ios.launcher.model;

import android.text.TextUtils;

public class PickCityItem {
    private String value, name, country, nameSearch, zoneId;

    public PickCityItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            name = value.split("__")[0];
        }
        return name;
    }

    public String getCountry() {
        if (TextUtils.isEmpty(country)) {
            country = value.split("__")[1];
        }
        return country;
    }

    public String getZoneId() {
        if (TextUtils.isEmpty(zoneId)) {
            zoneId = value.split("__")[2];
        }
        return zoneId;
    }

    public String getFullName() {
        return getName() + ", " + getCountry();
    }

    public String getNameSearch() {
        if (TextUtils.isEmpty(nameSearch)) {
            nameSearch = value.split("__")[3];
        }
        return nameSearch;
    }
}
