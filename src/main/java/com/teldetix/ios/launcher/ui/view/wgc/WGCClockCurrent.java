/*
 * A square widget with a dark rounded background and one ClockDrawable, set to the device's
 * default time zone. While shown, it redraws itself every 41 ms, about 24 frames a second, so the
 * clock keeps moving. A tap opens the clock app set in settings, or the system alarms screen if
 * that app isn't found. Subclasses call this init and then change clockDrawable, which is why the
 * field is public.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.AlarmClock;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.util.drawable.ClockDrawable;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;

import java.util.TimeZone;

public class WGCClockCurrent extends WGCBase {

    private Paint paintBg;
    public ClockDrawable clockDrawable;

    /**
     * Triggers the next frame; onDraw re-posts it, which forms the redraw loop.
     */
    private Runnable runnablePostInvalidate = new Runnable() {
        @Override
        public void run() {
            postInvalidate();
        }
    };

    public WGCClockCurrent(@NonNull Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();

        // Needed so this FrameLayout subclass runs onDraw.
        setWillNotDraw(false);

        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setColor(Color.parseColor("#1c1c1e"));

        // Taps are ignored while there is no launcher or while swiping is disabled.
        setOnClickListener(v -> {
            if (Home.launcher == null || Home.launcher.disableSwipe) {
                return;
            }

            try {
                // An exception from either launch path is caught and logged, and onClick is then
                // skipped.
                App app = AppManager.get().findApp(AppSettings.get().clockPackageName());
                if (app != null) {
                    Home.launcher.startApp(app, this);
                } else {
                    Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent, Tool.getActivityAnimationOpts(this));
                }
                onClick();
            } catch (Exception e) {
                Log.e("wgc clock " + e.getMessage());
            }
        });

        clockDrawable = new ClockDrawable(getContext());
        clockDrawable.setTimeZone(TimeZone.getDefault(), false);

        Drawable bgDark = ContextCompat.getDrawable(getContext(), R.drawable.wgc_bg_clock_dark);
        Drawable bgLight = ContextCompat.getDrawable(getContext(), R.drawable.wgc_bg_clock_light);
        clockDrawable.setBg(bgDark, bgLight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Bounds are set only when both sizes are above 1. The clock is a centred square with a
        // margin of one twentieth of the shorter side. For example, with w=300 and h=200, spacing
        // is 10 and l is 180, giving the rect (60, 10, 240, 190).
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (w > 1 && h > 1) {
            int spacing = Math.min(w, h) / 20;

            Rect rect = new Rect();
            int l = Math.min(w, h) - spacing * 2;
            rect.left = (w - l) / 2;
            rect.top = (h - l) / 2;
            rect.right = rect.left + l;
            rect.bottom = rect.top + l;

            clockDrawable.setBounds(rect);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // The background fills the whole view with the corner_wgc radius, and the clock is drawn
        // over it.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), getResources().getDimension(R.dimen.corner_wgc), getResources().getDimension(R.dimen.corner_wgc), paintBg);

        clockDrawable.draw(canvas);

        // The loop stops once the view is no longer shown. removeCallbacks keeps other redraws
        // from stacking up extra pending frames.
        if (isShown()) {
            removeCallbacks(runnablePostInvalidate);
            postDelayed(runnablePostInvalidate, 41);
        }
    }

}
