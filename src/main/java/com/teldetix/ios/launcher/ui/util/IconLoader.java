/*
 * Callback that receives one loaded icon Drawable.
 */
package com.teldetix.ios.launcher.ui.util;

import android.graphics.drawable.Drawable;

public interface IconLoader {
    void iconLoaded(Drawable icon);
}
