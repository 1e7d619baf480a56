/*
 * Renders a folder icon as a rounded-square background with previews of child icons on a 3×3 grid.
 * genIcons draws the previews once, at construction, into an offscreen bitmap one icon wide, or
 * two when findFreePage returns a non-zero page, the right half then holding that page's grid.
 * draw copies an icon-sized window of the bitmap starting at x = animationValue, so moving that
 * value from 0 to the icon size slides from the first grid to the second. enterEditModeFD and
 * exitEditModeFD animate that slide, and a folder built while edit mode is on starts shifted.
 */
package com.teldetix.ios.launcher.ui.util.drawable;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.home.base.BaseApplication;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;

import java.util.ArrayList;

public class FolderDrawable extends Drawable {
    /**
     * -1 means not yet read; getIconSize loads it from AppSettings once and keeps it, so later
     * setting changes do not resize this drawable.
     */
    private int _iconSize = -1;
    private final Paint paintBgFolder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /**
     * Fixed at the origin and the icon size at construction; draw ignores getBounds, so the canvas
     * must already be positioned at the icon.
     */
    private final Rect dst;
    private ValueAnimator valueAnimator;
    /**
     * Horizontal offset in pixels of the window copied from the bitmap: 0 shows the first grid,
     * the icon size shows the second.
     */
    public int animationValue = 0;
    /**
     * Applied to the background paint, which also draws the bitmap, so background and previews
     * fade together.
     */
    private int alpha = 255;


    public FolderDrawable(Item item) {
        if (AppSettings.get().darkMode()) {
            paintBgFolder.setColor(ContextCompat.getColor(BaseApplication.get(), R.color.app_item_default_bg_folder_dark));
        } else {
            paintBgFolder.setColor(ContextCompat.getColor(BaseApplication.get(), R.color.app_item_default_bg_folder));
        }

        genIcons(item);
        dst = new Rect(0, 0, getIconSize(), getIconSize());

        if (Home.launcher._inEditMode) {
            animationValue = getIconSize();
        }
    }

    public int getIconSize() {
        if (_iconSize == -1) {
            _iconSize = AppSettings.get().iconSizePx();
        }
        return _iconSize;
    }

    public void genIcons(Item data) {
        // With null data no bitmap is made and draw paints only the background.
        if (data == null) {
            return;
        }

        int page = data.findFreePage();
        int quantityBoxX = 3;
        int quality = 2;

        // With a 60 px icon, a non-zero page gives a 120 × 60 bitmap and page 0 a 60 × 60 one.
        int bitmapW = page != 0 ? getIconSize() * quality : getIconSize();

        bitmap = Bitmap.createBitmap(bitmapW, getIconSize(), Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bitmap);

        Drawable first[] = new Drawable[quantityBoxX * quantityBoxX];
        Drawable last[] = new Drawable[quantityBoxX * quantityBoxX];

        ArrayList<Item> list = new ArrayList<>(data.getChildItems());
        for (Item item : list) {
            // A null child ends the pass with the bitmap still blank, since icons are only drawn
            // after this loop.
            if (item == null) {
                return;
            }

            // Children on page 0 fill the first grid and children on the chosen page fill the
            // second; children on other pages are left out.
            if (item.getPage() == 0) {
                // Cells are numbered row by row: x = 2, y = 1 gives 2 + 3 = 5, the right cell of
                // the middle row; indices of 9 or more are dropped.
                int indexInArray = item.getX() + item.getY() * quantityBoxX;
                if (indexInArray < first.length) {
                    first[indexInArray] = item.getIconIT(false);
                }
            } else if (item.getPage() == page) {
                int indexInArray = item.getX() + item.getY() * quantityBoxX;
                if (indexInArray < last.length) {
                    last[indexInArray] = item.getIconIT(false);
                }
            }
        }

        int iconTiny = AppSettings.get().folderIconSizeTiny();
        int iconPaddingLarge = AppSettings.get().folderIconPaddingLarge();
        int iconPadding = AppSettings.get().folderIconPadding();

        // Columns step by one tiny icon plus a gap: with large padding 8, tiny icon 12 and padding
        // 4 they start at 8, 24 and 40 and end at 20, 36 and 52; rows use the same numbers.
        int posXStart_0 = iconPaddingLarge;
        int posXStart_1 = posXStart_0 + iconTiny + iconPadding;
        int posXStart_2 = posXStart_1 + iconTiny + iconPadding;

        int posXEnd_0 = posXStart_0 + iconTiny;
        int posXEnd_1 = posXStart_1 + iconTiny;
        int posXEnd_2 = posXStart_2 + iconTiny;

        int posYStart_0 = iconPaddingLarge;
        int posYStart_1 = posYStart_0 + iconTiny + iconPadding;
        int posYStart_2 = posYStart_1 + iconTiny + iconPadding;

        int posYEnd_0 = posYStart_0 + iconTiny;
        int posYEnd_1 = posYStart_1 + iconTiny;
        int posYEnd_2 = posYStart_2 + iconTiny;

        // Indices 0 to 2 fill the top row, 3 to 5 the middle and 6 to 8 the bottom.
        if (first[0] != null)
            drawIcon(canvasTemp, first[0], posXStart_0, posYStart_0, posXEnd_0, posYEnd_0);
        if (first[1] != null)
            drawIcon(canvasTemp, first[1], posXStart_1, posYStart_0, posXEnd_1, posYEnd_0);
        if (first[2] != null)
            drawIcon(canvasTemp, first[2], posXStart_2, posYStart_0, posXEnd_2, posYEnd_0);
        if (first[3] != null)
            drawIcon(canvasTemp, first[3], posXStart_0, posYStart_1, posXEnd_0, posYEnd_1);
        if (first[4] != null)
            drawIcon(canvasTemp, first[4], posXStart_1, posYStart_1, posXEnd_1, posYEnd_1);
        if (first[5] != null)
            drawIcon(canvasTemp, first[5], posXStart_2, posYStart_1, posXEnd_2, posYEnd_1);
        if (first[6] != null)
            drawIcon(canvasTemp, first[6], posXStart_0, posYStart_2, posXEnd_0, posYEnd_2);
        if (first[7] != null)
            drawIcon(canvasTemp, first[7], posXStart_1, posYStart_2, posXEnd_1, posYEnd_2);
        if (first[8] != null)
            drawIcon(canvasTemp, first[8], posXStart_2, posYStart_2, posXEnd_2, posYEnd_2);

        // The second page is drawn one icon width to the right.
        posXStart_0 = posXStart_0 + getIconSize();
        posXStart_1 = posXStart_1 + getIconSize();
        posXStart_2 = posXStart_2 + getIconSize();

        // Only the x ranges move; the second grid reuses the same row positions.
        posXEnd_0 = posXStart_0 + iconTiny;
        posXEnd_1 = posXStart_1 + iconTiny;
        posXEnd_2 = posXStart_2 + iconTiny;

        if (last[0] != null)
            drawIcon(canvasTemp, last[0], posXStart_0, posYStart_0, posXEnd_0, posYEnd_0);
        if (last[1] != null)
            drawIcon(canvasTemp, last[1], posXStart_1, posYStart_0, posXEnd_1, posYEnd_0);
        if (last[2] != null)
            drawIcon(canvasTemp, last[2], posXStart_2, posYStart_0, posXEnd_2, posYEnd_0);
        if (last[3] != null)
            drawIcon(canvasTemp, last[3], posXStart_0, posYStart_1, posXEnd_0, posYEnd_1);
        if (last[4] != null)
            drawIcon(canvasTemp, last[4], posXStart_1, posYStart_1, posXEnd_1, posYEnd_1);
        if (last[5] != null)
            drawIcon(canvasTemp, last[5], posXStart_2, posYStart_1, posXEnd_2, posYEnd_1);
        if (last[6] != null)
            drawIcon(canvasTemp, last[6], posXStart_0, posYStart_2, posXEnd_0, posYEnd_2);
        if (last[7] != null)
            drawIcon(canvasTemp, last[7], posXStart_1, posYStart_2, posXEnd_1, posYEnd_2);
        if (last[8] != null)
            drawIcon(canvasTemp, last[8], posXStart_2, posYStart_2, posXEnd_2, posYEnd_2);
    }

    private void drawIcon(Canvas canvas, Drawable icon, int posXStart,
                          int posYStart, int posXEnd, int posYEnd) {
        // Bitmap filtering smooths each icon as it is scaled into its small cell; the icon
        // drawable's bounds are left set to this cell.
        icon.setBounds(posXStart, posYStart, posXEnd, posYEnd);
        icon.setFilterBitmap(true);
        icon.draw(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIconSize();
    }

    @Override
    public int getIntrinsicWidth() {
        return getIconSize();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paintBgFolder.setAlpha(alpha);

        // The corner radius is the icon size divided by 4.4, about 13.6 px for a 60 px icon.
        canvas.drawRoundRect(0, 0, getIconSize(), getIconSize(), (float) getIconSize() / 4.4f, (float) getIconSize() / 4.4f, paintBgFolder);

        if (bitmap != null && !bitmap.isRecycled()) {
            int start = animationValue;
            // Keeps the window inside the bitmap; on a one-icon-wide bitmap any offset clamps to
            // 0, so the slide shows no change.
            if (start + getIconSize() > bitmap.getWidth()) {
                start = bitmap.getWidth() - getIconSize();
            }

            int end = start + getIconSize();
            // Drawing through paintBgFolder applies the current alpha to the previews as well.
            canvas.drawBitmap(bitmap, new Rect(start, 0, end, getIconSize()), dst, paintBgFolder);
        }
    }

    @Override
    public void setAlpha(int i) {
        // Takes effect at the next draw, which invalidateSelf requests.
        this.alpha = i;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public void enterEditModeFD(View view) {
        // Does nothing unless the window is at the first grid.
        if (animationValue != 0) {
            return;
        }
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofInt(0, getIconSize());
        startAnimation(valueAnimator, view);
    }

    public void exitEditModeFD(View view) {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // Cancels any running slide and animates from the full offset back to 0.
        valueAnimator = ValueAnimator.ofInt(getIconSize(), 0);
        startAnimation(valueAnimator, view);
    }

    private void startAnimation(ValueAnimator animationOption, View view) {
        animationOption.setDuration(Constant.DEFAULT_DURATION_ANIMATION);

        animationOption.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new offset and redraws both this drawable and the given
                // view, when there is one.
                animationValue = (int) animation.getAnimatedValue();
                invalidateSelf();
                if (view != null) {
                    view.invalidate();
                }
            }
        });

        // Linear timing moves the window at a constant rate over DEFAULT_DURATION_ANIMATION.
        animationOption.setInterpolator(new LinearInterpolator());
        animationOption.start();
    }
}
