/*
 * Fills its bounds with a translucent grey rectangle with rounded corners of the given radius, 48
 * by default, or square corners when the radius is 0.
 */
package com.teldetix.ios.launcher.ui.util.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlaceHolderWallpaperDrawable extends Drawable {

    private float radius = 48f;
    private Paint paintBg;

    public PlaceHolderWallpaperDrawable() {
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setColor(Color.parseColor("#4DBEBEBE"));
    }

    public PlaceHolderWallpaperDrawable(float radius) {
        this.radius = radius;
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setColor(Color.parseColor("#4DBEBEBE"));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A radius of exactly 0 uses drawRect instead of a round rect.
        if (this.radius == 0) {
            canvas.drawRect(getBounds(), paintBg);
        } else {
            canvas.drawRoundRect(new RectF(getBounds()), this.radius, this.radius, paintBg);
        }
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // The fill colour has partial alpha, so the drawable reports itself translucent; setAlpha
        // and colour filters are ignored.
        return PixelFormat.TRANSLUCENT;
    }
}
