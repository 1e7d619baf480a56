/*
 * Turns a thin strip across the right half of the status-bar inset into a pull-down handle for a
 * ControlCenter panel. Creating the view immediately adds it to the window manager as an
 * accessibility overlay. When the control-center help preference is set, it also asks the running
 * accessibility service to show a help bubble. Vertical drags on the strip move the panel by the
 * finger's offset from touch-down, and on release the panel's alpha decides whether it opens or
 * collapses. setControlCenter must be called before any touch arrives, because onTouchEvent uses
 * controlCenter without a null check; destroy removes the overlay.
 */
package com.teldetix.ios.launcher.ui.view.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;

public class CenterStatusbar extends View {
    private WindowManager windowManager;
    private ControlCenter controlCenter;

    public CenterStatusbar(Context context) {
        super(context);
        init();
    }

    public CenterStatusbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CenterStatusbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setControlCenter(ControlCenter controlCenter) {
        this.controlCenter = controlCenter;
    }

    /**
     * Looks up the system WindowManager on first use and reuses the cached instance for both
     * adding and removing the view.
     */
    private WindowManager getWindowManager() {
        if (windowManager == null)
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager;
    }

    private void init() {
        // Window is half the real screen width wide and one top inset tall, pinned top-right by
        // the gravity below; on a 1080 px wide screen with an 80 px inset it covers x 540 to 1080,
        // y 0 to 80.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                BaseApplication.get().getWidthPixelsReal() / 2, AppSettings.get().insetTop(),
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        try {
            // A failed add is only logged, so the object still exists but never receives touches.
            getWindowManager().addView(this,lp);
        } catch (Exception e) {
            Log.e("showPanel addView "+e.getMessage());
        }
        if (AppSettings.get().help(R.string.pref_key__help_control_center)) {
            int x = BaseApplication.get().getWidthPixelsReal();
            int y = AppSettings.get().insetTop();
            // The help bubble points at three quarters of the screen width and the bottom of the
            // inset, the middle of the strip; with 1080 and 80 that is (810, 80).
            float[] point = new float[]{x * 3.0F / 4.0F, y};
            if (AccessibilityServiceExt.instance != null) {
                AccessibilityServiceExt.instance.floatingHelp(getContext().getString(R.string.control_center_title),
                        getContext().getString(R.string.control_center_enable_msg), point, true, R.string.pref_key__help_control_center);
            }
        }
    }

    public void destroy() {
        try {
            // Removing a view that was never attached, or was already removed, throws; the
            // exception is swallowed, so repeated destroy calls return quietly.
            getWindowManager().removeView(this);
        } catch (Exception e) {
        }
    }

    /**
     * Raw screen Y of the last ACTION_DOWN; each move is measured from it, not from the previous
     * move.
     */
    private float yDown;
    private long timeDown;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                yDown = event.getRawY();
                timeDown = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is cumulative from touch-down: down at rawY 20, move to rawY 220, so
                // moveY receives 200.
                float newY = event.getRawY() - yDown;
                controlCenter.moveY(newY);
                break;
            case MotionEvent.ACTION_UP:
                float alpha = controlCenter.getAlpha();
                // Only a fully opaque panel (alpha at least 1) counts as pulled far enough to stay
                // open; any lower alpha collapses it with animation.
                if (alpha >= 1) controlCenter.show(true);
                else controlCenter.gone(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture opens the panel rather than collapsing it.
                controlCenter.show(true);
                break;
        }
        return super.onTouchEvent(event);
    }

    private String actionToString(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case MotionEvent.ACTION_UP:
                return "ACTION_UP";
            case MotionEvent.ACTION_CANCEL:
                return "ACTION_CANCEL";
            case MotionEvent.ACTION_MOVE:
                return "ACTION_MOVE";
        }
        return "null";
    }
}
