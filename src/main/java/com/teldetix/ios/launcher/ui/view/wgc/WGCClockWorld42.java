/*
 * Draws a row of four equal square clock dials with city, day and hour-offset text under each. It
 * reuses the dial drawables, city names and time zones from the two-by-two world clock it extends.
 * onMeasure lays the dials out in a single row and scales both text paints from the dial width.
 * onDraw then reads those bounds back to centre three lines of text below each dial. The text
 * paints are created in init, so init must run before measuring or drawing.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.home.base.R;
import com.home.base.manager.BaseTypeface;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.model.Item;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class WGCClockWorld42 extends WGCClockWorld22 {

    /**
     * The medium white paint draws the city name. The regular, 60%-white paint draws the day label
     * and the hour offset. _textContainer is reused for every text measurement, so each
     * getTextBounds call overwrites the previous result.
     */
    private TextPaint _textPaint, _textPaintSec;
    private final Rect _textContainer = new Rect();

    public WGCClockWorld42(Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();
        // The city name is drawn by onDraw below each dial, so the drawables' own labels are
        // turned off to avoid showing it twice.
        clockDrawable[0].setShowCityName(false);
        clockDrawable[1].setShowCityName(false);
        clockDrawable[2].setShowCityName(false);
        clockDrawable[3].setShowCityName(false);

        _textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        _textPaint.setTypeface(BaseTypeface.getMedium());
        _textPaint.setColor(Color.WHITE);

        _textPaintSec = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        _textPaintSec.setTypeface(BaseTypeface.getRegular());
        _textPaintSec.setColor(ContextCompat.getColor(getContext(), R.color.white60));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // A size of 0 or 1 is only logged, and the dial bounds and text sizes keep their previous
        // values.
        if (w > 1 && h > 1) {
            // m is both the outer margin and the gap between dials. For example, w=440 and h=200
            // give m=20, mw=(440-100)/4=85, mh=100 and size=85.
            int m = w / 22;

            Rect[] r = new Rect[]{
                    new Rect(),
                    new Rect(),
                    new Rect(),
                    new Rect()
            };

            int mw = (w - 5 * m) / 4;
            int mh = h / 2;
            int size = Math.min(mw, mh);

            // Each dial's bottom edge lands on the vertical midline (top = mh - size), leaving the
            // lower half for text. In the example, the dials span x 20-105, 125-210, 230-315 and
            // 335-420, leaving a 20px right margin.
            r[0].left = + m;
            r[0].top = mh - size;
            r[0].right = r[0].left + size;
            r[0].bottom = r[0].top + size;

            r[1].left = r[0].right + m;
            r[1].top = r[0].top;
            r[1].right = r[1].left + size;
            r[1].bottom = r[1].top + size;

            r[2].left = r[1].right + m;
            r[2].top = r[0].top;
            r[2].right = r[2].left + size;
            r[2].bottom = r[2].top + size;

            r[3].left = r[2].right + m;
            r[3].top = r[0].top;
            r[3].right = r[3].left + size;
            r[3].bottom = r[3].top + size;

            clockDrawable[0].setBounds(r[0]);
            clockDrawable[1].setBounds(r[1]);
            clockDrawable[2].setBounds(r[2]);
            clockDrawable[3].setBounds(r[3]);

            // The text scales with the dial, so an 85px dial gives about 14.2px names and 13.3px
            // secondary lines.
            _textPaint.setTextSize(r[0].width() / 6f);
            _textPaintSec.setTextSize(r[0].width() / 6.4f);
        } else {
            Log.e("onMeasure wgc clock", new RuntimeException("w = " + w + ", h = " + h));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0 ; i < 4 ; i++) {

            // cityName[i] must be non-null, because its length is read immediately.
            String txt = cityName[i];

            Rect rc = clockDrawable[i].getBounds();

            _textPaint.getTextBounds(txt, 0, txt.length(), _textContainer);
            // The name's baseline sits a third of a dial height below the midline. Each later line
            // steps down by a quarter dial height, and every line is centred on its dial's
            // horizontal middle.
            float baseline = getHeight() / 2f + rc.height() / 3f;
            canvas.drawText(txt,
                    rc.left + (rc.right - rc.left) / 2f - (float) _textContainer.width() / 2,
                    baseline, _textPaint);


            String s = getResources().getString(com.braletor.os.launcher.R.string.wgc_clock_world_today);

            Calendar localCal = Calendar.getInstance();
            Calendar clockCal = clockDrawable[i].getCalendar();
            // A positive difference means the clock's date is behind local, and a negative one
            // means it is ahead. Across a year boundary the difference is forced to ±1. For
            // example, local Dec 31 against clock Jan 1 of the next year gives -1, which shows
            // "tomorrow".
            int subDay = localCal.get(Calendar.DAY_OF_YEAR)
                    - clockCal.get(Calendar.DAY_OF_YEAR);
            if (localCal.get(Calendar.YEAR) != clockCal.get(Calendar.YEAR)) {
                subDay = localCal.get(Calendar.YEAR) > clockCal.get(Calendar.YEAR) ? 1 : -1;
            }

            // Only -1 and 1 change the label. Zero, and any larger gap, keep "today".
            switch (subDay) {
                case -1:
                    s = getResources().getString(com.braletor.os.launcher.R.string.wgc_clock_world_tomorrow);
                    break;
                case 1:
                    s = getResources().getString(com.braletor.os.launcher.R.string.wgc_clock_world_yesterday);
                    break;
            }

            _textPaintSec.getTextBounds(s, 0, s.length(), _textContainer);
            baseline += rc.height() / 4f;
            canvas.drawText(s,
                    rc.left + (rc.right - rc.left) / 2f - (float) _textContainer.width() / 2,
                    baseline, _textPaintSec);

            // hour
            TimeZone timeZoneMain = TimeZone.getDefault();

            // delta is the clock zone's current offset minus the local offset, including daylight
            // saving, converted from milliseconds to whole hours. Local UTC+0 against a UTC+9
            // clock gives +9. Long division truncates, so a +5:30 zone against UTC gives 5.
            long delta = - (timeZoneMain.getRawOffset()
                    + (timeZoneMain.inDaylightTime(new Date()) ? timeZoneMain.getDSTSavings() : 0)
                    - (timeZone[i].getRawOffset()
                    + (timeZone[i].inDaylightTime(new Date()) ? timeZone[i].getDSTSavings() : 0)))
                    / 1000/*s*/ / 60/*m*/ /60/*h*/;
            // Zones that currently match local time get no offset line. Non-zero values get an
            // explicit sign, such as "+9HRS" or "-3HRS".
            if (delta != 0) {
                String t;
                if (delta > 0) {
                    t = "+" + delta;
                } else {
                    t = delta + "";
                }
                t += "HRS";
                _textPaintSec.getTextBounds(t, 0, t.length(), _textContainer);
                baseline += rc.height() / 4f;
                canvas.drawText(t,
                        rc.left + (rc.right - rc.left) / 2f - (float) _textContainer.width() / 2,
                        baseline, _textPaintSec);
            }
        }
    }
}
