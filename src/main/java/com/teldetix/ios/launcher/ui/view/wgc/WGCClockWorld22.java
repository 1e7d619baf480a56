/*
 * A square widget that shows four small clocks in a 2x2 grid on a dark rounded background. Each
 * clock reads its own city setting slot, 0 to 3, for this item. Clocks are laid out in onMeasure
 * and redrawn every 41 ms while the widget is shown. A tap opens the configured clock app, or the
 * system alarms screen if that app isn't found, the same as the single clock.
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

public class WGCClockWorld22 extends WGCBase {

    private Paint paintBg;
    /**
     * clockDrawable, cityName and timeZone are parallel arrays of length 4, indexed by slot. Slot
     * 0 is top-left, 1 top-right, 2 bottom-left and 3 bottom-right.
     */
    public ClockDrawable[] clockDrawable;

    public String[] cityName;
    public TimeZone[] timeZone;

    /**
     * Re-posted by onDraw, which keeps the redraw loop running while the widget is visible.
     */
    private Runnable runnablePostInvalidate = new Runnable() {
        @Override
        public void run() {
            postInvalidate();
        }
    };

    public WGCClockWorld22(@NonNull Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();

        // Needed so this FrameLayout subclass runs onDraw.
        setWillNotDraw(false);

        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setColor(Color.parseColor("#1c1c1e"));

        // Taps are ignored while there is no launcher or while swiping is disabled. A launch
        // failure is logged, and onClick is then skipped.
        setOnClickListener(v -> {
            if (Home.launcher == null || Home.launcher.disableSwipe) {
                return;
            }

            try {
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

        clockDrawable = new ClockDrawable[4];
        clockDrawable[0] = new ClockDrawable(getContext());
        clockDrawable[1] = new ClockDrawable(getContext());
        clockDrawable[2] = new ClockDrawable(getContext());
        clockDrawable[3] = new ClockDrawable(getContext());

        cityName = new String[4];
        timeZone = new TimeZone[4];

        // Each slot's setting is split on "__" and needs at least three parts. Part 0 is the city
        // name and part 2 is the time zone ID; part 1 isn't read here.
        for (int i = 0; i < 4; i++) {
            String cityDetail = AppSettings.get().wgcClockCity(item.getId(), i);
            String[] cityDetailArr = cityDetail.split("__");
            // The field keeps the full city name, while the local variable below shadows it and
            // holds only the drawable's label.
            cityName[i] = cityDetailArr[0];
            String cityName = cityDetailArr[0];
            // The label is at most three letters, uppercased, so "Paris" becomes "PAR" and "Rio"
            // stays "RIO".
            cityName = cityName.substring(0, Math.min(3, cityName.length())).toUpperCase();

            timeZone[i] = TimeZone.getTimeZone(cityDetailArr[2]);

            clockDrawable[i].setCityName(cityName);
            clockDrawable[i].setTimeZone(timeZone[i], false);
        }

        // The same two drawable instances are passed to all four clocks.
        Drawable bgDark = ContextCompat.getDrawable(getContext(), R.drawable.wgc_bg_clock_dark);
        Drawable bgLight = ContextCompat.getDrawable(getContext(), R.drawable.wgc_bg_clock_light);
        clockDrawable[0].setBg(bgDark, bgLight);
        clockDrawable[1].setBg(bgDark, bgLight);
        clockDrawable[2].setBg(bgDark, bgLight);
        clockDrawable[3].setBg(bgDark, bgLight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int w = MeasureSpec.getSize(widthMeasureSpec);
        final int h = MeasureSpec.getSize(heightMeasureSpec);
        if (w > 1 && h > 1) {
            // 2x2 grid of clocks, centered
            int spacing = Math.min(w, h) / 36;

            Rect[] rect = new Rect[]{new Rect(), new Rect(), new Rect(), new Rect()};
            int l = (Math.min(w, h) - spacing * 5) / 2;
            // Centres the grid's full extent of two sides plus one gap. In the example, left =
            // (360 - 310 - 10) / 2 = 20, so slot 0 covers 20 to 175 and slot 1 covers 185 to 340.
            rect[0].left = (w - l * 2 - spacing) / 2;
            rect[0].top = (h - l * 2 - spacing) / 2;
            rect[0].right = rect[0].left + l;
            rect[0].bottom = rect[0].top + l;

            rect[1].left = rect[0].right + spacing;
            rect[1].top = rect[0].top;
            rect[1].right = rect[1].left + l;
            rect[1].bottom = rect[1].top + l;

            rect[2].left = rect[0].left;
            rect[2].top = rect[0].bottom + spacing;
            rect[2].right = rect[2].left + l;
            rect[2].bottom = rect[2].top + l;

            rect[3].left = rect[1].left;
            rect[3].top = rect[2].top;
            rect[3].right = rect[3].left + l;
            rect[3].bottom = rect[3].top + l;

            clockDrawable[0].setBounds(rect[0]);
            clockDrawable[1].setBounds(rect[1]);
            clockDrawable[2].setBounds(rect[2]);
            clockDrawable[3].setBounds(rect[3]);
        } else {
            // The RuntimeException is built only to give the log a stack trace. The clocks keep
            // whatever bounds they had before.
            Log.e("onMeasure wgc clock", new RuntimeException("w = " + w + ", h = " + h));
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), getResources().getDimension(R.dimen.corner_wgc), getResources().getDimension(R.dimen.corner_wgc), paintBg);

        clockDrawable[0].draw(canvas);
        clockDrawable[1].draw(canvas);
        clockDrawable[2].draw(canvas);
        clockDrawable[3].draw(canvas);

        // The loop stops once the view is no longer shown. removeCallbacks keeps at most one
        // pending frame.
        if (isShown()) {
            removeCallbacks(runnablePostInvalidate);
            postDelayed(runnablePostInvalidate, 41);
        }
    }

}
