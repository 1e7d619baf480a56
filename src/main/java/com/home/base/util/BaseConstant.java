/*
 * Holds compile-time switches for debugging, store screenshots and each ad format, plus the API
 * base address. It picks the privacy policy address from the running package name, so one codebase
 * serves two app variants.
 */
package com.home.base.util;

import com.home.base.BaseApplication;

public class BaseConstant {

    public static final boolean isDebugging = false;

    public static final boolean forScreenshotStore = false;

    public static final boolean noAdsBanner = false;

    public static final boolean noAdsNative = false;

    public static final boolean noAdsInter = false;

    public static final boolean noAdsAppOpen = false;

    public static final String URL_BASE = "https://api.launcher-studio.example/launcher/";

    public static boolean isV1() {
        // Only this exact package name counts as the first variant; every other package gets the
        // second policy address.
        return BaseApplication.get().getPackageName().equals("com.bo.ios.launcher");
    }

    public static String getPolicyUrl() {
        if (isV1()) {
            return "https://policy.example/miniphone-launcher"; // miniphone
        }
        return "https://policy.example/minios-launcher"; // minios
    }

}
