/*
 * Static helpers for launcher views. They recolor simple drawables, show and hide the soft
 * keyboard, play press and bounce animations, show toasts, rasterize drawables to bitmaps, pick a
 * shake animation by item size and save a view as a PNG file. The only shared state is the bounce
 * counter. Both animation helpers work through the view's ViewPropertyAnimator, which the view
 * reuses across calls, so each helper clears its listener when it finishes.
 */
package com.teldetix.ios.launcher.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UITool {

    /**
     * Only shape, gradient and color drawables are recolored; any other drawable, including null,
     * is left as it is.
     */
    public static void changeColorDrawable(Drawable drawable, int color) {
        if (drawable instanceof ShapeDrawable) {
            ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
            shapeDrawable.getPaint().setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            colorDrawable.setColor(color);
        }
    }

    public static void goneKeyboard(Context context, EditText view) {
        if (view.hasFocus()) {
            view.clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, EditText view) {
        if (!view.hasFocus()) {
            view.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example through
        // goneKeyboard.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Shrinks the view to 84% and back, each half taking half the default duration, then runs r
     * (when not null) once the view is back at full size.
     */
    public static void createScaleInScaleOutAnim(final View view, final Runnable r) {
        final long d = Constant.DEFAULT_DURATION_ANIMATION / 2;
        view.animate().scaleX(0.84f).scaleY(0.84f).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.animate().scaleX(1f).scaleY(1f).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The view's animator is shared, so its listener and its halved duration
                        // are reset here. Otherwise later animations on this view would rerun this
                        // chain and run in half the time.
                        view.animate().setListener(null);
                        if (r != null) {
                            r.run();
                        }
                        view.animate().setDuration(Constant.DEFAULT_DURATION_ANIMATION);
                    }
                }).setDuration(d).start();
            }
        }).setDuration(d).start();
    }

    /**
     * Shared by every view passed to createAnimLocate. Every fifth call ends a bounce chain, so
     * starting from a count of 0, a chain bounces four times and stops at the fifth call.
     */
    private static int countAnim =0;
    public static void createAnimLocate(View view) {
        if (view==null || (++countAnim%5)==0) {
            return;
        }
        // Moves the view 24 pixels up and back, then calls itself again. No duration is set, so
        // the current duration of the view's animator applies.
        view.animate().translationY(-24).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.animate().setListener(null);
                        createAnimLocate(view);
                    }
                }).start();
            }
        }).start();
    }

    public static void toast(Context context, int f) {
        Toast.makeText(context, context.getResources().getString(f), Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String f) {
        Toast.makeText(context, f, Toast.LENGTH_SHORT).show();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The configured icon size serves as the fallback size for drawables that have no
        // intrinsic dimensions.
        return drawableToBitmap(drawable, AppSettings.get().iconSizePx(), AppSettings.get().iconSizePx());
    }

    /**
     * A BitmapDrawable with a live bitmap returns that same bitmap object, not a copy. Any other
     * drawable is drawn into a new ARGB_8888 bitmap, sized by its intrinsic dimensions when both
     * are positive and by w and h otherwise. For example, a 108 by 108 drawable requested at 144
     * yields a 108 by 108 bitmap. The result is null for a null drawable or when no bitmap could
     * be allocated.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int w, int h)  {
        Bitmap bitmap = null;

        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null && !bitmapDrawable.getBitmap().isRecycled()) {
                return bitmapDrawable.getBitmap();
            }
            // If recycled, draw the drawable into a new bitmap
        }
        try {
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
            } else {
                try {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                    // The bounds must match the bitmap actually created, so the intrinsic size
                    // replaces the requested one.
                    w = intrinsicWidth;
                    h = intrinsicHeight;
                } catch (Throwable e) {
                    Log.e("drawableToBitmap", e);
                    bitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
                }
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        } catch (Throwable e) {
            Log.e("drawableToBitmap", e);
        }
        return bitmap;
    }

    public static Animation getShakeAnimation(Object tag) {
        if (tag instanceof Item) {
            Item item = (Item) tag;
            // The larger span picks the shake, so a 2 by 3 item uses shake 3; any span outside 1
            // to 4 falls through default to shake 4.
            switch (Math.max(item.getSpanX(), item.getSpanY())) {
                case 1:
                    return AnimationUtils.loadAnimation(BaseApplication.get(), R.anim.app_item_shake_1);
                case 2:
                    return AnimationUtils.loadAnimation(BaseApplication.get(), R.anim.app_item_shake_2);
                case 3:
                    return AnimationUtils.loadAnimation(BaseApplication.get(), R.anim.app_item_shake_3);
                default:
                case 4:
                    return AnimationUtils.loadAnimation(BaseApplication.get(), R.anim.app_item_shake_4);
            }
        }
        // Tags that are not items, including null, get the smallest shake.
        return AnimationUtils.loadAnimation(BaseApplication.get(), R.anim.app_item_shake_1);
    }

    public static boolean captureAndSaveScreenshot(View view, String filePath) {
        // Tạo một Bitmap từ view (màn hình hiện tại)
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        // Renders the view at its current laid-out size. A zero width or height makes the
        // createBitmap call above throw an IllegalArgumentException, and this method does not
        // catch it.
        view.draw(canvas);

        // Lưu bitmap vào file
        File file = new File(filePath);
        // PNG is lossless, so the quality value of 100 has no effect. The method returns true only
        // when writing and flushing finish without an IOException, and the stream is closed either
        // way.
        try (FileOutputStream out = new FileOutputStream(file)) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out); // Lưu ảnh với định dạng PNG
            out.flush();
            Log.d("Ảnh màn hình đã được lưu tại: " + file.getAbsolutePath());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Không thể lưu ảnh màn hình: " + e.getMessage());
        }
        return false;
    }

}
