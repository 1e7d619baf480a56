/*
 * Stores one saved wallpaper setup for the home screen and the lock screen, keyed by an id that
 * also names the folder holding its image files. The home image is read from
 * files/wallpaper/<id>/home.jpg. The lock screen is drawn at real screen size as a solid color or
 * a three-stop gradient, read from ls_image.jpg, or reuses the home image; the two image-based
 * cases can be blurred. getWallpaper is the entry point and hands lock-screen work to getBitmapLS,
 * which calls getWallpaper(0) for the paired style.
 */
package com.teldetix.ios.launcher.model.ios.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.util.AppSettings;

import java.io.Serializable;

public class WallpaperDBItem implements Serializable {


    /**
     * Values held in homeStyle; getWallpaper reads home.jpg whatever homeStyle holds.
     */
    public static final int HOME_STYLE_PHOTO = 1;
    public static final int HOME_STYLE_COLOR = 2;
    public static final int HOME_STYLE_EMOJI = 3;

    /**
     * Values held in lsStyle. Any other value, including the default 0, is drawn like
     * LS_STYLE_PAIR by getBitmapLS.
     */
    public static final int LS_STYLE_PAIR = 1;
    public static final int LS_STYLE_COLOR = 2;
    public static final int LS_STYLE_GRADIENT = 3;
    public static final int LS_STYLE_IMAGE = 4;


    private int id;
    private int homeStyle;
    private int homeColor;
    private String homeEmoji;

    private int lsStyle;
    /**
     * Both lock-screen colors default to 0, which as an ARGB value is fully transparent.
     */
    private int lsColor = 0;
    private int lsGradientColor = 0;

    /**
     * Stored as an int flag: 1 means blur, and every other value means no blur.
     */
    private int lsBlur;


    public WallpaperDBItem() {
    }

    public WallpaperDBItem(int id) {
        this.id = id;
    }

    /**
     * Sets every field at once, in the same order toString prints them.
     */
    public WallpaperDBItem(int id, int homeStyle, int homeColor, String homeEmoji, int lsStyle, int lsColor, int lsGradientColor, int lsBlur) {
        this.id = id;
        this.homeStyle = homeStyle;
        this.homeColor = homeColor;
        this.homeEmoji = homeEmoji;
        this.lsStyle = lsStyle;
        this.lsColor = lsColor;
        this.lsGradientColor = lsGradientColor;
        this.lsBlur = lsBlur;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHomeStyle() {
        return homeStyle;
    }

    public void setHomeStyle(int homeStyle) {
        this.homeStyle = homeStyle;
    }

    public int getHomeColor() {
        return homeColor;
    }

    public void setHomeColor(int homeColor) {
        this.homeColor = homeColor;
    }

    public String getHomeEmoji() {
        return homeEmoji;
    }

    public void setHomeEmoji(String homeEmoji) {
        this.homeEmoji = homeEmoji;
    }

    public int getLsStyle() {
        return lsStyle;
    }

    public void setLsStyle(int lsStyle) {
        this.lsStyle = lsStyle;
    }

    public int getLsColor() {
        return lsColor;
    }

    public void setLsColor(int lsColor) {
        this.lsColor = lsColor;
    }

    public int getLsGradientColor() {
        return lsGradientColor;
    }

    public void setLsGradientColor(int lsGradientColor) {
        this.lsGradientColor = lsGradientColor;
    }

    /**
     * Shares the per-id folder with getHomePath, so both images of one item sit together.
     */
    public String getLSImagePath() {
        return BaseApplication.get().getFilesDir().getPath() + "/wallpaper/" + id + "/ls_image.jpg";
    }

    public int getLsBlur() {
        return lsBlur;
    }

    public void setLsBlur(int lsBlur) {
        this.lsBlur = lsBlur;
    }

    public boolean isLsBlur() {
        return lsBlur == 1;
    }

    /**
     * Maps true to 1 and false to 0, so isLsBlur reads it back.
     */
    public void setLsBlur(boolean lsBlur) {
        this.lsBlur = lsBlur ? 1 : 0;
    }

    /**
     * Screen 0 decodes the home file, and decodeFile returns null for a missing file. Any
     * Throwable, out-of-memory included, is logged and also yields null.
     */
    public Bitmap getWallpaper(int screen) { //0 home, otherwise LS
        if (screen == 0) {
            try {
                return BitmapFactory.decodeFile(getHomePath());
            } catch (Throwable tr) {
                Log.e("getWallpaper", tr);
            }
        } else {
            return getBitmapLS();
        }
        return null;
    }


    public String getHomePath() {
        return BaseApplication.get().getFilesDir().getPath() + "/wallpaper/" + id + "/home.jpg";
    }

    public Bitmap getBitmapLS() {
        switch (lsStyle) {
            case LS_STYLE_GRADIENT: {
                // The bitmap spans the full real screen size, so the gradient needs no later
                // scaling.
                Bitmap bm = Bitmap.createBitmap(BaseApplication.get().getWidthPixelsReal(),
                        BaseApplication.get().getHeightPixelsReal(),
                        Bitmap.Config.ARGB_8888);

                // The outer stops are the color mixed halfway toward white and halfway toward
                // black. For 0xFF0080FF they are 0xFF7FBFFF and 0xFF00407F, fading top to bottom
                // through the chosen color.
                int lightColor = ColorUtils.blendARGB(getLsGradientColor(), Color.WHITE, 0.5f);
                int darkColor = ColorUtils.blendARGB(getLsGradientColor(), Color.BLACK, 0.5f);

                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] {lightColor, getLsGradientColor(), darkColor });

                Canvas c = new Canvas(bm);

                gradient.setBounds(0, 0, c.getWidth(), c.getHeight());
                gradient.draw(c);

                return bm;
            }
            case LS_STYLE_COLOR: {
                Bitmap bm = Bitmap.createBitmap(BaseApplication.get().getWidthPixelsReal(),
                        BaseApplication.get().getHeightPixelsReal(),
                        Bitmap.Config.ARGB_8888);

                Canvas c = new Canvas(bm);
                c.drawColor(getLsColor());

                return bm;
            }
            case LS_STYLE_IMAGE: {
                try {
                    Bitmap originBm = BitmapFactory.decodeFile(getLSImagePath()); // load file anh
                    if (originBm != null && !originBm.isRecycled()) {
                        // Blur receives the size divided by the AppSettings downsample factor; for
                        // example, 1080x2340 with factor 4 becomes 270x585.
                        if (isLsBlur())
                            return WMExt.get().blur(originBm
                                    , originBm.getWidth() / AppSettings.get().bmDownSample()
                                    , originBm.getHeight() / AppSettings.get().bmDownSample());
                        else
                            return originBm;
                    }
                } catch (Throwable tr) {
                    Log.e("getWallpaper", tr);
                }
                // A null or recycled decode, or a caught error, ends here, and the method returns
                // null.
                break;
            }
            case LS_STYLE_PAIR:
            default: {
                // Reuses the home image; errors while decoding it are already caught inside
                // getWallpaper.
                Bitmap originBm = getWallpaper(0);
                if (originBm != null && !originBm.isRecycled()) {
                    if (isLsBlur())
                        return WMExt.get().blur(originBm
                                , originBm.getWidth() / AppSettings.get().bmDownSample()
                                , originBm.getHeight() / AppSettings.get().bmDownSample());
                    else
                        return originBm;
                }
                break;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return "WallpaperDBItem{" +
                "id=" + id +
                ", homeStyle=" + homeStyle +
                ", homeColor=" + homeColor +
                ", homeEmoji='" + homeEmoji + '\'' +
                ", lsStyle=" + lsStyle +
                ", lsColor=" + lsColor +
                ", lsGradientColor=" + lsGradientColor +
                ", lsBlur=" + lsBlur +
                '}';
    }
}
