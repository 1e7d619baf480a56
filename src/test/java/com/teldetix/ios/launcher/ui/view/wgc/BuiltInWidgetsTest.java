/*
 * Drives the desktop's built-in widgets through Home under Robolectric. The tests add widgets with
 * MediaSteps and feed in system input: a sticky battery broadcast, and activity results that carry
 * picked photos or cities. They then check what the widgets show, which activities they start, and
 * what is stored in DatabaseManager, AppSettings or the files directory. setUp starts
 * ServiceStandIn and publishes its base as the launcher.service.base property before Home is
 * created. tearDown resets the process first, then clears the property and stops the service. The
 * photo and clock tests both use editFromPopup to reach a widget's edit screen through its
 * long-press popup.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import static com.teldetix.ios.launcher.LauncherHost.idle;
import static com.teldetix.ios.launcher.LauncherHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braletor.os.launcher.R;
import com.services.stand.ServiceStandIn;
import com.teldetix.ios.launcher.MediaSteps;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.PhotoViewActivity;
import com.teldetix.ios.launcher.ui.activity.ios.WallpapersActivity;
import com.teldetix.ios.launcher.ui.activity.wgc.EditWgcClockActivity;
import com.teldetix.ios.launcher.ui.activity.wgc.EditWgcClockPickCityActivity;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

import com.teldetix.ios.launcher.LauncherHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/** The built-in widgets on the desktop: battery, calendar, photos (choose, view, set, download) and clocks (change cities). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuiltInWidgetsTest {
    /**
     * Records the requests it receives; the photos test reads them through requests().
     */
    private final ServiceStandIn services = new ServiceStandIn();
    private Home home;

    @Before
    public void setUp() throws Exception {
        // The property is set before MediaSteps.home() builds Home, so the catalogue request in
        // the photos test goes to this base.
        System.setProperty("launcher.service.base", services.start());
        home = MediaSteps.home();
    }

    @After
    public void tearDown() {
        // The process reset comes before the property is cleared and the service stopped.
        LauncherHost.freshProcess();
        System.clearProperty("launcher.service.base");
        services.stop();
    }

    /**
     * Returns the first descendant of the given class that MediaSteps.find reports; cls.cast(null)
     * is null, so a missing view gives null.
     */
    private static <T extends View> T inner(View widget, Class<T> cls) {
        return cls.cast(MediaSteps.find(widget, cls::isInstance));
    }

    /** The content of the item popup PopupManager has open, or null. */
    private static View popup() {
        // Reads PopupManager's private static popupWindow by reflection; when no window is set or
        // it is not showing, the result is null.
        PopupWindow window = ReflectionHelpers.getStaticField(PopupManager.class, "popupWindow");
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    /** Long-presses the widget and taps "Edit widget" in its popup. */
    private void editFromPopup(View widget) {
        int[] at = new int[2];
        widget.getLocationInWindow(at);
        float x = at[0] + widget.getWidth() / 2f, y = at[1] + widget.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // Advances the main looper by twice the long-press timeout plus 100 ms (900 ms for a 400
        // ms timeout), so the pending long-press callback runs before the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L + 100));
        home.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        String edit = home.getString(R.string.popup_item_title_edit_widget);
        // Waits for the popup to list the "Edit widget" entry, then clicks it below.
        assertTrue(waitFor(() -> MediaSteps.text(popup(), edit) != null, 5000));
        View row = MediaSteps.text(popup(), edit);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        idle(500);
    }

    @Test
    public void batteryWidgetShowsTheLevelAndOpensBatterySaver() {
        View widget = MediaSteps.addWidget(home, Constant.WGCTYPE.Battery22);
        // A sticky ACTION_BATTERY_CHANGED with level 37 of scale 100 is expected to show as "37%".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertTrue(waitFor(() -> MediaSteps.text(widget, "37%") != null, 3000));
        inner(widget, WGCBattery.class).performClick();
        // A tap on the battery view must start the battery saver settings action.
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void calendarWidgetsAreStoredWithTheirSpans() {
        // The loop runs once for each calendar size; every size is expected to contain a
        // WGCCalendar22 view.
        for (Constant.WGCTYPE type : new Constant.WGCTYPE[]{Constant.WGCTYPE.Calendar22, Constant.WGCTYPE.Calendar42, Constant.WGCTYPE.Calendar44}) {
            Item item = (Item) MediaSteps.addWidget(home, type).getTag();
            assertNotNull(inner(MediaSteps.itemView(home.getWindow().getDecorView(), i -> i == item), WGCCalendar22.class));
            Item stored = DatabaseManager.get().getItem(item.getId());
            // The stored item keeps the WGCTYPE ordinal as its widget value and the type's spans
            // as its own.
            assertEquals(type.ordinal(), stored.getWidgetValue());
            assertEquals(type.getSpanX() + "x" + type.getSpanY(), stored.getSpanX() + "x" + stored.getSpanY());
        }
    }

    /**
     * Writes a 64×64 PNG filled with one colour into the cache directory and returns its file Uri,
     * to be used as a picked photo.
     */
    private Uri photo(String name, int colour) throws Exception {
        File file = new File(home.getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void photosWidgetShowsChosenPhotosAndOpensTheViewer() throws Exception {
        View widget = MediaSteps.addWidget(home, Constant.WGCTYPE.Photo22);
        Item item = (Item) widget.getTag();
        // with no photos of its own the widget shows a catalogue wallpaper
        assertTrue(waitFor(() -> services.requests().stream().anyMatch(r -> r.contains("/wallpapers/image/")), 8000));

        editFromPopup(widget);
        // The edit action starts a picker for a result; it is answered with two ClipData items,
        // red first and then blue.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        Uri red = photo("red", Color.RED), blue = photo("blue", Color.BLUE);
        picked.setClipData(new ClipData("photos", new String[]{"image/png"}, new ClipData.Item(red)));
        picked.getClipData().addItem(new ClipData.Item(blue));
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, picked);
        // Copies land in wgc/photo/<item id>/ as 0.jpg and 1.jpg, numbered in pick order.
        File folder = new File(home.getFilesDir(), "wgc/photo/" + item.getId());
        assertTrue(waitFor(() -> new File(folder, "0.jpg").exists() && new File(folder, "1.jpg").exists(), 8000));

        // the widget is rebuilt with one of its photos; a tap opens it in the viewer
        View rebuilt = MediaSteps.itemView(home.getWindow().getDecorView(), i -> i.getId() == item.getId());
        idle(1000);
        rebuilt.findViewById(R.id.ivPhoto).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        // The viewer receives, in its "url" extra, a path inside that item's photo folder.
        assertTrue(view.getStringExtra("url").startsWith(folder.getPath()));

        // choosing fewer photos later leaves none of the earlier ones
        editFromPopup(rebuilt);
        // The second pick sends one Uri by setData without ClipData; afterwards the folder must
        // hold only 0.jpg.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(blue));
        assertTrue(waitFor(() -> Arrays.equals(new String[]{"0.jpg"}, folder.list()), 8000));
    }

    @Test
    public void photoViewerSetsAsWallpaperAndDownloads() {
        // The image URL points under the service base, so the viewer loads it from the local
        // service.
        String url = System.getProperty("launcher.service.base") + "/api.wallpaper-service.example/launcher/wallpapers/image/1001/adapted_320x470.png";
        PhotoViewActivity viewer = MediaSteps.start(PhotoViewActivity.class, new Intent(home, PhotoViewActivity.class).putExtra("url", url));
        viewer.findViewById(R.id.ivSet).performClick();
        WallpapersActivity wallpapers = MediaSteps.next(viewer, WallpapersActivity.class);
        // The main looper is advanced 1100 ms before waiting up to 5 s for the confirm view to
        // become visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(waitFor(() -> wallpapers.findViewById(R.id.wDialogConfirm).getVisibility() == View.VISIBLE, 5000));

        viewer.findViewById(R.id.ivDownload).performClick();
        DownloadManager dm = (DownloadManager) viewer.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The download tap must queue exactly one DownloadManager request, and that request's URI
        // must be the viewer's url.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0) != null ? shadowOf(dm).getRequest(0) : shadowOf(dm).getRequest(1);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
    }

    @Test
    public void clockWidgetCitiesAreChanged() {
        View city = MediaSteps.addWidget(home, Constant.WGCTYPE.ClockCity22);
        Item cityItem = (Item) city.getTag();
        // A new single-city clock shows the default city, whose short name is "CUP".
        assertEquals("CUP", inner(city, WGCClockCity22.class).clockDrawable.getCityName());

        editFromPopup(city);
        EditWgcClockActivity edit = MediaSteps.next(home, EditWgcClockActivity.class);
        edit.findViewById(R.id.tvFullName).performClick();
        EditWgcClockPickCityActivity pick = MediaSteps.next(edit, EditWgcClockPickCityActivity.class);
        ((TextView) pick.findViewById(R.id.etSearch)).setText("berl");
        RecyclerView cities = pick.findViewById(R.id.rcView);
        assertTrue(waitFor(() -> cities.getAdapter().getItemCount() == 1, 3000));
        MediaSteps.row(cities, 0).performClick();
        // The pick is stored at once in AppSettings under the widget's id, as a string that starts
        // with "Berlin__DE__Europe/Berlin".
        assertTrue(AppSettings.get().wgcClockCity(cityItem.getId()).startsWith("Berlin__DE__Europe/Berlin"));
        // Hands the picker's result back to the edit screen, which must then show "Berlin - DE".
        shadowOf(edit).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), null);
        assertEquals("Berlin - DE", ((TextView) edit.findViewById(R.id.tvFullName)).getText().toString());
        // Tapping flAll finishes the edit screen; its result is forwarded to Home, which rebuilds
        // the widget showing "BER".
        edit.findViewById(R.id.flAll).performClick();
        assertTrue(edit.isFinishing());
        shadowOf(home).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle(500);
        View rebuilt = MediaSteps.itemView(home.getWindow().getDecorView(), i -> i.getId() == cityItem.getId());
        assertEquals("BER", inner(rebuilt, WGCClockCity22.class).clockDrawable.getCityName());

        // the four-city clock: its second row is changed, the others keep their defaults
        View world = MediaSteps.addWidget(home, Constant.WGCTYPE.ClockWorld42);
        Item worldItem = (Item) world.getTag();
        editFromPopup(world);
        EditWgcClockActivity editWorld = MediaSteps.next(home, EditWgcClockActivity.class);
        // Row 1 is the second city slot, which matches index 1 in wgcClockCity(id, 1).
        MediaSteps.row(editWorld.findViewById(R.id.rcView), 1).performClick();
        EditWgcClockPickCityActivity pickWorld = MediaSteps.next(editWorld, EditWgcClockPickCityActivity.class);
        ((TextView) pickWorld.findViewById(R.id.etSearch)).setText("bang");
        RecyclerView list = pickWorld.findViewById(R.id.rcView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 3000));
        MediaSteps.row(list, 0).performClick();
        assertTrue(AppSettings.get().wgcClockCity(worldItem.getId(), 1).startsWith("Bangkok__TH__Asia/Bangkok"));
        // Slot 0 is untouched and still holds the default Cupertino entry.
        assertTrue(AppSettings.get().wgcClockCity(worldItem.getId(), 0).startsWith("Cupertino"));
    }
}
