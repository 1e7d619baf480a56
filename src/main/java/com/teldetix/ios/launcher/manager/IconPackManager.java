/*
 * Maps apps to icons from the icon pack chosen in settings. customIconPack sorts that setting into
 * system icons, the bundled default pack or an installed custom pack, and the other methods branch
 * on it. updateDB prepares a pack: it parses the pack's appfilter document into DatabaseManagerIP
 * rows, saves the pack's back, mask and upon images to the files directory, and stores the pack's
 * scale factor. getIconIP(App, boolean) uses those rows to load a calendar or regular drawable
 * from the pack. When there is no match, it hands the app's default icon to getIconIP(Drawable),
 * which composes it with the saved images.
 */
package com.teldetix.ios.launcher.manager;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.ui.util.drawable.AppDrawable;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;

import java.io.File;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconPackManager {
    public static final int ICONPACK_SYSTEM = 0;
    public static final int ICONPACK_DEFAULT = 1;
    public static final int ICONPACK_CUSTOM = 2;

    /**
     * Sorts the icon-pack setting into three cases. An empty value means system icons, and the
     * launcher's own package name means the bundled default. An installed package means a custom
     * pack, and a pack name that is set but not installed also falls back to the default.
     */
    public static int customIconPack() {
        if (TextUtils.isEmpty(AppSettings.get().iconPack())) return ICONPACK_SYSTEM;
        if (AppSettings.get().iconPack().equals(BaseApplication.get().getPackageName())) return ICONPACK_DEFAULT;
        if (BaseUtils.isInstalled(BaseApplication.get(), AppSettings.get().iconPack())) return ICONPACK_CUSTOM;
        return ICONPACK_DEFAULT;
    }

    // có thể null
    public static Drawable getIconIP(App app, final boolean iconAppItemNullDefault) {
        // With system icons no pack lookup is done, so iconAppItemNullDefault has no effect here
        // and getIconAppDefault(false) is returned as it is.
        if (customIconPack() == ICONPACK_SYSTEM) return app.getIconAppDefault(false);

        Resources iconPackResources = null;
        try {
            // A failure here is only logged. Any lookup below that then uses these resources
            // throws inside its own try block, is logged, and control falls through to the next
            // step.
            iconPackResources = BaseApplication.get().getPackageManager().getResourcesForApplication(AppSettings.get().iconPack());
        } catch (Exception e) {
            Log.e("get iconPackResources", e);
        }

        // trc tiên lấy của lịch, bkap theo ngày cắt sẵn trong db theo icon pack
        try {
            // Type 2 rows come from calendar tags in updateDB and hold a name prefix. Today's day
            // of month is appended, so a prefix of calendar_ on the 7th resolves the drawable
            // calendar_7. If that drawable is missing, the regular lookup below is tried.
            String cl = DatabaseManagerIP.get().iconPackGetDrawable(2, app.getComponentName().toString());
            if (!TextUtils.isEmpty(cl)) {
                int idRes = iconPackResources.getIdentifier(cl + Calendar.getInstance().get(Calendar.DAY_OF_MONTH), "drawable", AppSettings.get().iconPack());
                if (idRes != 0) {
                    Drawable dr = ResourcesCompat.getDrawable(iconPackResources, idRes, null);
                    if (dr != null) return dr;
                }
            }
        } catch (Exception e) {
            Log.e("iconPackManager getIcon calendar", e);
        }

        // lấy icon thường cắt sẵn theo icon pack
        try {
            // Type 1 rows hold the regular component-to-drawable mapping. The key is the
            // component's toString form, so it must match the component string stored from the
            // pack's item tags.
            String ct = DatabaseManagerIP.get().iconPackGetDrawable(1, app.getComponentName().toString());
            if (!TextUtils.isEmpty(ct)) {
                int idRes = iconPackResources.getIdentifier(ct, "drawable", AppSettings.get().iconPack());
                if (idRes != 0) {
                    Drawable dr = ResourcesCompat.getDrawable(iconPackResources, idRes, null);
                    if (dr != null) return dr;
                } else {
                    // lấy tại máy, default mới lấy từ máy !
                    if (AppSettings.get().iconPack().equals(BaseApplication.get().getPackageName())) {
                        File local_community = new File(BaseApplication.get().getFilesDir().getPath() + "/icons/IP/using/" + ct + ".png");
                        if (local_community.exists()) {
                            Drawable dr = Drawable.createFromPath(local_community.getPath());
                            if (dr != null) return dr;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iconPackManager getIcon normal", e);
        }

        // Callers passing true get null when the pack has no icon for this app, so they can choose
        // their own fallback. Otherwise the app's default icon is styled with the pack's back,
        // mask and overlay.
        if (iconAppItemNullDefault) return null;
        return getIconIP(app.getIconAppDefault(false));
    }

    // xử lý theo iconPack dựa vào icon mới đã cắt
    public static Drawable getIconIP(Drawable iconDr) {
        // Applies the current pack's styling to an icon that has already been built. System icons
        // come back untouched, and the bundled default is only wrapped in AppDrawable. The
        // compositing below runs only for a custom pack.
        if (customIconPack() == ICONPACK_SYSTEM) return iconDr;

        if (customIconPack() == ICONPACK_DEFAULT) return new AppDrawable(iconDr);

        int widthIcon = iconDr.getIntrinsicWidth();
        // Drawables without an intrinsic size report -1, and the configured icon size is used
        // instead. Every layer is a square of widthIcon on each side, and each pack image is
        // stretched to fill it.
        if (widthIcon == -1) widthIcon = AppSettings.get().iconSizePx();

        try {
            Paint paintBack = new Paint(Paint.FILTER_BITMAP_FLAG);
            paintBack.setAntiAlias(true);

            Paint paintIcon = new Paint(Paint.FILTER_BITMAP_FLAG);
            paintIcon.setAntiAlias(true);

            Paint paintMask = new Paint(Paint.FILTER_BITMAP_FLAG);
            paintMask.setAntiAlias(true);
            paintMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            Bitmap bitmapIcon;
            try {
                bitmapIcon = Bitmap.createBitmap(widthIcon, widthIcon, Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
                // If the bitmap cannot be allocated, the icon is returned without styling instead
                // of failing.
                return iconDr;
            }
            try {
                iconDr.setBounds(0, 0, widthIcon, widthIcon);
                Canvas canvasIcon = new Canvas(bitmapIcon);
                iconDr.draw(canvasIcon);

                Bitmap bitmapMask = Bitmap.createBitmap(widthIcon, widthIcon, Bitmap.Config.ARGB_8888);
                Bitmap bitmapBack = Bitmap.createBitmap(widthIcon, widthIcon, Bitmap.Config.ARGB_8888);
                Canvas canvasBack = new Canvas(bitmapBack);

                // draw icon back
                Bitmap b = BitmapFactory.decodeFile(BaseApplication.get().getFilesDir().getPath() + "/icons/IP/back_" + AppSettings.get().iconPack() + ".png");
                // The back image is the one updateDB saved from the pack's iconback tag. When that
                // file is absent, the background layer stays transparent.
                if (b != null) {
                    Matrix matrix = getResizedMatrix(b, widthIcon, widthIcon);
                    canvasBack.drawBitmap(b, matrix, paintBack);
                }

                // draw icon
                Canvas canvasIconBack = new Canvas(bitmapMask);
                // The icon is shrunk by the pack's scale factor and centred on the mask layer. For
                // example, a 192 px icon with factor 0.8 gives s1 = 153, and the offset is 192 -
                // 76 - 96 = 20 on both axes.
                int s1 = (int) (widthIcon * AppSettings.get().iconPackScaleValue());
                Bitmap resizedIcon = getResizedBitmap(bitmapIcon, s1, s1);
                int left1 = bitmapMask.getWidth() - resizedIcon.getWidth() / 2 - bitmapMask.getWidth() / 2;
                int top1 = bitmapMask.getWidth() - resizedIcon.getWidth() / 2 - bitmapMask.getWidth() / 2;
                canvasIconBack.drawBitmap(resizedIcon, left1, top1, paintIcon);

                // draw mask
                b = BitmapFactory.decodeFile(BaseApplication.get().getFilesDir().getPath() + "/icons/IP/mask_" + AppSettings.get().iconPack() + ".png");
                // DST_OUT erases icon pixels wherever the mask is opaque. The mask must therefore
                // be drawn after the icon on the same layer, because drawing it first would erase
                // nothing.
                if (b != null) {
                    Matrix matrix = getResizedMatrix(b, widthIcon, widthIcon);
                    canvasIconBack.drawBitmap(b, matrix, paintMask);
                }

                // draw icon
                Bitmap resizedIconBack = getResizedBitmap(bitmapMask, widthIcon, widthIcon);
                // The masked icon layer is laid over the back image. The resize keeps the size the
                // layer already has.
                canvasBack.drawBitmap(resizedIconBack, 0, 0, paintBack);

                // draw upon
                b = BitmapFactory.decodeFile(BaseApplication.get().getFilesDir().getPath() + "/icons/IP/upon_" + AppSettings.get().iconPack() + ".png");
                // The upon overlay is drawn last so it sits above both the back image and the
                // masked icon.
                if (b != null) {
                    Matrix matrix = getResizedMatrix(b, widthIcon, widthIcon);
                    canvasBack.drawBitmap(b, matrix, paintBack);
                }

                return new BitmapDrawable(BaseApplication.get().getResources(), bitmapBack);
            } catch (Exception e) {
                Log.e("iconPackManager getIcon", e);
            }
        } catch (Exception e) {
            Log.e("iconPackManager getIcon", e);
        }
        // Reached when compositing throws, in which case the caller gets the icon without styling.
        return iconDr;
    }

    /**
     * Scales a bitmap into a new, filtered bitmap. The height argument comes before the width.
     * Every caller here passes equal values, so the result is square.
     */
    private static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * Builds a scale-only matrix that, drawn from the origin, stretches b over a newWidth by
     * newHeight area. This lets pack images of any size fill the icon.
     */
    private static Matrix getResizedMatrix(Bitmap b, int newHeight, int newWidth) {
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / b.getWidth();
        float scaleHeight = ((float) newHeight) / b.getHeight();
        matrix.postScale(scaleWidth, scaleHeight);
        return matrix;
    }

    // đọc appFilter.xml để tạo data base trước, tránh gọi trùng iconPack
    public static void updateDB() {

        // With system icons the database is left as it is. Switching back to a pack whose name
        // still matches iconPackDB then reuses the stored rows without parsing again.
        if (customIconPack() == ICONPACK_SYSTEM) {
            Log.d("không dùng iconPack, kệ db cũ không xóa");
            return;
        }

        // iconPackDB records which pack's data is stored. It is set only after a full parse, so a
        // parse that throws leaves it unchanged and is tried again on the next call.
        if (AppSettings.get().iconPackDB().equals(AppSettings.get().iconPack())) {
            Log.d("iconPackDB = " + AppSettings.get().iconPackDB() + ", bỏ qua không update iconPackDB");
            return;
        }

        XmlPullParser xpp;
        Resources srcResources;
        XmlResourceParser xrp = null;
        InputStream appfilterStream = null;

        try {
            srcResources = BaseApplication.get().getPackageManager().getResourcesForApplication(AppSettings.get().iconPack());

            Log.d("iconPack insertDB " + Thread.currentThread());

            // The appfilter document is read from the xml resources first, then from raw with a
            // plain pull parser. If neither exists, the method returns before clearing anything,
            // and the previous pack's rows stay in place.
            int idRes = srcResources.getIdentifier("appfilter", "xml", AppSettings.get().iconPack());
            if (idRes != 0) {
                xpp = xrp = srcResources.getXml(idRes);
            } else {
                idRes = srcResources.getIdentifier("appfilter", "raw", AppSettings.get().iconPack());
                if (idRes != 0) {
                    appfilterStream = srcResources.openRawResource(idRes);
                    XmlPullParserFactory f = XmlPullParserFactory.newInstance();
                    xpp = f.newPullParser();
                    xpp.setInput(appfilterStream, "UTF-8");
                } else {
                    return;
                }
            }

            // Old rows are cleared only once a source document is open.
            DatabaseManagerIP.get().iconPackClear();

            // Item mappings are collected here and written in one batch at the end of the
            // document. A component listed twice keeps its last drawable.
            HashMap<String, String> hash_name_drawable = new HashMap<>();

            int resId;
            // Pack images are decoded at their stored pixel size, with no density scaling or
            // dithering, in ARGB_8888 so transparency survives when they are saved as PNG.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inScaled = false;
            options.inDither = false;


            // Walks every parser event until the end of the document. Only start tags are acted
            // on, and next() advances after each event.
            while (true) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    long s = System.currentTimeMillis();
                    DatabaseManagerIP.get().iconPackInsert(hash_name_drawable);
                    Log.v("insert hashMap to db time " + (System.currentTimeMillis() - s));
                    hash_name_drawable.clear();
                    AppSettings.get().iconPackDBSet(AppSettings.get().iconPack());
                    return;
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    String tag = xpp.getName();
                    try {
                        if (tag.equals("iconback")) {
                            // Attributes are read by position, not by name. For iconback, iconmask
                            // and iconupon, the first attribute is the drawable name. For item and
                            // calendar, the first attribute is the component and the second is the
                            // drawable.
                            String v = xpp.getAttributeValue(0);
                            resId = srcResources.getIdentifier(v, "drawable", AppSettings.get().iconPack());
                            Bitmap b = BitmapFactory.decodeResource(srcResources, resId, options);
                            if (b != null && !b.isRecycled()) {
                                Tool.savePNGFile(b, BaseApplication.get().getFilesDir().getPath() + "/icons/IP/", "back_" + AppSettings.get().iconPack() + ".png");
                            }
                        } else if (tag.equals("iconmask")) {
                            String v = xpp.getAttributeValue(0);
                            resId = srcResources.getIdentifier(v, "drawable", AppSettings.get().iconPack());
                            Bitmap b = BitmapFactory.decodeResource(srcResources, resId, options);
                            if (b != null && !b.isRecycled()) {
                                Tool.savePNGFile(b, BaseApplication.get().getFilesDir().getPath() + "/icons/IP/", "mask_" + AppSettings.get().iconPack() + ".png");
                            }
                        } else if (tag.equals("iconupon")) {
                            String v = xpp.getAttributeValue(0);
                            resId = srcResources.getIdentifier(v, "drawable", AppSettings.get().iconPack());
                            Bitmap b = BitmapFactory.decodeResource(srcResources, resId, options);
                            if (b != null && !b.isRecycled()) {
                                Tool.savePNGFile(b, BaseApplication.get().getFilesDir().getPath() + "/icons/IP/", "upon_" + AppSettings.get().iconPack() + ".png");
                            }
                        } else if (tag.equals("scale")) {
                            // The factor is used only when it is the first attribute. A value that
                            // does not parse throws into the per-tag catch, and the stored scale
                            // is kept.
                            if (xpp.getAttributeCount() > 0 && xpp.getAttributeName(0).equals("factor")) {
                                float factor = Float.parseFloat(xpp.getAttributeValue(0));
                                AppSettings.get().iconPackScaleValueSet(factor);
                            }
                        } else if (tag.equals("item")) {
                            String component = xpp.getAttributeValue(0);
                            String drawable = xpp.getAttributeValue(1);
                            // Components beginning with a colon are stored right away as type 0
                            // rows instead of going into the batch.
                            if (component.startsWith(":")) {
                                DatabaseManagerIP.get().iconPackInsert(0, component, drawable);
                            } else {
                                hash_name_drawable.put(component, drawable);
                            }
                        } else if (tag.equals("calendar")) {
                            // Calendar entries are stored as type 2 rows. getIconIP later appends
                            // the day of month to their drawable name.
                            String component = xpp.getAttributeValue(0);
                            String drawable = xpp.getAttributeValue(1);

                            // bắt buộc phải là 31 ảnh....từ 1-31
                            // giống như trong iconPackManager.getIcon
                            DatabaseManagerIP.get().iconPackInsert(2, component, drawable);
                        }
                    } catch (Exception e) {
                        // A tag that fails is logged and skipped, and parsing continues with the
                        // next event.
                        Log.e("xrp parse", e);
                    }
                }
                xpp.next();
            }
        } catch (Exception e) {
            Log.e("parse xml iconPack", e);
        } finally {
            // Closes whichever source was opened, including on the early returns inside the try.
            if (xrp != null) xrp.close();
            if (appfilterStream != null) {
                try {
                    appfilterStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void downloadFiles() {
    }
}
