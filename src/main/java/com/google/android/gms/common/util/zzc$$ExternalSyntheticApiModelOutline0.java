/*
 * Static helpers that each build one Android platform object, a Gainmap or a
 * DelegateLastClassLoader, straight from their arguments.
 */
package com.google.android.gms.common.util;

import android.graphics.Bitmap;
import android.graphics.Gainmap;

import dalvik.system.DelegateLastClassLoader;

public final class zzc$$ExternalSyntheticApiModelOutline0 {
    public static Gainmap m$1(Bitmap gainmapContents) {
        return new Gainmap(gainmapContents);
    }

    /**
     * The returned loader searches its own path before its parent.
     */
    public static DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void m() {
    }
}
