/*
 * Tests the wallpaper screens against a local service whose wallpapers.json catalogue setUp
 * extends with 150 generated items, in a temporary copy of stubs/data. Each test starts from
 * WallpapersActivity, opened from its Home icon. The add-new sheet's shortcuts open
 * WallpaperListActivity or a photo picker, and their results are handed back with receiveResult.
 * The confirm panel then sets the chosen wallpaper. Outcomes are read from DatabaseManager rows,
 * AppSettings ids, files under filesDir/wallpaper and the bitmaps held by the WallpaperManager
 * shadow. tearDown resets the process, clears the service property and stops the service.
 */
package com.teldetix.ios.launcher.ui.activity.ios;

import static com.teldetix.ios.launcher.LauncherHost.idle;
import static com.teldetix.ios.launcher.LauncherHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletor.os.launcher.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.services.stand.ServiceStandIn;
import com.teldetix.ios.launcher.MediaSteps;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperDBItem;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.ios.wallpaper.WallpaperCustomActivity;
import com.teldetix.ios.launcher.ui.activity.ios.wallpaper.WallpaperListActivity;
import com.teldetix.ios.launcher.ui.adapter.ios.wallpaper.WallpaperListAdapter;
import com.teldetix.ios.launcher.util.AppSettings;

import com.teldetix.ios.launcher.LauncherHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/** Browse, add (photos, catalogue), set, re-apply, delete and customise wallpapers; a shared image set from the detail screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersTest {
    private ServiceStandIn services;
    private Home home;
    /**
     * Opened in setUp. All the helpers below act on this instance.
     */
    private WallpapersActivity wallpapers;

    /** The stand-in's data with a catalogue of 150 wallpapers, enough for the lists to page. */
    @Before
    public void setUp() throws Exception {
        // Every stub data file is copied into a new temp directory, so the catalogue can be
        // rewritten there and stubs/data itself is left as it was.
        Path data = Files.createTempDirectory("wallpaper-data");
        try (var files = Files.list(Paths.get("stubs", "data"))) {
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, data.resolve(f.getFileName()));
        }
        JsonObject catalogue = JsonParser.parseString(Files.readString(data.resolve("wallpapers.json"))).getAsJsonObject();
        JsonArray items = new JsonArray();
        // Generated ids run from 2000 to 2149. category_id cycles 1, 2, 3, so id 2000 is in
        // category 1. downloads fall from 1000 to 851, and only i 0 to 3 are featured.
        for (int i = 0; i < 150; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", 2000 + i);
            item.addProperty("author", "author " + i);
            item.addProperty("license", "CC0");
            item.addProperty("category_id", 1 + i % 3);
            item.addProperty("downloads", 1000 - i);
            item.addProperty("featured", i < 4);
            items.add(item);
        }
        // JsonObject.add replaces any items array the catalogue already had with the generated
        // one.
        catalogue.add("items", items);
        Files.writeString(data.resolve("wallpapers.json"), catalogue.toString());
        services = new ServiceStandIn(data);
        System.setProperty("launcher.service.base", services.start());
        home = MediaSteps.home();
        // The service property is set before both Home and the wallpaper screen start.
        wallpapers = MediaSteps.start(WallpapersActivity.class, MediaSteps.tapIcon(home, WallpapersActivity.class));
    }

    @After
    public void tearDown() {
        LauncherHost.freshProcess();
        System.clearProperty("launcher.service.base");
        services.stop();
    }

    private View sheetRow(int position) {
        // These are the rows of the add-new sheet's list. The tests use row 0 for the shortcut
        // strip and row 1 for a category strip.
        RecyclerView rv = wallpapers.findViewById(R.id.wAddNew).findViewById(R.id.rcView);
        assertTrue(waitFor(() -> MediaSteps.row(rv, position) != null, 5000));
        return MediaSteps.row(rv, position);
    }

    /** Opens the add-new sheet and taps one of its shortcuts: 0 photos, 1 Apple, 2 popular, 3 new, 4 random. */
    private void tapShortcut(int index) {
        wallpapers.findViewById(R.id.tvAddNew).performClick();
        idle(500);
        // The shortcut strip is the first nested RecyclerView found inside sheet row 0.
        RecyclerView shortcuts = (RecyclerView) MediaSteps.find(sheetRow(0), v -> v instanceof RecyclerView);
        MediaSteps.row(shortcuts, index).performClick();
        idle(300);
    }

    /** Wallpapers in the list, not counting the ad rows between them. */
    private static int loaded(WallpaperListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rcView);
        // Reads the adapter's list field directly and leaves out the entries flagged isAds.
        return (int) ((WallpaperListAdapter) rv.getAdapter()).list.stream().filter(i -> !i.isAds).count();
    }

    private boolean asked(String path) {
        // True if any logged request contains the given text anywhere, in its path or its query.
        return services.requests().stream().anyMatch(r -> r.contains(path));
    }

    @Test
    public void catalogueListsLoadAndPage() {
        // For shortcuts 2, 3 and 4 in turn, this gives the endpoint and the query text its second
        // page must carry. For example, popular.php must be asked again with offset=60 after a
        // first page of 60.
        String[][] pagedBy = {{"popular.php", "offset=60"}, {"new.php", "last_published_id=20"}, {"random.php", "shuffle_key="}};
        for (int shortcut = 2; shortcut <= 4; shortcut++) {
            tapShortcut(shortcut);
            WallpaperListActivity list = MediaSteps.next(wallpapers, WallpaperListActivity.class);
            assertTrue(waitFor(() -> loaded(list) >= 60, 8000));
            RecyclerView rv = list.findViewById(R.id.rcView);
            // Scrolls to the last row and then fetches it so that row is laid out. The following
            // wait expects at least 120 items, which is a second page.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            MediaSteps.row(rv, rv.getAdapter().getItemCount() - 1);
            String[] page = pagedBy[shortcut - 2];
            assertTrue(page[0], waitFor(() -> loaded(list) >= 120, 8000));
            assertTrue(page[0], services.requests().stream().anyMatch(r -> r.contains(page[0]) && r.contains(page[1])));
            // Closes the list and clicks the sheet container before the next tapShortcut opens the
            // sheet again.
            list.finish();
            wallpapers.findViewById(R.id.wAddNew).performClick();
        }
        // the featured (Apple) list: one page
        tapShortcut(1);
        WallpaperListActivity apple = MediaSteps.next(wallpapers, WallpaperListActivity.class);
        // Only the four featured items are expected, and a request to apple.php must have been
        // made.
        assertTrue(waitFor(() -> loaded(apple) == 4 && asked("apple.php"), 8000));
        apple.finish();
        // a category strip of the sheet: its title opens the category's list
        assertTrue(waitFor(() -> MediaSteps.text(sheetRow(1), "Nature") != null, 5000));
        sheetRow(1).findViewById(R.id.llHeader).performClick();
        WallpaperListActivity nature = MediaSteps.next(wallpapers, WallpaperListActivity.class);
        // Category 1, shown in the sheet as Nature, holds 50 of the 150 items, because i % 3 == 0
        // for 50 values of i. Its list must ask popular.php with category_id=1.
        assertTrue(loaded(nature) + "", waitFor(() -> loaded(nature) == 50 && asked("popular.php?") && asked("category_id=1"), 8000));
    }

    /** Taps Set in the confirm sheet with the given screens checked, and waits for the saved row. */
    private WallpaperDBItem confirm(boolean home, boolean lock, boolean newRow) {
        // With newRow, the wait ends once the row count grows past this value. The method returns
        // the last row in the list, or null if there are none.
        int rowsBefore = newRow ? DatabaseManager.get().wallpaperGetAll().size() : -1;
        View dialog = wallpapers.findViewById(R.id.wDialogConfirm);
        assertTrue(waitFor(() -> dialog.getVisibility() == View.VISIBLE, 5000));
        // Extra settle time after the panel becomes visible, before its boxes are set.
        idle(800);
        ((CheckBox) dialog.findViewById(R.id.cbHome)).setChecked(home);
        ((CheckBox) dialog.findViewById(R.id.cbLS)).setChecked(lock);
        dialog.findViewById(R.id.tvSet).performClick();
        assertTrue(waitFor(() -> DatabaseManager.get().wallpaperGetAll().size() > rowsBefore
                || rowsBefore < 0 && wallpapers.findViewById(R.id.flLoading).getVisibility() == View.GONE, 15_000));
        idle(1000);
        List<WallpaperDBItem> all = DatabaseManager.get().wallpaperGetAll();
        // The newest row is taken to be the last one in the list.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static Bitmap systemWallpaper(int which) {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(which);
    }

    @Test
    public void pickedCatalogueWallpaperDownloadsAndIsSetOnHomeAndLock() {
        tapShortcut(2);
        WallpaperListActivity list = MediaSteps.next(wallpapers, WallpaperListActivity.class);
        assertTrue(waitFor(() -> loaded(list) >= 60, 8000));
        MediaSteps.row(list.findViewById(R.id.rcView), 0).performClick();
        assertTrue(list.isFinishing());
        // Hands the list's result back to the wallpaper screen, which then brings up the confirm
        // panel that confirm() waits for.
        shadowOf(wallpapers).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        WallpaperDBItem saved = confirm(true, true, true);
        // Row 0 of the popular list is the generated id 2000, so a request for its adapted image
        // must have been made.
        assertTrue(asked("/wallpapers/image/2000/adapted_"));
        assertEquals(saved.getId(), AppSettings.get().wallpaperCurrent());
        // The image is stored twice: under the saved row's id, and as the current
        // wallpaper/home.jpg.
        assertTrue(new File(wallpapers.getFilesDir(), "wallpaper/" + saved.getId() + "/home.jpg").exists());
        assertTrue(new File(wallpapers.getFilesDir(), "wallpaper/home.jpg").exists());
        Bitmap homeBitmap = systemWallpaper(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(homeBitmap);
        assertNotNull(systemWallpaper(WallpaperManager.FLAG_LOCK));
        // wallpaperOSId must have changed from Integer.MIN_VALUE once the system wallpaper is set.
        assertTrue(AppSettings.get().wallpaperOSId() != Integer.MIN_VALUE);
        assertEquals(wallpapers.getString(R.string.wallpaper_header_current), ((TextView) wallpapers.findViewById(R.id.tvHeader)).getText().toString());
    }

    private Uri photo(String name, int colour) throws Exception {
        File file = new File(wallpapers.getCacheDir(), name + ".png");
        // A 108x192 PNG filled with one colour. Any pixel reads back as that colour, and the tests
        // sample it at (50, 50) or (10, 10).
        Bitmap bitmap = Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private void addPhoto(Uri uri) {
        tapShortcut(0);
        // Shortcut 0 starts an activity for result. Its intent is answered with RESULT_OK and the
        // photo's uri as the data.
        Intent picker = shadowOf(wallpapers).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        shadowOf(wallpapers).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void photosAreAddedThenReappliedAndDeleted() throws Exception {
        addPhoto(photo("red", Color.RED));
        WallpaperDBItem red = confirm(true, false, true);
        addPhoto(photo("blue", Color.BLUE));
        WallpaperDBItem blue = confirm(true, false, true);
        assertEquals(blue.getId(), AppSettings.get().wallpaperCurrent());
        assertEquals(Color.BLUE, systemWallpaper(WallpaperManager.FLAG_SYSTEM).getPixel(50, 50));
        // Only home was checked, so the lock screen has no bitmap.
        assertEquals(null, systemWallpaper(WallpaperManager.FLAG_LOCK));

        // page to the red one: its header offers "Set as"; set it on the lock screen only
        ViewPager pager = wallpapers.findViewById(R.id.vpDemo);
        // Red was added first, so its page sits one before blue, which is the current one.
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        idle(300);
        TextView header = wallpapers.findViewById(R.id.tvHeader);
        assertEquals(wallpapers.getString(R.string.wallpaper_header_set_as), header.getText().toString());
        header.performClick();
        // newRow is false here because re-applying a saved wallpaper is not expected to add a row.
        confirm(false, true, false);
        // The current id moves to red even though only the lock screen was set, and the home
        // bitmap stays blue.
        assertEquals(red.getId(), AppSettings.get().wallpaperCurrent());
        assertNotNull(systemWallpaper(WallpaperManager.FLAG_LOCK));
        assertEquals(Color.BLUE, systemWallpaper(WallpaperManager.FLAG_SYSTEM).getPixel(50, 50));

        // delete the blue one from its page
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        idle(300);
        // Delete asks for confirmation in a dialog, and tvPositive confirms it.
        MediaSteps.currentPage(pager).findViewById(R.id.tvDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvPositive).performClick();
        // Both blue's row and its folder filesDir/wallpaper/<id> must disappear, while red's row
        // stays.
        assertTrue(waitFor(() -> DatabaseManager.get().wallpaperGetAll().stream().noneMatch(w -> w.getId() == blue.getId())
                && !new File(wallpapers.getFilesDir(), "wallpaper/" + blue.getId()).exists(), 5000));
        assertTrue(DatabaseManager.get().wallpaperGetAll().stream().anyMatch(w -> w.getId() == red.getId()));
    }

    @Test
    public void lockScreenOfASavedWallpaperIsCustomised() throws Exception {
        addPhoto(photo("green", Color.GREEN));
        WallpaperDBItem green = confirm(true, true, true);
        MediaSteps.currentPage(wallpapers.findViewById(R.id.vpDemo)).findViewById(R.id.tvCustomLS).performClick();
        WallpaperCustomActivity custom = MediaSteps.next(wallpapers, WallpaperCustomActivity.class);
        // ivColor picks a lock-screen style. After Done, the saved row's lsStyle reads 2.
        custom.findViewById(R.id.ivColor).performClick();
        idle(300);
        custom.findViewById(R.id.tvDone).performClick();
        assertTrue(custom.isFinishing());
        assertEquals(2, DatabaseManager.get().wallpaperGetAll().stream().filter(w -> w.getId() == green.getId()).findFirst().get().getLsStyle());
        shadowOf(wallpapers).receiveResult(custom.getIntent(), shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
        idle(500);
        // the edited wallpaper must be set again to reach the lock screen
        assertEquals(-1, AppSettings.get().wallpaperCurrent());
        assertEquals(wallpapers.getString(R.string.wallpaper_header_set_as), ((TextView) wallpapers.findViewById(R.id.tvHeader)).getText().toString());

        // the toolbar's back leaves the wallpaper screen
        wallpapers.findViewById(R.id.actionbar).findViewById(R.id.llBack).performClick();
        assertTrue(wallpapers.isFinishing());
    }

    @Test
    public void sharedImageIsSetOnBothScreens() throws Exception {
        Uri shared = photo("shared", Color.MAGENTA);
        int rows = DatabaseManager.get().wallpaperGetAll().size();
        WallpapersDetailActivity detail = MediaSteps.start(WallpapersDetailActivity.class,
                new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(shared, "image/png"));
        // The Set click is repeated on each poll until set_llContent is shown.
        assertTrue(waitFor(() -> { detail.findViewById(R.id.tvSet).performClick(); return detail.findViewById(R.id.set_llContent).isShown(); }, 8000));
        idle(500);
        detail.findViewById(R.id.choose_llBoth).performClick();
        Dialog blurAsk = ShadowDialog.getLatestDialog();
        // A blur prompt may or may not appear. If it is showing, its positive button is pressed.
        if (blurAsk != null && blurAsk.isShowing()) blurAsk.findViewById(R.id.tvPositive).performClick();
        assertTrue(waitFor(detail::isFinishing, 8000));
        assertEquals(Color.MAGENTA, systemWallpaper(WallpaperManager.FLAG_SYSTEM).getPixel(10, 10));
        assertEquals(Color.MAGENTA, systemWallpaper(WallpaperManager.FLAG_LOCK).getPixel(10, 10));
        assertTrue(new File(detail.getFilesDir(), "wallpaper/home.jpg").exists());
        // Setting a shared image adds no row to the saved wallpapers.
        assertEquals(rows, DatabaseManager.get().wallpaperGetAll().size());
    }
}
