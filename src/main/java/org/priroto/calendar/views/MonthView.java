package org.priroto.calendar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Draws one month: its name on top, a row of weekday names starting at the locale's first day of
 * the week, then the month's days laid out by week. Today, when it falls in the month, sits on a
 * filled circle. Nothing is drawn until showMonth gives the month.
 */
public class MonthView extends View {

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int textColor;
    private final int todayTextColor;

    // -1 until showMonth is called; month is Calendar.MONTH, 0-based.
    private int year = -1;
    private int month;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textColor = resolveColor(android.R.attr.textColorPrimary, Color.BLACK);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());

        titlePaint.setColor(textColor);
        titlePaint.setTextSize(textSize * 1.4f);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        letterPaint.setColor(textColor);
        letterPaint.setAlpha(160);
        letterPaint.setTextSize(textSize * 0.8f);
        letterPaint.setTextAlign(Paint.Align.CENTER);

        dayPaint.setTextSize(textSize);
        dayPaint.setTextAlign(Paint.Align.CENTER);

        int accent = resolveColor(android.R.attr.colorAccent, Color.RED);
        todayPaint.setColor(accent);
        todayPaint.setStyle(Paint.Style.FILL);
        // Today's number stays readable on a light accent as well as on a dark one.
        todayTextColor = Color.luminance(accent) > 0.5f ? Color.BLACK : Color.WHITE;
    }

    /**
     * Shows the given month of the given year (month as in Calendar.MONTH) and redraws.
     */
    public void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (year < 0) {
            return;
        }

        Calendar firstDay = Calendar.getInstance();
        firstDay.clear();
        firstDay.set(year, month, 1);
        int firstDayOfWeek = firstDay.getFirstDayOfWeek();
        // Empty cells before the 1st, counted from the locale's first day of the week.
        int offset = (firstDay.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int daysInMonth = firstDay.getActualMaximum(Calendar.DAY_OF_MONTH);
        int weeks = (offset + daysInMonth + 6) / 7;

        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cellWidth = width / 7;
        float titleHeight = titlePaint.getTextSize() * 2;
        float lettersHeight = letterPaint.getTextSize() * 2;
        float rowHeight = (getHeight() - getPaddingBottom() - top - titleHeight - lettersHeight) / weeks;

        String title = new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(firstDay.getTime());
        canvas.drawText(title, left + width / 2, top + centerBaseline(titlePaint, titleHeight), titlePaint);
        top += titleHeight;

        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int column = 0; column < 7; column++) {
            // Calendar's days of the week run 1 (SUNDAY) to 7 (SATURDAY).
            int dayOfWeek = (firstDayOfWeek - 1 + column) % 7 + 1;
            canvas.drawText(weekdays[dayOfWeek], left + (column + 0.5f) * cellWidth,
                    top + centerBaseline(letterPaint, lettersHeight), letterPaint);
        }
        top += lettersHeight;

        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == month
                ? now.get(Calendar.DAY_OF_MONTH) : -1;
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        for (int day = 1; day <= daysInMonth; day++) {
            int cell = offset + day - 1;
            float centerX = left + (cell % 7 + 0.5f) * cellWidth;
            float centerY = top + (cell / 7 + 0.5f) * rowHeight;
            if (day == today) {
                canvas.drawCircle(centerX, centerY, radius, todayPaint);
                dayPaint.setColor(todayTextColor);
            } else {
                dayPaint.setColor(textColor);
            }
            canvas.drawText(String.valueOf(day), centerX,
                    centerY - (dayPaint.ascent() + dayPaint.descent()) / 2, dayPaint);
        }
    }

    // The baseline that centres one line of the paint's text in a band of the given height.
    private static float centerBaseline(Paint paint, float height) {
        return height / 2 - (paint.ascent() + paint.descent()) / 2;
    }

    private int resolveColor(int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!getContext().getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // A colour state list (such as textColorPrimary) resolves to its resource, not a colour.
        if (value.resourceId != 0) {
            return getContext().getColorStateList(value.resourceId).getDefaultColor();
        }
        return fallback;
    }
}
