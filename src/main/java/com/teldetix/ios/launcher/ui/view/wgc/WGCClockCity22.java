/*
 * The single-clock widget, switched from the local time zone to a city stored in settings for this
 * item, with the city shown as a three-letter uppercase label.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;

import androidx.annotation.NonNull;

import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.util.AppSettings;

import java.util.TimeZone;

public class WGCClockCity22 extends WGCClockCurrent {

    public WGCClockCity22(@NonNull Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();

        // The stored value is split on "__". Part 0 is the city name and part 2 is a time zone ID,
        // so "Tokyo__x__Asia/Tokyo" gives the label "TOK".
        String cityDetail = AppSettings.get().wgcClockCity(item.getId());
        String[] cityDetailArr = cityDetail.split("__");
        String cityName = cityDetailArr[0];
        cityName = cityName.substring(0, Math.min(3, cityName.length())).toUpperCase();

        // TimeZone.getTimeZone falls back to GMT for an ID it doesn't recognise.
        TimeZone globalTimezone = TimeZone.getTimeZone(cityDetailArr[2]);
        clockDrawable.setCityName(cityName);
        clockDrawable.setTimeZone(globalTimezone, true);
    }

}
