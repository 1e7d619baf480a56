/*
 * Shows the part of a downsampled blurred wallpaper that lies behind this view, stretched to the
 * view's size and tinted by an overlay paint. XML attributes set the colors, the corner radius and
 * whether the view registers with WMExt. init then reads the downsample factor and posts a fetch
 * of the current blur from WMExt. With no blurred bitmap only the overlay is drawn, switched to
 * the backup color when that option is on.
 */
package com.teldetix.ios.launcher.ui.view.widget.blur;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;

public class BlurViewWallpaper extends FrameLayout {

    /**
     * With square corners this is the full blurred wallpaper, cropped at draw time by mRectSrc.
     * With rounded corners it is a copy of just this view's region.
     */
    public Bitmap blurredBitmap;

    public int overlayColor = 0;
    public int overlayColorBackup = 0;
    /**
     * When true, a null blurred bitmap switches the overlay paint to overlayColorBackup, so the
     * view is filled with that color instead.
     */
    private boolean useOverlayColorBackup = true;

    public float cornerRadius = 0f;

    private boolean needUpdate = false;

    public final Paint paintOverlay = new Paint(Paint.ANTI_ALIAS_FLAG);

    // hệ số thu nhỏ của bitmap wallpaper đã blur
    public int bmDownSample = 8;

    /**
     * mRectSrc is in downsampled wallpaper pixels. mRectDst keeps left and top at 0 and takes the
     * view size on each draw.
     */
    public final Rect mRectSrc = new Rect();
    public final RectF mRectDst = new RectF();


    public BlurViewWallpaper(Context context) {
        super(context);
        init();
    }

    public BlurViewWallpaper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BlurViewWallpaper);
            setAttributes(ta);
            ta.recycle();
        }
        init();
    }

    public BlurViewWallpaper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BlurViewWallpaper);
            setAttributes(ta);
            ta.recycle();
        }
        init();
    }

    /**
     * Attribute indices as used here: 0 corner radius, 1 needUpdate, 2 overlay color, 3 backup
     * color, 4 backup flag. The color defaults depend on dark mode. This runs before init, so init
     * sees these values.
     */
    private void setAttributes(TypedArray ta) {
        if (AppSettings.get().darkMode()) {
            overlayColor = ta.getColor(2, ContextCompat.getColor(getContext(), R.color.overlay_color_default_dark));
            overlayColorBackup = ta.getColor(3, Color.BLACK);
        } else {
            overlayColor = ta.getColor(2, ContextCompat.getColor(getContext(), R.color.overlay_color_default));
            overlayColorBackup = ta.getColor(3, Color.WHITE);
        }
        useOverlayColorBackup = ta.getBoolean(4, true);

        cornerRadius = ta.getDimension(0, getContext().getResources().getDimension(R.dimen.bvCornerDefault));

        needUpdate = ta.getBoolean(1, false);
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        paintOverlay.setColor(overlayColor);
        invalidate();
    }

    /**
     * The paint takes the main color when a bitmap is present, otherwise the backup color if that
     * is enabled. With neither, the paint keeps its previous color.
     */
    public void setOverlayColor(int color, int colorBackup) {
        overlayColor = color;
        overlayColorBackup = colorBackup;
        if (blurredBitmap != null) paintOverlay.setColor(overlayColor);
        else if (useOverlayColorBackup) paintOverlay.setColor(overlayColorBackup);
        invalidate();
    }

    public void init() {
        bmDownSample = AppSettings.get().bmDownSample();

        // needUpdate is set only from attributes, so a view built with the one-argument
        // constructor never registers.
        if (needUpdate) WMExt.get().addBlurViewWallpaper(this);

        paintOverlay.setAntiAlias(true);
        paintOverlay.setColor(overlayColor);
        setWillNotDraw(false);

        // Deferred with post rather than done in the constructor, where the view has no size or
        // screen location yet. An INVISIBLE view becomes GONE; a VISIBLE one fetches the blur.
        if (getVisibility() == INVISIBLE) {
            post(() -> setVisibility(GONE));
        } else if (getVisibility() == VISIBLE) {
            post(() -> {
                setBlurredBitmap(WMExt.get().getCurrentWallpaperBlur());
            });
        }
    }

    public void setBlurredBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            if (useOverlayColorBackup) {
                paintOverlay.setColor(overlayColorBackup);
                postInvalidate();
            }
            return;
        }

        // Uses the position on screen, not in the parent, because the location is divided straight
        // into coordinates of the wallpaper bitmap.
        final int[] location = new int[2];
        this.getLocationOnScreen(location);
        setBlurredBitmap(bitmap, getWidth(), getHeight(), location);
    }

    private void setBlurredBitmap(final Bitmap bitmap, final int w, final int h, final int[] location) {
        if (bitmap == null) {
            if (useOverlayColorBackup) {
                paintOverlay.setColor(overlayColorBackup);
                postInvalidate();
            }
            return;
        }

        paintOverlay.setColor(overlayColor);
        // Example with downsample 8: a 320x160 view at screen (40, 800) gives the source rectangle
        // (5, 100, 45, 120). Integer division drops remainders.
        if (cornerRadius == 0) {
            mRectSrc.left = location[0] / bmDownSample;
            mRectSrc.top = location[1] / bmDownSample;
            mRectSrc.right = (location[0] + w) / bmDownSample;
            mRectSrc.bottom = (location[1] + h) / bmDownSample;

            this.blurredBitmap = bitmap;
        } else {
            // RoundedBitmapDrawable draws its whole bitmap, so the region is copied out. A
            // negative position or an empty size skips the copy. A failed copy is ignored and the
            // previous blurredBitmap is kept.
            int left = location[0] / bmDownSample;
            int top = location[1] / bmDownSample;
            int width = w / bmDownSample;
            int height = h / bmDownSample;

            if (left >= 0 && top >= 0 && width > 0 && height > 0) {
                try {
                    this.blurredBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
                } catch (Exception e) {
                }
            }
        }
        postInvalidate();
    }

    public void clearBlurredBitmap() {
        blurredBitmap = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mRectDst.right = getWidth();
        mRectDst.bottom = getHeight();

        // The rounded path builds a new drawable on every draw, clipped to cornerRadius and scaled
        // to the view bounds.
        if (blurredBitmap != null) {
            if (cornerRadius == 0) {
                canvas.drawBitmap(blurredBitmap, mRectSrc, mRectDst, null);
            } else {
                RoundedBitmapDrawable drawableBitmap = RoundedBitmapDrawableFactory.create(getResources(), blurredBitmap);
                drawableBitmap.setCornerRadius(cornerRadius);
                drawableBitmap.setBounds(0, 0, getWidth(), getHeight());
                drawableBitmap.draw(canvas);
            }
        }
        // The overlay comes after the bitmap so that it tints it, and it is drawn alone when there
        // is no bitmap.
        if (cornerRadius == 0) {
            canvas.drawRect(mRectDst, paintOverlay);
        } else {
            canvas.drawRoundRect(mRectDst, cornerRadius, cornerRadius, paintOverlay);
        }
    }

    /**
     * Drops the bitmap and unregisters from WMExt. showBv can still fetch a bitmap afterwards.
     */
    public void destroy() {
        clearBlurredBitmap();
        WMExt.get().removeBlurViewWallpaper(this);
    }

    /**
     * The flag decides only whether visibility changes; the bitmap is fetched, or in goneBv
     * cleared, either way.
     */
    public void showBv(boolean isAnim) {
        if (isAnim) setVisibility(VISIBLE);
        setBlurredBitmap(WMExt.get().getCurrentWallpaperBlur());
    }

    public void goneBv(boolean isAnim) {
        if (isAnim) setVisibility(GONE);
        clearBlurredBitmap();
    }

}
