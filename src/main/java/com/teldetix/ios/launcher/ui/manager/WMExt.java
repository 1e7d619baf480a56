/*
 * Reads the device wallpaper, scales and center-crops it to the real screen size, saves it as JPEG
 * files under the app's files directory, and pushes a blurred copy to registered BlurViewWallpaper
 * views. A lazily created singleton holds the shared state: the registered view list, the time of
 * the last update and a force flag. updateWallpaper is the entry point. It throttles calls and
 * skips work when the stored OS wallpaper id is unchanged. Otherwise, in a task, it gets the
 * bitmap from getCurrentWallpaper, which normalizes it with chuanHoaBitmap, and hands it to
 * saveCurrentWallpaper, which writes home.jpg, blurs it, writes home_blur.jpg and calls
 * updateWallpaperBlur. Calling reset first makes the next updateWallpaper run regardless of time
 * or id.
 */
package com.teldetix.ios.launcher.ui.manager;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * quản lý wallpaper: lấy wallpaper của OS, chuẩn hoá theo kích thước màn hình, lưu file và cập nhật các view blur
 */
public class WMExt {
    /**
     * These values only pick a file name inside this class: FLAG_SYSTEM_EXT selects home.jpg and
     * any other value selects ls.jpg; FLAG_LOCK_EXT is also the argument passed to getWallpaperId.
     */
    public static final int FLAG_SYSTEM_EXT = 0;
    public static final int FLAG_LOCK_EXT = 1;

    /**
     * Called by updateWallpaper instead of the stored-file refresh when blur is enabled but the
     * storage permission check fails.
     */
    public interface WMExtListener {
        void renewWallpaper();
    }

    private static WMExt instance;
    private WallpaperManager wallpaperManager;

    /**
     * Creates the shared instance on first call; every later call returns that same object and its
     * view list and flags.
     */
    public static WMExt get() {
        if (instance == null)
            instance = new WMExt();
        return instance;
    }

    /**
     * Created lazily from the application context so the class can be constructed without a
     * Context.
     */
    public WallpaperManager getWallpaperManager() {
        if (wallpaperManager == null)
            wallpaperManager = WallpaperManager.getInstance(BaseApplication.get());
        return wallpaperManager;
    }


    /**
     * Views that receive the blurred bitmap; addBlurViewWallpaper keeps each view at most once.
     */
    private final ArrayList<BlurViewWallpaper> listBVWallpaper = new ArrayList<>();
    /**
     * Millisecond timestamp of the last updateWallpaper call that passed the one-second throttle;
     * 0 lets the next call through.
     */
    private long timeLastUpdate = 0;
    /**
     * When true, the next updateWallpaper skips the wallpaper-id comparison; it is cleared once
     * the id gate is passed.
     */
    private boolean forceUpdate = false;

    /////////////////////


    public void addBlurViewWallpaper(BlurViewWallpaper view) {
        Log.d("addBlurViewWallpaper " + view.getTag());
        if (!listBVWallpaper.contains(view)) {
            listBVWallpaper.add(view);
        }
    }

    public void removeBlurViewWallpaper(BlurViewWallpaper view) {
        listBVWallpaper.remove(view);
    }

    /**
     * Drops every registered view except the first one tagged "bvCC", which is kept registered.
     */
    public void clearAll() {
        BlurViewWallpaper bvCC = null;
        for (BlurViewWallpaper bv : listBVWallpaper) {
            if (bv.getTag() != null && bv.getTag().equals("bvCC")) {
                bvCC = bv;
                break;
            }
        }
        listBVWallpaper.clear();
        if (bvCC != null) {
            listBVWallpaper.add(bvCC);
        }
    }

    /**
     * Both fields are needed: zeroing the time passes the throttle and forceUpdate bypasses the id
     * check, so the next call always reaches the work.
     */
    public void reset() {
        timeLastUpdate = 0;
        forceUpdate = true;
    }

    public void updateWallpaper(WMExtListener listener) {
        // Calls less than 1000 ms after the last accepted call return without doing anything.
        if (System.currentTimeMillis() - timeLastUpdate < 1000) {
            return;
        }
        // The time is recorded before the id check, so a call that ends because the id is
        // unchanged still blocks calls in the following second.
        timeLastUpdate = System.currentTimeMillis();

        //////////////////////////

        Log.v("updateWallpaper forceUpdate: " + forceUpdate);
        // The stored id is written only after a successful save in the task, so a failed or
        // skipped run leaves a mismatch and the next call tries again.
        if (!forceUpdate) {
            Log.d("wallpaperOSCurrent " + AppSettings.get().wallpaperOSId()
                    + " - "
                    + getWallpaperManager().getWallpaperId(FLAG_LOCK_EXT));
            if (AppSettings.get().wallpaperOSId() == getWallpaperManager().getWallpaperId(FLAG_LOCK_EXT)) {
                Log.v("không update new wallpaper. wallpaperOSId không đổi");
                return;
            }
        }
        // Cleared here even when blur is disabled or permission is missing, so a reset only forces
        // one pass.
        forceUpdate = false;

        /////////////////////////////

        if (AppSettings.get().useBlurBackground()) {
            //home screen
            if (PermissionManager.checkExternalStorage(BaseApplication.get())) {
                // Any Throwable inside the task is logged and swallowed, and the stored id is then
                // not updated.
                Tasks.call("updateWallpaper", () -> {
                    try {
                        Bitmap wallpaperBitmap = getCurrentWallpaper(BaseApplication.get(), FLAG_SYSTEM_EXT);
                        // Without the storage permission getCurrentWallpaper reads home.jpg back
                        // from disk, but this branch only runs with the permission, so the bitmap
                        // comes from WallpaperManager.
                        if (wallpaperBitmap == null || wallpaperBitmap.isRecycled()) {
                            //ngoai le
                            Log.v("không update new wallpaper. wallpaperBitmap get new = null");
                            return;
                        }

                        // Below Android 13 the file and blur are always rebuilt. From 13 on they
                        // are rebuilt only when the size differs, the blur file is missing or the
                        // OS wallpaper id changed. The blur views are always refreshed from the
                        // stored file.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // dưới android13: luôn save lại file bitmap mới
                            saveCurrentWallpaper(wallpaperBitmap, FLAG_SYSTEM_EXT);
                        } else {
                            // từ android13: chỉ save lại khi kích thước khác màn hình hoặc chưa có file blur hoặc wallpaperOSId đổi
                            if (wallpaperBitmap.getWidth() != BaseApplication.get().getWidthPixelsReal()
                                    || wallpaperBitmap.getHeight() != BaseApplication.get().getHeightPixelsReal()
                                    || !new File(BaseApplication.get().getFilesDir().getPath() + "/wallpaper/home_blur.jpg").exists()
                                    || AppSettings.get().wallpaperOSId() != getWallpaperManager().getWallpaperId(FLAG_LOCK_EXT)) {
                                saveCurrentWallpaper(wallpaperBitmap, FLAG_SYSTEM_EXT);
                            }
                            updateWallpaperBlur(getCurrentWallpaperBlur());
                        }

                        // Recording the current id makes later calls return early until the OS
                        // wallpaper id changes or reset is called.
                        AppSettings.get().setWallpaperOSId(getWallpaperManager().getWallpaperId(FLAG_LOCK_EXT));
                        Log.d("update new wallpaper done all " + AppSettings.get().wallpaperOSId());
                    } catch (Throwable e) {
                        Log.e("updateWallpaper", e);
                    }
                });
            } else {
                // With blur enabled but no storage permission, the listener handles the refresh.
                if (listener != null) {
                    listener.renewWallpaper();
                }
            }
        }
    }

    /**
     * Without the storage permission it returns the previously saved home.jpg or ls.jpg, or null
     * if that file is missing. With the permission it reads the live wallpaper and normalizes it
     * with chuanHoaBitmap, which may also return null.
     */
    public Bitmap getCurrentWallpaper(Context context, int FLAG) {
        if (!PermissionManager.checkExternalStorage(BaseApplication.get())) {
            String fullName = FLAG == FLAG_SYSTEM_EXT ? "home.jpg" : "ls.jpg";
            Bitmap bm = BitmapFactory.decodeFile(context.getFilesDir().getPath() + "/wallpaper/" + fullName);
            if (bm != null) {
                return bm;
            }
        } else {
            // The home wallpaper is drawn at the real screen size first, then normalized. Any
            // other flag reads the lock wallpaper file.
            if (FLAG == FLAG_SYSTEM_EXT) {
                return chuanHoaBitmap(UITool.drawableToBitmap(getWallpaperManager().getDrawable(), BaseApplication.get().getWidthPixelsReal(), BaseApplication.get().getHeightPixelsReal()));
            } else {
                ParcelFileDescriptor pfd = getWallpaperManager().getWallpaperFile(WallpaperManager.FLAG_LOCK);
                if (pfd != null) {
                    try {
                        Bitmap bm = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                        if (bm != null && !bm.isRecycled()) {
                            return chuanHoaBitmap(bm);
                        }
                    } finally {
                        // The descriptor is closed in finally whether decoding succeeds, returns
                        // null or throws; a close failure is ignored.
                        try {
                            pfd.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads only the stored blur file and never blurs anything here; returns null when blur is off
     * or the file cannot be decoded.
     */
    public Bitmap getCurrentWallpaperBlur() {
        if (!AppSettings.get().useBlurBackground()) {
            return null;
        }
        Bitmap bm = BitmapFactory.decodeFile(BaseApplication.get().getFilesDir().getPath() + "/wallpaper/home_blur.jpg");
        if (bm != null && !bm.isRecycled()) {
            return bm;
        }
        return null;
    }

    /**
     * Null or recycled bitmaps are ignored. The bitmap is normalized only if its size differs from
     * the screen, so a screen-sized bitmap is written unchanged.
     */
    public void saveCurrentWallpaper(Bitmap wallpaperBitmap, int FLAG) {
        if (wallpaperBitmap != null && !wallpaperBitmap.isRecycled()) {
            String fullPath = BaseApplication.get().getFilesDir().getPath() + "/wallpaper/";
            new File(fullPath).mkdirs();
            if (wallpaperBitmap.getWidth() != BaseApplication.get().getWidthPixelsReal()
                    || wallpaperBitmap.getHeight() != BaseApplication.get().getHeightPixelsReal()) {
                wallpaperBitmap = chuanHoaBitmap(wallpaperBitmap);
            }
            Tool.saveJPGFile(wallpaperBitmap, fullPath, FLAG == FLAG_SYSTEM_EXT ? "home.jpg" : "ls.jpg");

            // Only the home wallpaper gets a blurred file. Width and height are divided by
            // bmDownSample before blurring; for example a 1080x2400 bitmap with a setting of 4 is
            // blurred at 270x600.
            if (FLAG == FLAG_SYSTEM_EXT) {
                Bitmap wallpaperBitmapBlur = blur(wallpaperBitmap, wallpaperBitmap.getWidth() / AppSettings.get().bmDownSample(), wallpaperBitmap.getHeight() / AppSettings.get().bmDownSample());
                Tool.saveJPGFile(wallpaperBitmapBlur, fullPath, "home_blur.jpg");
                updateWallpaperBlur(wallpaperBitmapBlur);
            }
        }
    }

    /**
     * Saves into a folder per id and writes no blur file; unlike saveCurrentWallpaper it does not
     * check the bitmap for null or recycling.
     */
    public void saveWallpaper(Bitmap wallpaperBitmap, int FLAG, int id) {
        String fullPath = BaseApplication.get().getFilesDir().getPath() + "/wallpaper/" + id + "/";
        new File(fullPath).mkdirs();
        if (wallpaperBitmap.getWidth() != BaseApplication.get().getWidthPixelsReal()
                || wallpaperBitmap.getHeight() != BaseApplication.get().getHeightPixelsReal()) {
            wallpaperBitmap = chuanHoaBitmap(wallpaperBitmap);
        }
        Tool.saveJPGFile(wallpaperBitmap, fullPath, FLAG == FLAG_SYSTEM_EXT ? "home.jpg" : "ls.jpg");
    }

    private void updateWallpaperBlur(Bitmap bitmap) {
        if (AppSettings.get().useBlurBackground() && bitmap != null && !bitmap.isRecycled()) {
            // Iterating over a copy means a view added or removed during setBlurredBitmap cannot
            // cause a ConcurrentModificationException.
            for (BlurViewWallpaper view : new ArrayList<>(listBVWallpaper)) {
                view.setBlurredBitmap(bitmap);
            }
        }
    }

    /**
     * Uses radius 25, the largest radius ScriptIntrinsicBlur accepts.
     */
    public Bitmap blur(Bitmap bitmap, int widthNew, int heightNew) {
        return blur(bitmap, 25, widthNew, heightNew);
    }

    public Bitmap blur(Bitmap bitmap, float blurRadius, int widthNew, int heightNew) {
        try {
            // Scaling down first lets the fixed radius blur a larger share of the image and
            // reduces the work.
            Bitmap scaledOutputBitmap = Bitmap.createScaledBitmap(bitmap, widthNew, heightNew, true);
            // A copy of the scaled bitmap serves as the output target, so the scaled input stays
            // untouched while the script runs.
            Bitmap blurredBitmap = Bitmap.createBitmap(scaledOutputBitmap);
            RenderScript rs = RenderScript.create(BaseApplication.get());
            Allocation tmpIn = Allocation.createFromBitmap(rs, scaledOutputBitmap);
            Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            theIntrinsic.setRadius(blurRadius);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(blurredBitmap);
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            rs.destroy();
            return blurredBitmap;
        } catch (Throwable e) {
            Log.e("blur", e);
            // On any failure the original, unscaled and unblurred bitmap is returned, so callers
            // may receive a full-size sharp image.
            return bitmap;
        }
    }

    /**
     * Blurs in place with radius 25 and writes the result back into the same bitmap; unlike the
     * other overloads it has no catch, so failures reach the caller.
     */
    public void blur(Bitmap bitmap) {
        RenderScript rs = RenderScript.create(BaseApplication.get());
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        theIntrinsic.setRadius(25);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(bitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
    }

    /**
     * Returns null for null, recycled or 1-pixel-wide or 1-pixel-high input. Otherwise it scales
     * so the bitmap covers the screen while keeping its aspect ratio, then crops the center to
     * exactly the screen size.
     */
    private Bitmap chuanHoaBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
            return null;
        }
        Log.d("chuanHoaBitmap " + bitmap.getWidth() + " x " + bitmap.getHeight());

        ////////////////////

        if (bitmap.getWidth() < BaseApplication.get().getWidthPixelsReal()
                || bitmap.getHeight() < BaseApplication.get().getHeightPixelsReal()) {
            // Entered when either side is smaller than the screen, even if the other side is
            // larger.
            Log.d("size bitmap nhỏ hơn, cần scale lên cho to hơn hoặc = size màn hình");

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float wr = BaseApplication.get().getWidthPixelsReal() / (float) w;
            float hr = BaseApplication.get().getHeightPixelsReal() / (float) h;
            // The larger ratio is used so both sides reach at least screen size. Example: screen
            // 1080x2400 and bitmap 720x1280 give wr 1.5 and hr 1.875, so the bitmap is scaled to
            // 1350x2400.
            if (wr >= hr) {
                //scale up bitmap sao cho w = width màn hình, scale ratio = screen w / bitmap w
                w = BaseApplication.get().getWidthPixelsReal();
                h = (int) (h * wr);
            } else {
                //scale up bitmap sao cho h = height màn hình, scale ratio = screen h / bitmap h
                w = (int) (w * hr);
                h = BaseApplication.get().getHeightPixelsReal();
            }
            try {
                // If scaling throws, the unscaled bitmap continues to the crop step.
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            } catch (Throwable ignore) {
                Log.e("chuanHoaBitmap createScaledBitmap 0", ignore);
            }
            Log.v("size bitmap sau " + bitmap.getWidth() + " x " + bitmap.getHeight());


            ////////////////////


        } else if (bitmap.getWidth() > BaseApplication.get().getWidthPixelsReal()
                && bitmap.getHeight() > BaseApplication.get().getHeightPixelsReal()) {
            // Entered only when both sides exceed the screen; if one side equals the screen,
            // scaling is skipped and only the crop applies.
            Log.d("size bitmap lớn hơn màn hình, scale nhỏ lại");

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float wr = w / (float) BaseApplication.get().getWidthPixelsReal();
            float hr = h / (float) BaseApplication.get().getHeightPixelsReal();
            // The smaller ratio is used so neither side drops below the screen. Example: bitmap
            // 2160x3840 on a 1080x2400 screen gives wr 2.0 and hr 1.6, so it becomes 1350x2400.
            if (wr <= hr) {
                //scale down bitmap sao cho w = width màn hình, scale ratio = bitmap w / screen w
                w = BaseApplication.get().getWidthPixelsReal();
                h = (int) (h / wr);
            } else {
                //scale down bitmap sao cho h = height màn hình, scale ratio = bitmap h / screen h
                w = (int) (w / hr);
                h = BaseApplication.get().getHeightPixelsReal();
            }
            try {
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            } catch (Throwable e) {
                Log.e("chuanHoaBitmap createScaledBitmap 1", e);
            }
            Log.v("size bitmap sau " + bitmap.getWidth() + " x " + bitmap.getHeight());
        } else {
            Log.d("size bitmap = màn hình, không làm gì cả ở step 1");
        }

        ////////////////////

        int pdW = 0;
        if (bitmap.getWidth() != BaseApplication.get().getWidthPixelsReal()) {
            Log.d("cắt lấy phần bitmap ở chính giữa theo x");
            // Half the excess is skipped on each side; in the 1350x2400 examples pdW is
            // (1350-1080)/2 = 135 and pdH is 0.
            pdW = (bitmap.getWidth() - BaseApplication.get().getWidthPixelsReal()) / 2;
        } else {
            Log.d("w bitmap = width màn hình, không cắt chiều x");
        }
        int pdH = 0;
        if (bitmap.getHeight() != BaseApplication.get().getHeightPixelsReal()) {
            Log.d("cắt lấy phần bitmap ở chính giữa theo y");
            pdH = (bitmap.getHeight() - BaseApplication.get().getHeightPixelsReal()) / 2;
        } else {
            Log.d("h bitmap = height màn hình, không cắt chiều y");
        }

        if (pdW != 0 || pdH != 0) {
            try {
                // Takes a screen-sized window starting at the computed offsets; if this throws,
                // the uncropped bitmap is returned.
                bitmap = Bitmap.createBitmap(bitmap, pdW, pdH, BaseApplication.get().getWidthPixelsReal(), BaseApplication.get().getHeightPixelsReal());
            } catch (Throwable e) {
                Log.e("chuanHoaBitmap createScaledBitmap 2", e);
            }
        }

        return bitmap;
    }
}
