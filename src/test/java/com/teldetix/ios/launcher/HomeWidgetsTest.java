/*
 * Checks the launcher's widget support by driving Home and the widget picker under Robolectric. It
 * covers binding and placing a system widget from an installed provider, resizing it, cancelling a
 * bind, the built-in battery, photo and clock widgets, replacing one widget with another, and
 * adding to the Today side view. Each test boots Home, enters edit mode and taps Add, then follows
 * the started picker by building it with Robolectric; choosing a group and a preview and tapping
 * Add hands control back to Home. System screens are answered by feeding results for Home's
 * started-for-result intents. Outcomes are read back from the database and matched to views in the
 * desktop pages and the side view's grid.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braletor.os.launcher.R;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.model.PopupItem;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.PickWidgetActivity;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.ui.view.widget.WidgetContainer;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Constant.WGCTYPE;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 6 of the home screen: widgets. A system widget (bind, place), the built-in ones (battery,
 * clocks), replacing a widget, and widgets in the Today view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWidgetsTest {
    /**
     * Provider component of the test widget; the bind request's provider extra and the stored
     * item's intent are compared with it.
     */
    static final ComponentName NOW_PLAYING = new ComponentName("com.example.music", "com.example.music.NowPlayingWidget");

    /**
     * Runs once before the first test of the class.
     */
    @BeforeClass
    public static void freshProcess() {
        LauncherReset.reset();
    }

    /**
     * Runs after every test, passed or failed.
     */
    @After
    public void tearDown() {
        LauncherReset.afterTest();
    }

    /**
     * Boots the device and starts Home, then waits up to 10 seconds for the Mail item, so the
     * desktop is loaded before edit mode or the picker are used.
     */
    private static Home boot() {
        LauncherHost.bootDevice();
        Home home = LauncherHost.startHome().get();
        LauncherHost.waitFor(() -> HomeAppChangesTest.homeView(home, "Mail") != null, 10_000);
        return home;
    }

    /** Music offers a 2x2 "Now playing" widget with no configure screen. */
    static AppWidgetProviderInfo installNowPlayingWidget() {
        // The 2x2 target cell size is what the placement test later expects as the stored spanX
        // and spanY; providerInfo and its applicationInfo are filled so the provider has a label
        // and a package name.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = NOW_PLAYING;
        info.minWidth = 110;
        info.minHeight = 110;
        info.targetCellWidth = 2;
        info.targetCellHeight = 2;
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = NOW_PLAYING.getPackageName();
        info.providerInfo.name = NOW_PLAYING.getClassName();
        info.providerInfo.nonLocalizedLabel = "Now playing";
        info.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = NOW_PLAYING.getPackageName();
        // Registers the provider with the shadow AppWidgetManager; tests call this before boot, so
        // the provider is already installed when Home starts.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addInstalledProvider(info);
        return info;
    }

    /**
     * Runs the main looper's clock forward by millis so delayed posts fire, then idles another 200
     * ms through LauncherHost for the work those posts start.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        LauncherHost.idle(200);
    }

    /** The activity Home started last, built and shown as the system would. */
    private static <T extends Activity> T follow(Home home, Class<T> type) {
        // Fails unless Home's next started intent targets type; setup() then creates, starts and
        // resumes that activity from the same intent, and advance(1000) gives it time to slide in.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        advance(1000);
        return activity;
    }

    /** Edit mode's "+" opens the widget picker, which has loaded its list once it has slid in. */
    private static PickWidgetActivity openPicker(Home home) {
        // The Add button is looked up in the option view once edit mode is on; the picker counts
        // as loaded when its pb progress view is GONE, waited on for up to 5 seconds.
        home.enterEditMode();
        LauncherHost.idle(300);
        home.binding.itemOptionView.findViewById(R.id.editTvAdd).performClick();
        PickWidgetActivity picker = follow(home, PickWidgetActivity.class);
        LauncherHost.waitFor(() -> picker.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);
        return picker;
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates rows only after layout, so this waits up to 3 seconds for a holder
        // at position; if none appears, the next line throws a NullPointerException.
        LauncherHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 3_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a group (a header shortcut or a list row), swipes its previews to one and taps Add. */
    private static void add(PickWidgetActivity picker, View group, int preview) {
        // The tap opens the group's detail pager; setCurrentItem with smoothScroll false jumps
        // straight to the chosen preview, and each advance lets that step's posted work run.
        group.performClick();
        advance(800);
        ((androidx.viewpager.widget.ViewPager) picker.findViewById(R.id.vpDetail)).setCurrentItem(preview, false);
        picker.findViewById(R.id.llAdd).performClick();
        advance(1000);
    }

    private static View header(PickWidgetActivity picker, int id) {
        // Row 0 of the picker list is the header; the built-in shortcuts such as battery, photos
        // and clock are found inside it by id.
        return row(picker.findViewById(R.id.rcView), 0).findViewById(id);
    }

    /**
     * Keeps the items of the given type in the order getAllItems returns them; the false argument
     * is passed through unchanged.
     */
    static List<Item> stored(Constant.ItemType type) {
        List<Item> found = new ArrayList<>();
        for (Item item : DatabaseManager.get().getAllItems(false)) {
            if (item.getType() == type) found.add(item);
        }
        return found;
    }

    private static View viewOf(Home home, Item item) {
        // Searches every desktop page, plus the side view's ccS grid once its binding exists. A
        // WidgetContainer keeps its item in a private field read by reflection, while other views
        // carry the item as their tag. Items are matched by id, and null is returned when no view
        // holds the item.
        ArrayList<ViewGroup> grids = new ArrayList<>(home.binding.desktop._pages);
        if (home.binding.slideMenu.binding != null) grids.add(home.binding.slideMenu.binding.ccS);
        for (ViewGroup grid : grids) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View v = grid.getChildAt(i);
                Object tag = v instanceof WidgetContainer ? ReflectionHelpers.getField(v, "item") : v.getTag();
                if (tag instanceof Item && ((Item) tag).getId() == item.getId()) return v;
            }
        }
        return null;
    }

    /** The long-press popup of a widget, and a tap on one of its rows. */
    private static void popupRow(Home home, View widget, Item item, Constant.PopupItemType type) {
        // Opens the popup directly through PopupManager instead of a long-press, then waits up to
        // 3 seconds for the static popupWindow field to be set.
        PopupManager.popupItem(home, widget, item, Constant.PopupLocation.Home, false);
        LauncherHost.waitFor(() -> ReflectionHelpers.getStaticField(PopupManager.class, "popupWindow") != null, 3_000);
        android.widget.PopupWindow window = ReflectionHelpers.getStaticField(PopupManager.class, "popupWindow");
        RecyclerView list = window.getContentView().findViewById(R.id.rcView);
        // Reads the adapter's private list to find the row's position. The last entry of the given
        // type wins; if none matches, at stays -1 and row waits out its 3 seconds and then fails.
        List<PopupItem> items = ReflectionHelpers.getField(list.getAdapter(), "list");
        int at = -1;
        for (int i = 0; i < items.size(); i++) if (items.get(i).getType() == type) at = i;
        row(list, at).performClick();
        LauncherHost.idle(300);
    }

    @Test
    public void systemWidgetIsBoundAfterTheUserAllowsItAndPlaced() {
        // The provider is installed before boot; row 1 of the picker list, after the built-in
        // header in row 0, is taken as its group.
        installNowPlayingWidget();
        Home home = boot();
        PickWidgetActivity picker = openPicker(home);

        add(picker, row(picker.findViewById(R.id.rcView), 1), 0);

        // Adding a system widget must start the bind request for a result, carrying the provider
        // and the widget id Home allocated.
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, ask.getAction());
        assertEquals(NOW_PLAYING, ask.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));
        int id = ask.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // The user allows it: the system binds the id and answers Home.
        shadowOf(AppWidgetManager.getInstance(home)).bindAppWidgetId(id, NOW_PLAYING);
        // Home gets RESULT_OK with the same id. It must then store exactly one widget item with
        // that id and provider, spanning 2x2 on the desktop, and show a view for it.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        LauncherHost.idle(500);

        List<Item> widgets = stored(Constant.ItemType.WIDGET);
        assertEquals(1, widgets.size());
        Item widget = widgets.get(0);
        assertEquals(id, widget.getWidgetValue());
        assertEquals(2, widget.getSpanX());
        assertEquals(2, widget.getSpanY());
        assertEquals(Constant.ItemLocation.Desktop, widget.getLocation());
        assertEquals(NOW_PLAYING, widget.getIntent().getComponent());
        assertNotNull(viewOf(home, widget));
    }

    /** The system widget placed through the picker and the bind dialog the user allows. */
    private static Item placeNowPlaying(Home home) {
        // Repeats the placement test's steps without its checks and returns the single stored
        // widget item.
        PickWidgetActivity picker = openPicker(home);
        add(picker, row(picker.findViewById(R.id.rcView), 1), 0);
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        int id = ask.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        shadowOf(AppWidgetManager.getInstance(home)).bindAppWidgetId(id, NOW_PLAYING);
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        LauncherHost.idle(500);
        return stored(Constant.ItemType.WIDGET).get(0);
    }

    /**
     * A bare event with down and event time 0; x and y are in the widget's own coordinates because
     * it is dispatched straight to the widget, not through Home.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void resizingAWidgetStoresItsSpanAndTellsTheProviderASizeThatFits() {
        installNowPlayingWidget();
        Home home = boot();
        Item placed = placeNowPlaying(home);
        WidgetContainer widget = (WidgetContainer) viewOf(home, placed);

        // Resize mode is entered through the popup's Resize row.
        popupRow(home, widget, placed, Constant.PopupItemType.Resize);
        // Drag the right handle back into the widget's own first column.
        CellContainer grid = (CellContainer) widget.getParent();
        // targetX is the padding plus x cells plus half a cell. For example, padding 10, x 0 and a
        // cell width of 100 give 60, so the touch that starts 2 px inside the right edge is
        // dragged to the middle of a single column.
        int paddingLR = ReflectionHelpers.getField(widget, "paddingLR");
        float targetX = paddingLR + placed.getX() * grid.getCellWidth() + grid.getCellWidth() / 2f;
        widget.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, widget.getWidth() - 2, widget.getHeight() / 2f));
        widget.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, targetX, widget.getHeight() / 2f));
        widget.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, targetX, widget.getHeight() / 2f));
        LauncherHost.idle(500);

        // The stored span must shrink to 1x2. The maximum width and height sent to the provider
        // must be positive and, in dp, no larger than the content view's size in pixels divided by
        // density, with 1 dp of slack for rounding.
        Item stored = DatabaseManager.get().getItem(placed.getId());
        assertEquals(1, stored.getSpanX());
        assertEquals(2, stored.getSpanY());
        View content = widget.widgetContentView;
        float density = home.getResources().getDisplayMetrics().density;
        android.os.Bundle told = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()).getAppWidgetOptions(placed.getWidgetValue());
        assertTrue(told.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH) > 0);
        assertTrue(told.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH) <= content.getWidth() / density + 1);
        assertTrue(told.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) + " dp told, " + content.getHeight() / density + " dp shown",
                told.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) <= content.getHeight() / density + 1);
    }

    @Test
    public void cancelledBindPlacesNothing() {
        installNowPlayingWidget();
        Home home = boot();
        PickWidgetActivity picker = openPicker(home);
        add(picker, row(picker.findViewById(R.id.rcView), 1), 0);
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;

        // Answers the bind request with RESULT_CANCELED while still carrying the id; no widget
        // item may be stored afterwards.
        shadowOf(home).receiveResult(ask, Activity.RESULT_CANCELED,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ask.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)));
        LauncherHost.idle(500);

        assertTrue(stored(Constant.ItemType.WIDGET).isEmpty());
    }

    @Test
    public void builtInBatteryWidgetIsPlacedOnTheDesktop() {
        Home home = boot();
        PickWidgetActivity picker = openPicker(home);

        // The battery shortcut with preview 0 must store one WGC item whose widget value is
        // Battery22's ordinal, located on the desktop and shown, and must finish the picker.
        add(picker, header(picker, R.id.llBattery), 0);

        List<Item> wgcs = stored(Constant.ItemType.WGC);
        assertEquals(1, wgcs.size());
        assertEquals(WGCTYPE.Battery22.ordinal(), wgcs.get(0).getWidgetValue());
        assertEquals(Constant.ItemLocation.Desktop, wgcs.get(0).getLocation());
        assertNotNull(viewOf(home, wgcs.get(0)));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void photoWidgetAsksForPhotosAndKeepsThePicked() throws Exception {
        Home home = boot();
        PickWidgetActivity picker = openPicker(home);

        // Adding the photo widget stores its WGC item first and then starts a photo request for a
        // result, which is answered below.
        add(picker, header(picker, R.id.ivPhotos), 0);

        Item photos = stored(Constant.ItemType.WGC).get(0);
        assertEquals(WGCTYPE.Photo22.ordinal(), photos.getWidgetValue());
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        // A 30x20 cyan PNG written to the cache directory serves as the picked photo, returned
        // through a file Uri.
        java.io.File picked = new java.io.File(home.getCacheDir(), "beach.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.CYAN);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));

        // The launcher must keep the photo as files/wgc/photo/<item id>/0.jpg; the test polls for
        // up to 5 seconds for the file instead of checking only once.
        java.io.File kept = new java.io.File(home.getFilesDir(), "wgc/photo/" + photos.getId() + "/0.jpg");
        assertTrue(LauncherHost.waitFor(kept::exists, 5_000));
    }

    /** Records the widget ids the launcher hands back to the system. */
    @Implements(AppWidgetHost.class)
    public static class RecordingHost extends ShadowAppWidgetHost {
        /**
         * Static, so it keeps its entries across tests until cleared; the override records each id
         * instead of running the shadow's own handling.
         */
        static final List<Integer> deleted = new ArrayList<>();

        @Implementation
        protected void deleteAppWidgetId(int appWidgetId) {
            deleted.add(appWidgetId);
        }
    }

    @Test
    @Config(shadows = RecordingHost.class)
    public void replacingABuiltInWidgetPutsTheNewOneInItsCellAndReleasesNoSystemWidgetId() {
        // Cleared first, because the static list may still hold ids from earlier tests.
        RecordingHost.deleted.clear();
        Home home = boot();
        PickWidgetActivity picker = openPicker(home);
        add(picker, header(picker, R.id.llBattery), 0);
        Item battery = stored(Constant.ItemType.WGC).get(0);

        // The Replace Widget row starts a second picker; the clock shortcut's preview at index 3
        // is then added as the replacement.
        popupRow(home, viewOf(home, battery), battery, Constant.PopupItemType.ReplaceWidget);
        PickWidgetActivity replacePicker = follow(home, PickWidgetActivity.class);
        LauncherHost.waitFor(() -> replacePicker.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);
        add(replacePicker, header(replacePicker, R.id.llClock), 3);

        // Exactly one WGC item may remain: a ClockCurrent on the battery's page and cell. The
        // pending replaceItem must also be cleared.
        List<Item> wgcs = stored(Constant.ItemType.WGC);
        assertEquals(1, wgcs.size());
        Item clock = wgcs.get(0);
        assertEquals(WGCTYPE.ClockCurrent.ordinal(), clock.getWidgetValue());
        assertEquals(battery.getPage(), clock.getPage());
        assertEquals(battery.getX(), clock.getX());
        assertEquals(battery.getY(), clock.getY());
        assertNull(WidgetManager.get().replaceItem);
        // Battery22's value is its WGCTYPE ordinal, not an AppWidget id: releasing it would unbind
        // whatever system widget has that id.
        assertTrue(RecordingHost.deleted.toString(), RecordingHost.deleted.isEmpty());
    }

    @Test
    public void todayViewTakesWidgetsAddedWhileItIsOpen() {
        Home home = boot();
        // A 600 px horizontal drag of the desktop, then its release, must open the side view;
        // advance lets the slide finish before the visibility check.
        MotionManager.moveDesktopX(600);
        MotionManager.upCancelDesktopX(true, false);
        advance(800);
        assertEquals(View.VISIBLE, home.binding.slideMenu.getVisibility());

        // Edit is started from the side view rather than the desktop. The added battery widget
        // must then appear through getSM as the only item, located at SM with Battery22's value,
        // and shown in the ccS grid.
        home.binding.slideMenu.binding.tvEdit.performClick();
        LauncherHost.idle(300);
        home.binding.itemOptionView.findViewById(R.id.editTvAdd).performClick();
        PickWidgetActivity picker = follow(home, PickWidgetActivity.class);
        LauncherHost.waitFor(() -> picker.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);
        add(picker, header(picker, R.id.llBattery), 0);

        List<Item> inToday = DatabaseManager.get().getSM();
        assertEquals(1, inToday.size());
        assertEquals(WGCTYPE.Battery22.ordinal(), inToday.get(0).getWidgetValue());
        assertEquals(Constant.ItemLocation.SM, inToday.get(0).getLocation());
        assertNotNull(viewOf(home, inToday.get(0)));
    }
}
