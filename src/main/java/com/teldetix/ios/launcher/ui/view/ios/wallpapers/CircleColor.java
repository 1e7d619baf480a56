/*
 * Draws one round color swatch for a WallpaperColorItem. setWallpaperColorItem copies the item's
 * fill and border colors into two paints, loads the pick icon when the color is 0, and calls
 * invalidate so that onDraw repaints. onDraw draws either the icon (color 0) or a filled circle
 * with a border stroke. It then adds an outer ring in the primary color when isSelected is true.
 * All sizes scale with the view width.
 */
package com.teldetix.ios.launcher.ui.view.ios.wallpapers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperColorItem;
import com.braletor.os.launcher.R;

public class CircleColor extends View {
    private WallpaperColorItem wallpaperColorItem;
    private Paint paint;
    private Paint paintBorder;
    /**
     * Static, so one drawable is shared by every CircleColor instance. It is assigned only when
     * some item has color 0 and is never cleared afterwards.
     */
    private static Drawable icPick;
    private Paint paintSelected;

    public CircleColor(Context context) {
        super(context);
        init();
    }

    public CircleColor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleColor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setWallpaperColorItem(WallpaperColorItem item) {
        wallpaperColorItem = item;
        paint.setColor(item.getColor());
        paintBorder.setColor(item.borderColor);
        // A color of 0 means the pick icon is drawn instead of a swatch, so the drawable is needed
        // only in that case.
        if (item.getColor() == 0) {
            icPick = getContext().getResources().getDrawable(R.drawable.circle_color_ic_pick, null);
        }

        invalidate();
    }

    /**
     * Read only in onDraw. Assigning it does not call invalidate, so the view repaints with the
     * new value only on its next draw.
     */
    public boolean isSelected = false;

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

        paintBorder = new Paint();
        paintBorder.setAntiAlias(true);
        paintBorder.setStyle(Paint.Style.STROKE);
        paintBorder.setStrokeWidth(BaseUtils.genpx(getContext(), 2));

        paintSelected = new Paint();
        paintSelected.setAntiAlias(true);
        paintSelected.setStyle(Paint.Style.STROKE);
        paintSelected.setStrokeWidth(BaseUtils.genpx(getContext(), 3));
        paintSelected.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (wallpaperColorItem != null && wallpaperColorItem.getColor() == 0) {
            if (icPick != null) {
                canvas.save();
                // The icon takes 72% of the width and is centered. Example: a 100 px square gives
                // iconSize 72, shifted by 14 px on both axes.
                int iconSize = (int) (getWidth() * 0.72f);
                canvas.translate((getWidth() - iconSize) / 2f, (getHeight() - iconSize) / 2f);
                icPick.setBounds(0, 0, iconSize, iconSize);
                icPick.draw(canvas);
                canvas.restore();
            }
        } else {
            // Fill and border use the same radius (36 px at width 100). The border is drawn second
            // so its stroke lies over the fill's edge.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 0.36f, paint);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 0.36f, paintBorder);
        }

        if (isSelected) {
            // The ring radius of 0.46 × width (46 px at width 100) places it outside the swatch's
            // border.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 0.46f, paintSelected);
        }
    }
}
