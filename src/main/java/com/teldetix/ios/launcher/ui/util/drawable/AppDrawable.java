/*
 * Wraps an app icon for the launcher grid so that icons of different shapes end up with one common
 * look. The constructor rasterizes the icon, trims its transparent border, then samples the
 * trimmed bitmap to choose one of three treatments. A plain bitmap over a rounded background is
 * used when much transparency remains, a rounded-corner bitmap when the icon nearly fills its
 * square, and a further crop before rounding otherwise. onBoundsChange then sizes the corner
 * radius and the padding from the width, and draw applies the stored alpha.
 */
package com.teldetix.ios.launcher.ui.util.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;

public class AppDrawable extends Drawable {

    /**
     * Set from the bounds width in onBoundsChange and stays -1 until bounds are first assigned.
     * Both the icon's corner radius and the background's radius derive from it.
     */
    public int _iconSize = -1;

    private Drawable _iconDrawable;

    /**
     * Decided once, by getIconDrawable during construction. When true, the icon is inset and a
     * rounded background is painted behind it.
     */
    private boolean drawBG = false;
    private final Paint paintBG;

    private int alpha = 255;

    public AppDrawable(Drawable appInfo) {
        paintBG = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (appInfo != null) {
            Bitmap bitmap = getIconBitmap(appInfo);
            if (bitmap != null) {
                _iconDrawable = getIconDrawable(bitmap);
            }
        }

        paintBG.setColor(ContextCompat.getColor(BaseApplication.get(), R.color.app_item_default_bg_icon));
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        _iconSize = bounds.width();
        if (_iconSize <= 0) {
            return;
        }
        if (_iconDrawable == null) {
            return;
        }
        if (_iconDrawable instanceof RoundedBitmapDrawable) {
            RoundedBitmapDrawable drawableIcon = (RoundedBitmapDrawable) _iconDrawable;
            // The corner radius is the width divided by 4.4, so a 176 px icon gets 40 px corners.
            drawableIcon.setCornerRadius(_iconSize/4.4f);
        }

        // The padding is one eighth of the width, so a 176 px icon with a background is inset 22
        // px per side to 132 by 132. Without a background, the icon fills the bounds.
        int iconPadding = (int) (0.125f*_iconSize);
        if (drawBG) {
            _iconDrawable.setBounds(bounds.left+iconPadding, bounds.top+iconPadding,bounds.right-iconPadding, bounds.bottom-iconPadding);
        } else {
            _iconDrawable.setBounds(bounds);
        }
    }

    // Crops the transparent border around the icon, measured from the edge midpoints
    private Bitmap getIconBitmap(Drawable drawableIcon) {
        Bitmap bitmap = UITool.drawableToBitmap(drawableIcon);
        try {
            // min is half the shorter side minus one. It serves both as the scan length and as the
            // coordinate of the middle row and column being sampled.
            int min = (bitmap.getWidth()<bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight())/2-1;

            // max ends as one less than the nearest non-zero pixel over the four scans, giving the
            // same crop on every side. Content touching an edge gives -1 and no crop, and if the
            // top scan finds nothing, max stays at most 0.
            int max = 0;
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(min, i)!=0) {
                    max = i-1;
                    break;
                }
            }
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(bitmap.getWidth()-1-i, min)!=0) {
                    max = Math.min(max, i-1);
                    break;
                }
            }
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(min, bitmap.getHeight()-1-i)!=0) {
                    max = Math.min(max, i-1);
                    break;
                }
            }
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(i, min)!=0) {
                    max = Math.min(max, i-1);
                    break;
                }
            }

            // Example: in a 192 px bitmap whose nearest content is 10 px from an edge, max is 9,
            // giving a 174 by 174 crop from (9, 9). A null bitmap ends in the catch and is
            // returned as null, and the constructor then keeps no icon.
            if (max>0) {
                bitmap = Bitmap.createBitmap(bitmap,  max, max, bitmap.getWidth() - 2 * max, bitmap.getHeight() - 2 * max);
            }
        }catch (Throwable e) {
            Log.e("getIconBitmap " + e.getMessage());
        }

        return bitmap;
    }

    // Measures transparent margins along the diagonals (trH) and edge midpoints (trV) to pick the icon shape
    private Drawable getIconDrawable(Bitmap bitmap) {

        try {
            int min = (bitmap.getWidth()<bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight())/2-1;

            int trH = 0;
            int trV = 0;
            // trH ends as one less than the longest transparent run along the four corner
            // diagonals, and trV the same along the four edge midlines. Corners cut away by a
            // rounded shape raise trH, and margins at the edge midpoints raise trV.
            for(int i=0; i<=min; i++) {
                if (bitmap.getPixel(i, i)!=0) {
                    break;
                }
                if (trH<i) {
                    trH=i;
                }
            }
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(bitmap.getWidth()-1-i, i)!=0) {
                    break;
                }
                if (trH<i) {
                    trH=i;
                }
            }
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(bitmap.getWidth()-1-i, bitmap.getHeight()-1-i)!=0) {
                    break;
                }
                if (trH<i) {
                    trH=i;
                }
            }
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(i, bitmap.getHeight()-1-i)!=0) {
                    break;
                }
                if (trH<i) {
                    trH=i;
                }
            }

            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(min, i)!=0) {
                    break;
                }
                if (trV<i) {
                    trV=i;
                }
            }
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(bitmap.getWidth()-1-i, min)!=0) {
                    break;
                }
                if (trV<i) {
                    trV=i;
                }
            }
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(min, bitmap.getHeight()-1-i)!=0) {
                    break;
                }
                if (trV<i) {
                    trV=i;
                }
            }
            for(int i=0; i<min; i++) {
                if (bitmap.getPixel(i, min)!=0) {
                    break;
                }
                if (trV<i) {
                    trV=i;
                }
            }
            // For a 192 px bitmap, the first test needs trH of at least 25 or trV of at least 21,
            // and the second needs trV of at most 5 and trH of at most 17. With trH 20 and trV 8,
            // neither test holds, the inset is (int)(0.7*28) = 19, and the result is a 154 by 154
            // rounded icon.
            if (((float) trH)/(bitmap.getWidth()-1)>=0.1257485f ||((float) trV)/(bitmap.getWidth()-1)>0.10526316f) {
                drawBG = true;
                return new BitmapDrawable(BaseApplication.get().getResources(), bitmap);
            } else if (((float) trV)<=bitmap.getWidth()*0.03f && ((float) trH)<=bitmap.getWidth()*0.09f) {
                return RoundedBitmapDrawableFactory.create(BaseApplication.get().getResources(), bitmap);
            } else {
                int max = (int) (0.7f*(trH+trV));
                bitmap = Bitmap.createBitmap(bitmap, max, max, bitmap.getWidth() - 2 * max, bitmap.getHeight() - 2 * max);
                return RoundedBitmapDrawableFactory.create(BaseApplication.get().getResources(), bitmap);
            }
        }catch (Exception e) {
            Log.e("getIconDrawable " + e.getMessage());
        }

        // Reached only after an exception. It returns the bitmap without rounding and leaves
        // drawBG as it was.
        return new BitmapDrawable(BaseApplication.get().getResources(), bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (drawBG) {
            paintBG.setAlpha(alpha);
            // The background uses the same width-over-4.4 radius as the rounded icons, so backed
            // and rounded icons show the same corner size.
            canvas.drawRoundRect(new RectF(getBounds()), _iconSize/4.4f, _iconSize/4.4f, paintBG);
        }
        // Alpha is pushed to the inner drawable on each draw, because setAlpha only stores it. Any
        // failure is logged, and the icon is skipped for that frame.
        try {
            _iconDrawable.setFilterBitmap(true);
            _iconDrawable.setAlpha(alpha);
            _iconDrawable.draw(canvas);
        } catch (Exception e) {
            Log.e("draw", e);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // Reports the configured icon size whatever the source bitmap's size, so every app icon
        // measures the same.
        return AppSettings.get().iconSizePx();
    }

    @Override
    public int getIntrinsicWidth() {
        return AppSettings.get().iconSizePx();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Not need
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
