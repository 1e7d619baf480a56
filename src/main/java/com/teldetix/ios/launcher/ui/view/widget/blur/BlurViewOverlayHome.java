/*
 * Adds a live layer on top of the wallpaper blur: a view group is drawn into a screen-sized bitmap
 * at the downsampled resolution and then blurred through WMExt. setBlurredBitmap stores the
 * wallpaper blur and refreshes that layer. onDraw stretches the wallpaper blur, then the live
 * layer, then the overlay rectangle across the whole view.
 */
package com.teldetix.ios.launcher.ui.view.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.home.base.BaseApplication;
import com.teldetix.ios.launcher.ui.manager.WMExt;

public class BlurViewOverlayHome extends BlurViewWallpaper {
    private ViewGroup realTimeView;

    private Bitmap bitmapRealtime;
    private Canvas blurringCanvas;

    public void setRealTimeView(ViewGroup realTimeView) {
        this.realTimeView = realTimeView;
    }

    public BlurViewOverlayHome(Context context) {
        super(context);
    }

    public BlurViewOverlayHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewOverlayHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // This runs from the superclass constructor, after super.init() has read bmDownSample. The
        // fields set here have no initializers, so their values survive. Example: a 1080x2340
        // screen with downsample 8 gives a 135x292 bitmap.
        bitmapRealtime = Bitmap.createBitmap(
                BaseApplication.get().getWidthPixelsReal() / bmDownSample,
                BaseApplication.get().getHeightPixelsReal() / bmDownSample,
                Bitmap.Config.ARGB_8888
        );
        blurringCanvas = new Canvas(bitmapRealtime);
    }

    /**
     * This overrides the superclass method, so the call posted from init also lands here. The
     * source rectangle covers the whole downsampled bitmap, not the view's screen region.
     */
    public void setBlurredBitmap(Bitmap blurredBitmap) {
        mRectSrc.left = 0;
        mRectSrc.top = 0;
        mRectSrc.right = BaseApplication.get().getWidthPixelsReal() / bmDownSample;
        mRectSrc.bottom = BaseApplication.get().getHeightPixelsReal() / bmDownSample;

        this.blurredBitmap = blurredBitmap;
        prepare();
        postInvalidate();
    }

    private void prepare() {
        if (getWidth() <= 0 || getHeight() <= 0) return;

        // Clears to the overlay's RGB at zero alpha, so areas that realTimeView leaves undrawn
        // stay transparent.
        bitmapRealtime.eraseColor(overlayColor & 0xffffff);
        int saveCount = blurringCanvas.save();
        // Maps view pixels to bitmap pixels, for example 135/1080 = 0.125 across. The save and
        // restore stop the scale from compounding between calls.
        blurringCanvas.scale((1.0f * bitmapRealtime.getWidth()) / getWidth(), (1.0f * bitmapRealtime.getHeight()) / getHeight());
        if (realTimeView != null) realTimeView.draw(blurringCanvas);
        blurringCanvas.restoreToCount(saveCount);
        WMExt.get().blur(bitmapRealtime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRectDst.right = getWidth();
        mRectDst.bottom = getHeight();

        if (blurredBitmap != null) {
            canvas.drawBitmap(blurredBitmap, mRectSrc, mRectDst, null);
            if(bitmapRealtime != null)
                canvas.drawBitmap(bitmapRealtime, mRectSrc, mRectDst, null);
        }
        canvas.drawRect(mRectDst, paintOverlay);
    }
}
