/*
 * Reports whether this app is currently enabled as a notification listener by looking for its own
 * package name in the enabled set; an empty set gives false.
 */
package com.teldetix.ios.launcher.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.Set;

public class NotificationEnabledUtil {
    public static boolean hasPermission(Context context) {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        for (String packageName : packageNames) {
            if (packageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
