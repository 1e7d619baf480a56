/*
 * Draws a pressure gauge: a faint dashed 270-degree arc open at the bottom, and a short solid
 * marker placed along it by the current reading. setPressure stores the value and invalidates the
 * view. onDraw recomputes all geometry from the view size on each pass.
 */
package com.teldetix.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.manager.WeatherManager;

public class WeatherBlockPressureCenter extends RelativeLayout {

    private Paint paintBg;
    private Paint paintCurrent;
    private float heightCurrent;

    private WeatherManager.Value pressure;

    public WeatherBlockPressureCenter(Context context) {
        super(context);
        init();
    }

    public WeatherBlockPressureCenter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherBlockPressureCenter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setColor(Color.WHITE);
        paintBg.setAlpha(60);
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setStrokeWidth(BaseUtils.genpx(getContext(), 10));
        // Dash length is 0.72 of 2 dp, with gaps 2.4 times as long.
        float sizeDash = BaseUtils.genpx(getContext(), 2.0f) * 0.72f;
        paintBg.setPathEffect(new DashPathEffect(new float[]{sizeDash, sizeDash * 2.4f}, 0));

        paintCurrent = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCurrent.setColor(Color.WHITE);
        heightCurrent = BaseUtils.genpx(getContext(), 16);
        paintCurrent.setStyle(Paint.Style.STROKE);
        paintCurrent.setStrokeWidth(heightCurrent);

        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // do ono vẽ góc từ nằm ngang, thì ta xem chiều dài vòng tròn ở góc bên trái từ 135 đến 45 là 270 độ
        float radius = getHeight() / 1.72f - heightCurrent / 2f;
        // The circle is centered horizontally, and its top sits half the marker stroke below the
        // view's top edge, so the thicker marker stays inside the view.
        float left = getWidth() / 2f - radius;
        float top = heightCurrent / 2f;
        float right = left + radius * 2;
        float bottom = top + radius * 2;

        // Angles run clockwise from 3 o'clock, so the arc runs from 135 degrees (lower left) over
        // the top to 45 degrees (lower right).
        canvas.drawArc(left, top, right, bottom, 135, 270, false, paintBg);

        if (pressure == null) return;
        final int rangePressure = 90;
        int pressureValue = pressure.Metric.getValueInt();
        // Clamps the reading to 965..1055 hPa, a 90 hPa span at 3 degrees per hPa that fills the
        // 270-degree arc. Example: 1013 starts the 3-degree marker at 135 + 48 * 3 = 279 degrees.
        // Readings outside the span pin to the ends.
        pressureValue = Math.max(875 + rangePressure, pressureValue);
        pressureValue = Math.min(875 + 180, pressureValue);
        canvas.drawArc(left, top, right, bottom, 135 + (pressureValue - 875 - rangePressure) * 3, 3, false, paintCurrent);
    }

    public void setPressure(WeatherManager.Value pressure) {
        this.pressure = pressure;
        invalidate();
    }
}
