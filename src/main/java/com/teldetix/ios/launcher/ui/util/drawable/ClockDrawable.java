/*
 * Draws an analog clock face into its bounds, reading the current time in the configured time zone
 * each time draw runs. draw gets the time from getCalendar, turns it into hand angles with
 * genAngle, then paints the background, city label, centre dots and the three hands, using drawKim
 * to turn each angle into line endpoints. Every size derives from getSize, which is the bound
 * width once onBoundsChange has stored the bounds; until then draw paints nothing. App-item mode
 * skips the day and night backgrounds and the city text.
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
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.home.base.R;
import com.home.base.manager.BaseTypeface;
import com.home.base.util.BaseUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class ClockDrawable extends Drawable {
    private Context context;
    private Paint paintDot;
    private Paint paintHM;
    private Paint paintSec;
    /**
     * Hand angles in degrees, clockwise from twelve o'clock; genAngle writes them and draw reads
     * them straight after.
     */
    private float angleH;
    private float angleM;
    private float angleS;
    /**
     * Set only by onBoundsChange; while null, draw returns at once and getSize falls back to the
     * intrinsic width.
     */
    private Rect bounds;
    /**
     * When true, draw skips the backgrounds and city text, and onBoundsChange picks thicker
     * strokes relative to the size.
     */
    private boolean appItemView = false;
    private boolean showCityName = true;
    /**
     * Created on the first getCalendar call with whatever timeZone is set then, so setTimeZone
     * must come before the first draw for the clock to show that zone.
     */
    private Calendar calendar;
    private String cityName;
    private Drawable bgLight;
    private Drawable bgDark;

    private TimeZone timeZone;
    private boolean showTimeZone;

    /**
     * The stroke widths set here only hold until the first onBoundsChange, which replaces them
     * with widths proportional to the size.
     */
    public ClockDrawable(Context context) {
        this.context = context;
        paintDot = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHM = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHM.setStyle(Paint.Style.STROKE);
        paintHM.setStrokeCap(Paint.Cap.ROUND);
        paintHM.setStrokeWidth(BaseUtils.genpx(context, 4));

        paintSec = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSec.setStyle(Paint.Style.STROKE);
        paintSec.setStrokeCap(Paint.Cap.ROUND);
        paintSec.setColor(Color.parseColor("#eb9d36"));

        paintSec.setStrokeWidth(BaseUtils.genpx(context, 1.5f));
    }

    public void setAppItemView(boolean appItemView) {
        this.appItemView = appItemView;
    }

    public void setShowCityName(boolean showCityName) {
        this.showCityName = showCityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setTimeZone(TimeZone timeZone, boolean showTimeZone) {
        this.timeZone = timeZone;
        this.showTimeZone = showTimeZone;
    }


    public void setBg(Drawable bgDark, Drawable bgLight) {
        this.bgDark = bgDark;
        this.bgLight = bgLight;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = bounds;
        if (appItemView) {
            // At 128 px the app-item hour and minute stroke is 128 / 25.6 = 5 px and the second
            // stroke about 1.8 px, while the normal clock uses 128 / 32 = 4 px and about 1.4 px.
            paintHM.setStrokeWidth(getSize() / 25.6f);
            paintSec.setStrokeWidth(getSize() / 72f);
        } else {
            paintHM.setStrokeWidth(getSize() / 32f);
            paintSec.setStrokeWidth(getSize() / 90f);
        }
    }

    /**
     * Returns the same Calendar instance on every call, reset to the current time, so a reference
     * kept by a caller changes the next time this runs.
     */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance(timeZone);
        }
        calendar.setTimeInMillis(System.currentTimeMillis());

        return calendar;
    }

    public void genAngle(int currentH, int currentM, int currentS, int currentMS) {
        // Each hand also advances by the next smaller unit: at 3:30:15.500 the hour hand is 90 +
        // 15 = 105°, the minute hand 180 + 1.5 = 181.5° and the second hand 90 + 3 = 93°. Hours
        // come from HOUR_OF_DAY, so afternoon times give hour angles from 360° up to 720°; 15:00
        // gives 450°.
        angleH = (360f * currentH / 12 + 30f * currentM / 60.0f);
        angleM = (360f * currentM / 60f + 6f * currentS / 60f);
        angleS = (360f * currentS / 60f + 6f * currentMS / 1000f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (bounds == null) {
            return;
        }

        Calendar c = getCalendar();
        int currentH = c.get(Calendar.HOUR_OF_DAY);
        int currentM = c.get(Calendar.MINUTE);
        int currentS = c.get(Calendar.SECOND);
        int currentMS = c.get(Calendar.MILLISECOND);
        genAngle(currentH, currentM, currentS, currentMS);

        // Save and the matching restore undo the translate, which moves the origin to the bounds'
        // top-left so all following drawing uses coordinates from 0 to getSize.
        canvas.save();

        canvas.translate(bounds.left, bounds.top);

        // Stays true in app-item mode, so the first centre dot is black there and the smallest dot
        // takes the light-background colour.
        boolean useLightBg = true;
        if (appItemView) {
            paintHM.setColor(Color.BLACK);
        } else {
            // Hours 6 through 18 inclusive, that is 06:00 to 18:59, use the light background with
            // black hands; the rest use the dark background with white hands.
            if (currentH >= 6 && currentH <= 18) {
                useLightBg = true;
                if (bgLight != null) {
                    bgLight.setBounds(0, 0, getSize(), getSize());
                    bgLight.draw(canvas);
                }

                paintHM.setColor(Color.BLACK);
            } else {
                useLightBg = false;
                if (bgDark != null) {
                    bgDark.setBounds(0, 0, getSize(), getSize());
                    bgDark.draw(canvas);
                }

                paintHM.setColor(Color.WHITE);
            }

            drawCity(canvas, useLightBg);
        }

        // Layers from bottom to top: a dot of 4% of the size in the hand colour, the three hands,
        // a 2.4% dot in the second-hand colour, and a 1% dot; at 100 px those radii are 4, 2.4 and
        // 1 px.
        paintDot.setColor(useLightBg ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(getSize() / 2f, getSize() / 2f, getSize() * 0.04f, paintDot);

        // Hand lengths are fractions of the size: at 100 px the hour hand is 22 px, the minute
        // hand 44 px and the second hand 46 px from the centre.
        drawKim(canvas, paintHM, angleH, getSize() * .22f, false);
        drawKim(canvas, paintHM, angleM, getSize() * .44f, false);
        drawKim(canvas, paintSec, angleS, getSize() * .46f, true);

        paintDot.setColor(paintSec.getColor());
        canvas.drawCircle(getSize() / 2f, getSize() / 2f, getSize() * 0.024f, paintDot);

        paintDot.setColor(Color.parseColor(useLightBg ? "#fefefe" : "#1c1c1e"));
        canvas.drawCircle(getSize() / 2f, getSize() / 2f, getSize() * 0.01f, paintDot);

        canvas.restore();
    }

    // Draws a hand from the center at the given clockwise angle; the second hand also gets a short tail.
    private void drawKim(Canvas canvas, Paint paint, float degree, float heightBox, boolean isS) {
        // Each branch handles one 90° quadrant, but all four reduce to the end point (c + h·sin d,
        // c − h·cos d), with c the centre and h the hand length. The last branch has exactly those
        // terms for any angle, so hour angles of 360° and above land there and still point
        // correctly: 450° ends at (c + h, c), the three o'clock position.
        if (degree >= 0 && degree < 90) {
            float sideB = heightBox * (float) Math.cos(Math.toRadians(90 - degree));
            float sideA = heightBox * (float) Math.sin(Math.toRadians(90 - degree));

            // For the second hand the start point is pushed 20% of the hand length past the centre
            // on the opposite side, forming a tail; the other hands start at the centre.
            canvas.drawLine(
                    getSize() / 2f - (isS ? sideB * 0.2f : 0),
                    getSize() / 2f + (isS ? sideA * 0.2f : 0),
                    getSize() / 2f + sideB,
                    getSize() / 2f - sideA,
                    paint);
        } else if (degree >= 90 && degree < 180) {
            float sideB = heightBox * (float) Math.cos(Math.toRadians(90 - (degree - 90)));
            float sideA = heightBox * (float) Math.sin(Math.toRadians(90 - (degree - 90)));

            canvas.drawLine(getSize() / 2f - (isS ? sideA * 0.2f : 0),
                    getSize() / 2f - (isS ? sideB * 0.2f : 0),
                    getSize() / 2f + sideA,
                    getSize() / 2f + sideB,
                    paint);
        } else if (degree >= 180 && degree < 270) {
            float sideB = heightBox * (float) Math.cos(Math.toRadians(90 - (270 - degree)));
            float sideA = heightBox * (float) Math.sin(Math.toRadians(90 - (270 - degree)));

            canvas.drawLine(getSize() / 2f + (isS ? sideA * 0.2f : 0),
                    getSize() / 2f - (isS ? sideB * 0.2f : 0),
                    getSize() / 2f - sideA,
                    getSize() / 2f + sideB,
                    paint);
        } else {
            float sideB = heightBox * (float) Math.cos(Math.toRadians(90 - (degree - 270)));
            float sideA = heightBox * (float) Math.sin(Math.toRadians(90 - (degree - 270)));

            canvas.drawLine(getSize() / 2f + (isS ? sideA * 0.2f : 0),
                    getSize() / 2f + (isS ? sideB * 0.2f : 0),
                    getSize() / 2f - sideA,
                    getSize() / 2f - sideB,
                    paint);
        }
    }

    /**
     * Created on the first city draw and reused; its text size and colour are reset on every call.
     */
    private TextPaint _textPaint;
    private final Rect _textContainer = new Rect();

    public void drawCity(@NonNull Canvas canvas, boolean isLightBg) {
        // A null or empty name, or showCityName false, draws no text at all, including the offset
        // line.
        if (!TextUtils.isEmpty(cityName) && showCityName) {
            if (_textPaint == null) {
                _textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                _textPaint.setTypeface(BaseTypeface.getBold());
            }

            // Text is a tenth of the width, centred horizontally with its baseline one text size
            // above the centre: at 200 px that is 20 px text on a baseline at y = 80, and the
            // offset line's baseline at y = 100 + 40 = 140.
            float fontSize = getSize() / 10f;
            _textPaint.setTextSize(fontSize);
            if (isLightBg) {
                _textPaint.setColor(ContextCompat.getColor(context, R.color.black50));
            } else {
                _textPaint.setColor(ContextCompat.getColor(context, R.color.white50));
            }
            _textPaint.getTextBounds(cityName, 0, cityName.length(), _textContainer);
            canvas.drawText(cityName, (getSize() - _textContainer.width()) / 2f, getSize() / 2f - _textPaint.getTextSize(), _textPaint);

            if (showTimeZone) {
                TimeZone timeZoneGMT = TimeZone.getDefault();

                // This is the difference from the device default zone in whole hours, including
                // each zone's DST amount when DST is in effect now. Integer division truncates,
                // so a difference of 5 h 30 m shows "+5".
                long now = System.currentTimeMillis();
                // After the sign flip the value is the clock zone's offset minus the device
                // zone's; with the device at UTC+1 and the clock zone at UTC+3 it is +2 h, shown
                // as "+2".
                long betweenGMT = timeZoneGMT.getOffset(now) - timeZone.getOffset(now);
                betweenGMT = -betweenGMT;
                betweenGMT = betweenGMT / 1000 / 60 / 60;

                // Zones less than an hour apart truncate to 0 and show no offset line.
                if (betweenGMT != 0) {
                    String timeZoneGMTString = betweenGMT > 0 ? "+" + betweenGMT : betweenGMT + "";
                    _textPaint.getTextBounds(timeZoneGMTString, 0, timeZoneGMTString.length(), _textContainer);
                    canvas.drawText(timeZoneGMTString, (getSize() - _textContainer.width()) / 2f, getSize() / 2f + _textPaint.getTextSize() * 2, _textPaint);
                }
            }
        }
    }

    /**
     * Only the width is used, so the face, dots and hands are laid out in a square of that width
     * from the top-left even when the bounds are taller.
     */
    public int getSize() {
        if (bounds != null) {
            return bounds.width();
        } else {
            return getIntrinsicWidth();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if (bounds != null) {
            return bounds.width();
        } else {
            return super.getIntrinsicWidth();
        }
    }

    @Override
    public int getIntrinsicHeight() {
        if (bounds != null) {
            return bounds.height();
        } else {
            return super.getIntrinsicHeight();
        }
    }

    /**
     * Alpha and colour filter requests have no effect on this drawable.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
