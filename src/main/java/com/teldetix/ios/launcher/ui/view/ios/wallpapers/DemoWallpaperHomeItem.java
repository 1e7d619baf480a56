/*
 * Paints a placeholder home-screen layout in one overlay color on a grid whose unit is width / 13.
 * The top row holds two large rounded squares. Below it are four rows of four small rounded
 * squares, each row 13 units wide including a one-unit margin on both sides. The first row starts
 * marginTop pixels down. The view does not measure itself, so its height must be at least
 * marginTop plus 17 units for the last row to fit.
 */
package com.teldetix.ios.launcher.ui.view.ios.wallpapers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.home.base.util.BaseUtils;
import com.braletor.os.launcher.R;

public class DemoWallpaperHomeItem extends View {
    private Paint paint;
    /**
     * Vertical offset of the top row, set once in init from BaseUtils.genpx(context, 24).
     */
    private int marginTop;

    public DemoWallpaperHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DemoWallpaperHomeItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DemoWallpaperHomeItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.overlay_color_default));

        marginTop = BaseUtils.genpx(getContext(), 24);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The small icons are 2 units wide and the gaps 1 unit, so a row spans 1+2+1+2+1+2+1+2+1 =
        // 13 units. Example: width 390 gives size 30, size2x 60 and sizeBig 150.
        float size = getWidth() / 13f;
        float size2x = size * 2;
        // large widget: two small icons plus the gap between them
        float sizeBig = 2 * size2x + size;

        // Corner radii are proportional to each square: 20% for small (12 px at width 390) and 18%
        // for large (27 px).
        float radiusSize2 = size2x * 0.2f;
        float radiusBig = sizeBig * 0.18f;

        // The large squares occupy units 1–6 and 7–12, and the two together with their margins
        // also total 13 units.
        canvas.drawRoundRect(size, marginTop, size + sizeBig, marginTop + sizeBig, radiusBig, radiusBig, paint);
        canvas.drawRoundRect(size + sizeBig + size, marginTop, size + sizeBig + size + sizeBig, marginTop + sizeBig, radiusBig, radiusBig, paint);

        // The first small row begins one gap below the large squares: marginTop + 180 px at width
        // 390.
        float topY2 = marginTop + size + sizeBig;
        // The small squares start at units 1, 4, 7 and 10; the next three calls add one more
        // 3-unit step each.
        canvas.drawRoundRect(size, topY2, size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size, topY2, size + size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size  + size2x + size, topY2, size + size2x + size + size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size  + size2x + size + size2x + size, topY2, size + size2x + size + size2x + size+ size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);

        // Each later row moves down by one icon plus one gap, 3 units (90 px at width 390).
        topY2 += size2x + size;
        canvas.drawRoundRect(size, topY2, size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size, topY2, size + size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size  + size2x + size, topY2, size + size2x + size + size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size  + size2x + size + size2x + size, topY2, size + size2x + size + size2x + size+ size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);

        topY2 += size2x + size;
        canvas.drawRoundRect(size, topY2, size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size, topY2, size + size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size  + size2x + size, topY2, size + size2x + size + size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size  + size2x + size + size2x + size, topY2, size + size2x + size + size2x + size+ size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);

        topY2 += size2x + size;
        // Bottom of the last row: marginTop + 6 + 3×3 + 2 = marginTop + 17 units (510 px below
        // marginTop at width 390).
        canvas.drawRoundRect(size, topY2, size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size, topY2, size + size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size  + size2x + size, topY2, size + size2x + size + size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
        canvas.drawRoundRect(size + size2x + size  + size2x + size + size2x + size, topY2, size + size2x + size + size2x + size+ size2x + size + size2x, topY2 + size2x, radiusSize2, radiusSize2, paint);
    }
}
