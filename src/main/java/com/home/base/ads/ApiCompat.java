/*
 * Gathers one-line calls to platform methods: a Typeface-based span, collapsing the quick settings
 * panel while starting an activity from a tile, and starting two services in the foreground with a
 * declared service type. The calling classes reach those signatures only through here.
 */
package com.home.base.ads;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

import com.dalviren.opencalculator.services.MyTileService;
import com.hbisoft.hbrecorder.ScreenRecordService;
import com.teldetix.ios.launcher.service.RenewBlurBackgroundService;

/**
 * Direct calls to newer platform APIs, kept in one place.
 */
public final class ApiCompat {
    public static void doNothing() {
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    /**
     * Starts the target through the PendingIntent and collapses the quick settings panel.
     */
    public static void startTileActivity(MyTileService myTileService, PendingIntent startRecordPendingIntent) {
        myTileService.startActivityAndCollapse(startRecordPendingIntent);
    }

    /**
     * The three-argument startForeground also declares which foreground service type the
     * notification covers.
     */
    public static void startRecordForeground(ScreenRecordService screenRecordService, int notificationId, Notification notification, int foregroundServiceType) {
        screenRecordService.startForeground(notificationId, notification, foregroundServiceType);
    }

    public static void startBlurForeground(RenewBlurBackgroundService renewBlurBackgroundService, int id, Notification notification, int foregroundServiceType) {
        renewBlurBackgroundService.startForeground(id, notification, foregroundServiceType);
    }
}
