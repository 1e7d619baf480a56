/*
 * Draws a one-third-scale preview of the home screen: a rounded frame, a grid of desktop icon
 * placeholders and a dock row, with sizes taken from AppSettings and divided by 3. onMeasure fixes
 * the view at a third of the real screen size plus padding on each side. onDraw lays out the grid
 * and the dock from the same settings, so each redraw follows the current row, column, icon size
 * and inset values.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;

public class DemoHomeScreen extends View {

    private Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintIcon = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Gap between the view edge and the drawn frame, set in init and counted twice into each
     * measured dimension.
     */
    private float padding = 0;

    public DemoHomeScreen(Context context) {
        super(context);

        init();
    }

    public DemoHomeScreen(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DemoHomeScreen(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        paintBorder.setColor(Color.GRAY);
        paintBorder.setStyle(Paint.Style.STROKE);

        paintIcon.setColor(Color.GRAY);

        padding = BaseUtils.genpx(getContext(), 5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: for a 1080 x 2340 screen and 15 px padding the view is
        // exactly 390 x 810.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) (BaseApplication.get().getWidthPixelsReal() / 3f + (padding * 2)), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (BaseApplication.get().getHeightPixelsReal() / 3f + (padding * 2)), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The stroke width is set here and again before the dock outline, so both outlines use the
        // same width.
        paintBorder.setStrokeWidth(BaseUtils.genpx(getContext(), 1.5f));

        //border
        canvas.drawRoundRect(padding, padding, getWidth() - padding, getHeight() - padding, getWidth() / (Application.get().isTablet ? 12f : 8f), getWidth() / (!Application.get().isTablet ? 8f : 12f), paintBorder);

        //row and column, spacing
        float size = AppSettings.get().iconSizePx() / 3f;
        float dockSpacingHorizontal = AppSettings.get().paddingLRDock() / 3f;
        float spacingVertical = size + BaseUtils.genpx(getContext(), 10);
        // Bottom of the dock: the frame bottom minus the dock margin and the bottom inset, both
        // scaled down by 3.
        float dockBottom = getHeight() - padding - (getResources().getDimension(R.dimen.home_dock_margin_bottom) / 3f) - (AppSettings.get().insetBottom() / 3f);
        // The dock is one spacingVertical tall, that is one icon plus a fixed gap.
        float dockTop = dockBottom - spacingVertical;
        float desktopTop = padding + (AppSettings.get().insetTop() / 3f);
        // Splits the height between desktopTop and a fixed gap above the dock into desktopRowCount
        // equal cells and halves what is left after the icon, giving the space above and below
        // each icon; 600 px over 6 rows with size 40 gives (100 - 40) / 2 = 30.
        float desktopSpacingVertical = ((dockTop - BaseUtils.genpx(getContext(), 20) - desktopTop) / AppSettings.get().desktopRowCount() - size) / 2;
        float desktopSpacingHorizontal = AppSettings.get().paddingLRDesktop() / 3f;
        for (int row = 0; row < AppSettings.get().desktopRowCount(); row++) {
            for (int column = 0; column < AppSettings.get().desktopColumnCount(); column++) {
                // Each column takes size plus two horizontal spacings, and the first starts two
                // spacings in from the padding; column 2 with size 40 and spacing 10 sits at
                // padding + 20 + 80 + 40.
                float x = padding + desktopSpacingHorizontal + desktopSpacingHorizontal + (column * size) + (column * desktopSpacingHorizontal * 2);
                // Rows step by size plus two vertical spacings, with one spacing above the first
                // row.
                float y = desktopTop + desktopSpacingVertical + (row * size) + (row * desktopSpacingVertical * 2);
                canvas.drawRoundRect(x, y, x + size, y + size, size / 4.4f, size / 4.4f, paintIcon);
            }
        }

        paintBorder.setStrokeWidth(BaseUtils.genpx(getContext(), 1.5f));

        //dock
        canvas.drawRoundRect(padding + dockSpacingHorizontal, dockTop, getWidth() - padding - dockSpacingHorizontal, dockBottom, spacingVertical / 2.8f, spacingVertical / 2.8f, paintBorder);

        //icon
        for (int column = 0; column < AppSettings.get().dockColumnCount(); column++) {
            // Dock icons use the same column formula as the desktop, but with the dock's
            // horizontal spacing.
            float x = padding + dockSpacingHorizontal + dockSpacingHorizontal + (column * size) + (column * dockSpacingHorizontal * 2);
            // Dock icons sit a fixed 5-unit offset below the dock top.
            float y = dockTop + BaseUtils.genpx(getContext(), 5);
            canvas.drawRoundRect(x, y, x + size, y + size, size / 4.4f, size / 4.4f, paintIcon);
        }
    }

}
