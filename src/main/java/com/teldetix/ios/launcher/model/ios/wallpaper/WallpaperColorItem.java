/*
 * Wraps one swatch color together with a separately settable current color and a border color
 * chosen to keep the swatch visible.
 */
package com.teldetix.ios.launcher.model.ios.wallpaper;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.home.base.BaseApplication;
import com.home.base.R;

public class WallpaperColorItem {

    private int color;
    private int currentColor;
    public int borderColor;


    public WallpaperColorItem(int color) {
        this.color = color;
        this.currentColor = color;

        // Exact white and exact black get translucent resource colors. Any other color is blended
        // 30% toward black; for pure red 0xFFFF0000 the red channel drops to about 178. The border
        // is fixed here, and setColor does not recompute it.
        if (color == Color.WHITE) {
            borderColor = ContextCompat.getColor(BaseApplication.get(), R.color.black20);
        } else if (color == Color.BLACK) {
            borderColor = ContextCompat.getColor(BaseApplication.get(), R.color.white20);
        } else
            borderColor = ColorUtils.blendARGB(color, Color.BLACK, 0.3f);

    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
    }
}
