package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.home.base.manager.BaseSettings;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.util.Constant;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Predicate;

/** Steps the media tests share: finding views a user would tap and following the activities they start. */
public final class MediaSteps {
    private MediaSteps() {}

    /** Boots the device, starts Home and waits until the desktop shows its seeded icons. */
    public static Home home() {
        LauncherHost.bootDevice();
        Home home = LauncherHost.startHome().get();
        LauncherHost.waitFor(() -> find(home.getWindow().getDecorView(), v -> v.getTag() instanceof Item) != null, 10_000);
        // An interstitial was just shown, so the ad gates in front of the screens pass at once
        // instead of waiting five seconds for an ad that the stand-in never fills.
        BaseSettings.get().lastTimeAdsFullscreen();
        return home;
    }

    public static View find(View v, Predicate<View> test) {
        if (v == null) return null;
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), test);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The shown TextView whose text contains the given text, or null. */
    public static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text));
    }

    /** Every text under the view, for failure messages. */
    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + (v.isShown() ? "" : "(hidden)") + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The item view whose item satisfies the test. */
    public static View itemView(View root, Predicate<Item> test) {
        return find(root, v -> v.getTag() instanceof Item && test.test((Item) v.getTag()));
    }

    /**
     * Taps the desktop icon of one of the launcher's own activities and returns the intent the system would
     * start: Home hands it to LauncherApps.startMainActivity, which Robolectric does not forward.
     */
    public static Intent tapIcon(Home home, Class<? extends Activity> activity) {
        View icon = itemView(home.getWindow().getDecorView(), i -> activity.getName().equals(i.getClassName()));
        assertNotNull("icon of " + activity.getSimpleName() + " on the desktop", icon);
        icon.performClick();
        LauncherHost.idle(300);
        return AppManager.get().findApp((Item) icon.getTag()).getIntent();
    }

    /** Places a built-in widget on the desktop as the widget picker's "Add" does, and returns its view. */
    public static View addWidget(Home home, Constant.WGCTYPE type) {
        Item item = Item.newWGCItem(type);
        int page = home.binding.desktop.addItemAutoDesktop(item, home.binding.desktop.getCurrentItem());
        assertTrue(type + " placed", page >= 0);
        home.binding.desktop.setCurrentItem(page);
        LauncherHost.idle(300);
        View view = itemView(home.getWindow().getDecorView(), i -> i == item);
        assertNotNull(type + " on the desktop", view);
        return view;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        LauncherHost.idle(300);
        return activity;
    }

    /** Starts the activity that `from` last asked for, checking it is of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        LauncherHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 8000);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** The page the pager shows (ViewPager keeps its neighbours laid out too). */
    public static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if ((int) ReflectionHelpers.getField(child.getLayoutParams(), "position") == pager.getCurrentItem()) return child;
        }
        throw new AssertionError("no page shown");
    }

    /** The laid-out row of a RecyclerView at the position (lays the list out first). */
    public static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder vh = holder(rv, position);
        return vh == null ? null : vh.itemView;
    }

    public static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 2000));
        return rv.findViewHolderForAdapterPosition(position);
    }
}
