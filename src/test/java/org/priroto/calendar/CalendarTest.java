/*
 * Three Robolectric tests of the bundled calendar. The first waits for the application's start-up
 * work to set its dummy alarm, starts the application again, and checks that the one alarm is
 * unchanged. The second opens EventsDatabase through Room and saves, replaces, reads and deletes a
 * Widget row by widget id. The third taps the home icon, brings up the activity it starts, and
 * draws MonthView onto a Canvas that records each text and circle in drawing order.
 */
package org.priroto.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.room.Room;

import com.teldetix.ios.launcher.HomeIcons;
import com.teldetix.ios.launcher.LauncherHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.calendar.activities.SplashActivityXCalendar;
import org.priroto.calendar.databases.EventsDatabase;
import org.priroto.calendar.databases.EventsDatabase_Impl;
import org.priroto.calendar.extensions.ContextKt;
import org.priroto.calendar.interfaces.WidgetsDao;
import org.priroto.calendar.models.Widget;
import org.priroto.calendar.views.MonthView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The bundled calendar: its start-up work, its Room database, its home icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarTest {
    @Test
    public void applicationStartRunsTheStartupWorkOnceAndASecondStartFindsTheAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Fails unless ContextKt.hasDummyAlarm(app) turns true before LauncherHost.waitFor gives
        // up at its 5_000 limit.
        assertTrue("the start-up work set no alarm", LauncherHost.waitFor(() -> ContextKt.hasDummyAlarm(app), 5_000));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // This trigger time is the baseline that the second start must leave unchanged.
        long trigger = shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs();

        // The clock moves on, so work run again would set the alarm later.
        LauncherHost.idle(100);
        // Calling onCreate on the same Application stands in for a second start, while the first
        // alarm is still in the shadow AlarmManager.
        app.onCreate();
        LauncherHost.idle(500);

        // The second start saw the alarm and did not run the work again (it would set a later one).
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // The count alone could hide a rerun, because an alarm set again with a matching
        // PendingIntent replaces the old one; the unchanged trigger time cannot.
        assertEquals(trigger, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void eventsDatabaseOpensThroughRoomAndStoresAWidget() throws Exception {
        // Room rejects DAO calls on the main thread unless allowMainThreadQueries is set, and this
        // test calls the DAO on that thread.
        EventsDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), EventsDatabase.class, "events.db")
                .allowMainThreadQueries().build();
        assertTrue(db instanceof EventsDatabase_Impl);
        WidgetsDao widgets = db.WidgetsDao();
        // An id with no row gives null rather than throwing.
        assertNull(widgets.getWidgetWithWidgetId(7));

        // The asserts below read the third and fourth arguments back as the period and the header.
        widgets.insertOrUpdate(new Widget(null, 7, 2, true));
        // One row per widget id: the second save replaces the first.
        widgets.insertOrUpdate(new Widget(null, 7, 3, false));

        Widget stored = widgets.getWidgetWithWidgetId(7);
        assertNotNull(stored);
        assertEquals(3, stored.getPeriod());
        assertFalse(stored.getHeader());
        // One row left shows the second save replaced the first instead of adding another.
        assertEquals(1, widgets.getWidgets().size());
        widgets.deleteWidgetId(7);
        assertTrue(widgets.getWidgets().isEmpty());
        db.close();
    }

    @Test
    public void homeIconOpensTheCalendarOnThisMonthWithTodayMarked() throws Exception {
        // bootAndTap gives the Intent that the tap started, and its component must be the splash
        // activity.
        Intent started = HomeIcons.bootAndTap("Calendar");
        assertEquals(SplashActivityXCalendar.class.getName(), started.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its views exist.
        SplashActivityXCalendar calendar = Robolectric.buildActivity(SplashActivityXCalendar.class, started).setup().get();
        assertEquals(View.GONE, calendar.findViewById(R.id.llSplash).getVisibility());

        MonthView month = calendar.findViewById(R.id.month_view);
        // Gives the view fixed bounds of 700 by 900 so it has an area to draw into.
        month.layout(0, 0, 700, 900);
        List<String> drawn = new ArrayList<>();
        // Only text and circles are recorded, in the order drawn; other drawing calls go to the
        // plain Canvas.
        month.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("(circle)");
            }
        });

        Calendar today = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(today.getTime()), drawn.get(0));
        // Today's number is the one drawn on the circle, and only one circle is drawn.
        int circle = drawn.indexOf("(circle)");
        // The day number is the first text drawn after the circle.
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), drawn.get(circle + 1));
        // The first and last positions match only when exactly one circle was drawn.
        assertEquals(circle, drawn.lastIndexOf("(circle)"));
        // The last text drawn must be the month's last day, for example 30 in a 30-day month or 29
        // in a leap-year February.
        assertEquals(String.valueOf(today.getActualMaximum(Calendar.DAY_OF_MONTH)), drawn.get(drawn.size() - 1));
    }
}
