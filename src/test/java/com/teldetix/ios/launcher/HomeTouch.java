package com.teldetix.ios.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;

import java.time.Duration;

/** Finger gestures on Home for the home-screen job tests: touches go through Home.dispatchTouchEvent. */
final class HomeTouch {
    private HomeTouch() {}

    /** After a test: lets its background saves finish, then LauncherHost.freshProcess (run from @After). */
    static void endProcess() {
        LauncherHost.idle(1500);
        LauncherHost.freshProcess();
    }

    /** Waits for the device apps on the desktop and lets the frames run that lay them out. */
    static void settle(Home home) {
        LauncherHost.waitFor(() -> find(home, "Maps") != null && find(home, "Mail") != null && find(home, "Music") != null, 15000);
        LauncherHost.idle(500);
        hold(1000);
        LauncherHost.idle(500);
    }

    /** The view on the desktop pages or the dock whose item has this label, or null. */
    static View find(Home home, String label) {
        for (CellContainer page : home.binding.desktop._pages) {
            View v = find(page, label);
            if (v != null) return v;
        }
        return find(home.binding.dock, label);
    }

    static View find(CellContainer container, String label) {
        for (View v : container.getAllCells()) {
            if (v.getTag() instanceof Item && label.equals(((Item) v.getTag()).getLabelIT())) return v;
        }
        return null;
    }

    /** Window position of a cell's centre in a container. */
    static float[] cell(CellContainer c, int x, int y) {
        int[] loc = new int[2];
        c.getLocationInWindow(loc);
        return new float[]{loc[0] + (x + 0.5f) * c.getCellWidth(), loc[1] + (y + 0.5f) * c.getCellHeight()};
    }

    static float[] centre(View v) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        return new float[]{loc[0] + v.getWidth() / 2f, loc[1] + v.getHeight() / 2f};
    }

    static void touch(Home home, int action, float[] p) {
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, p[0], p[1], 0);
        home.dispatchTouchEvent(ev);
        ev.recycle();
    }

    /** Lets the main looper's clock run on by ms (delayed posts such as long-press checks fire). */
    static void hold(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Finger down on v and kept there past the long-press timeout. */
    static void longPress(Home home, View v) {
        longPress(home, centre(v));
    }

    /** Finger down at p and kept there past the long-press timeout (on the looper's clock and the wall clock). */
    static void longPress(Home home, float[] p) {
        touch(home, MotionEvent.ACTION_DOWN, p);
        hold(ViewConfiguration.getLongPressTimeout() + 200);
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Holding on an icon (outside edit mode) until the drag starts: long-press, then 3 long-press timeouts. */
    static void pickUp(Home home, View v) {
        longPress(home, v);
        hold(3L * ViewConfiguration.getLongPressTimeout() + 200);
    }

    /** Swipes from one window point to another over ms. */
    static void swipe(Home home, float[] from, float[] to, long ms) {
        touch(home, MotionEvent.ACTION_DOWN, from);
        for (int i = 1; i <= 5; i++) {
            hold(ms / 5);
            touch(home, MotionEvent.ACTION_MOVE, new float[]{from[0] + (to[0] - from[0]) * i / 5, from[1] + (to[1] - from[1]) * i / 5});
        }
        touch(home, MotionEvent.ACTION_UP, to);
        LauncherHost.idle(800);
    }

    /** Taps the row of the open long-press popup whose label is text; false if there is none. */
    static boolean popupRow(String text) {
        LauncherHost.idle(500);
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) return false;
        androidx.recyclerview.widget.RecyclerView rc = popup.getContentView().findViewById(com.braletor.os.launcher.R.id.rcView);
        for (int i = 0; i < rc.getChildCount(); i++) {
            View row = rc.getChildAt(i);
            android.widget.TextView label = row.findViewById(com.braletor.os.launcher.R.id.tvLabel);
            if (label != null && text.contentEquals(label.getText())) {
                row.performClick();
                LauncherHost.idle(500);
                return true;
            }
        }
        return false;
    }

    /** Moves the finger in steps from one point to another (still down). */
    static void moveTo(Home home, float[] from, float[] p) {
        for (int i = 1; i <= 4; i++) {
            touch(home, MotionEvent.ACTION_MOVE, new float[]{from[0] + (p[0] - from[0]) * i / 4, from[1] + (p[1] - from[1]) * i / 4});
            hold(50);
        }
    }

    /** Moves the dragged item straight onto v's centre, rests there and lifts the finger. */
    static void dropOn(Home home, View v) {
        float[] p = centre(v);
        touch(home, MotionEvent.ACTION_MOVE, p);
        hold(100);
        touch(home, MotionEvent.ACTION_MOVE, new float[]{p[0] + 1, p[1] + 1});
        hold(100);
        touch(home, MotionEvent.ACTION_UP, p);
        LauncherHost.idle(800);
    }

    /** Long-press on v and lift: the item's popup opens. */
    static void popup(Home home, View v) {
        longPress(home, v);
        touch(home, MotionEvent.ACTION_UP, centre(v));
        LauncherHost.idle(500);
    }

    /** Taps the view with this id in the latest dialog. */
    static void dialogButton(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        LauncherHost.idle(800);
    }

    /** Moves the finger in steps to p and lifts it there. */
    static void dropAt(Home home, float[] from, float[] p) {
        moveTo(home, from, p);
        touch(home, MotionEvent.ACTION_UP, p);
        LauncherHost.idle(600);
    }
}
