/*
 * Draws a calendar icon showing today's date. The background drawable is stretched to the bounds,
 * the current short weekday name is drawn in bold red, and the day of the month is drawn in black
 * beneath it. The date is read from the clock on every draw, so the icon changes only when
 * something redraws it.
 */
package com.teldetix.ios.launcher.ui.util.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.home.base.manager.BaseTypeface;
import com.home.base.util.Log;
import com.braletor.os.launcher.R;

import java.util.Calendar;
import java.util.Locale;

public class CalendarDrawable extends Drawable {

    private TextPaint dayOfWeekPaint;
    private TextPaint datePaint;

    private Drawable bgCalendar;

    public CalendarDrawable(Context context) {
        bgCalendar = ContextCompat.getDrawable(context, R.drawable.item_icon_calendar);
        dayOfWeekPaint = new TextPaint();
        dayOfWeekPaint.setAntiAlias(true);
        dayOfWeekPaint.setColor(Color.RED);
        dayOfWeekPaint.setFakeBoldText(true);
        datePaint = new TextPaint();
        datePaint.setAntiAlias(true);
        datePaint.setColor(Color.BLACK);
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        bgCalendar.setBounds(bounds);
        bgCalendar.draw(canvas);

        try {
            Calendar calendar = Calendar.getInstance();
            // The weekday name follows the default locale and is uppercased. If reading or drawing
            // the text throws, only the background appears and the error is logged.
            String dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toUpperCase();
            String date = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            int w = bounds.width();
            // Text sizes and baselines scale with the width. At 100 px, the weekday is 22 px on a
            // baseline 28 px below the top, and the date is 55 px on a baseline at 80 px.
            dayOfWeekPaint.setTextSize(0.22f * w);
            dayOfWeekPaint.setTypeface(BaseTypeface.getRegular());
            datePaint.setTextSize(0.55f * w);
            datePaint.setTypeface(BaseTypeface.getLight());
            float x = bounds.exactCenterX();
            // Baselines are measured from bounds.top, while x uses the bounds center.
            float y1 = bounds.top + w * 0.28f;
            dayOfWeekPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(dayOfWeek, x, y1, dayOfWeekPaint);
            datePaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(date, x, y1 + w * 0.52f, datePaint);
        } catch (Exception e) {
            Log.e("draw calendar", e);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter go to the background and to both paints, so the whole icon fades
        // or tints together.
        bgCalendar.setAlpha(alpha);
        dayOfWeekPaint.setAlpha(alpha);
        datePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        bgCalendar.setColorFilter(colorFilter);
        dayOfWeekPaint.setColorFilter(colorFilter);
        datePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size follows the background drawable.
        return bgCalendar.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bgCalendar.getIntrinsicHeight();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
