/*
 * A ring-shaped battery gauge. A faint full circle is the track, and a coloured arc drawn from
 * twelve o'clock clockwise is the charge level. The arc is green when charging or at 20% or more,
 * yellow from 10% to 19%, and red below 10%. Level and charging state come from static fields on
 * BatteryChangedReceiver each time it draws, so updateView only needs to invalidate.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.home.base.R;
import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.receivers.BatteryChangedReceiver;

public class WGCBatteryCircle extends FrameLayout {

    private Paint paint;

    public WGCBatteryCircle(@NonNull Context context) {
        super(context);

        init();
    }

    public WGCBatteryCircle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public WGCBatteryCircle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke width also sets how far the circle and arc are inset from the edges in
        // onDraw.
        paint.setStrokeWidth(BaseUtils.genpx(getContext(), 5));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
    }

    public void updateView() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.black30));
        // The radius is half the width minus half the stroke, so the stroke stays inside the view.
        // For example, a width of 100 and a stroke of 5 give a radius of 47.5.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - paint.getStrokeWidth() / 2f, paint);

        if (BatteryChangedReceiver.isCharging || BatteryChangedReceiver.batteryPct >= 20) {
            paint.setColor(ContextCompat.getColor(getContext(), com.braletor.os.launcher.R.color.wgc_battery_green));
        } else if (BatteryChangedReceiver.batteryPct < 20 && BatteryChangedReceiver.batteryPct >= 10) {
            paint.setColor(Color.YELLOW);
        } else {
            paint.setColor(Color.RED);
        }
        // The sweep is the percentage times 3.6 degrees, starting at -90 (the top). For example,
        // 75% gives a 270-degree arc ending at nine o'clock.
        canvas.drawArc(paint.getStrokeWidth() / 2f, paint.getStrokeWidth() / 2f, getWidth() - paint.getStrokeWidth() / 2f, getHeight() - paint.getStrokeWidth() / 2f, -90, BatteryChangedReceiver.batteryPct * 3.6f, false, paint);
    }

}
