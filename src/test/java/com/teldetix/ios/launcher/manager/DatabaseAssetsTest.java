/*
 * Tests DatabaseManager and DatabaseManagerIP against the databases a fresh install copies from
 * the assets. Every DatabaseManager a test makes goes through fresh, which records it so that the
 * @After method closes its SQLite handle. Several managers can be open at once: the upgrade and
 * round-trip tests open a second one to read what the first wrote. The upgrade test lowers the
 * stored schema version, so the next manager must upgrade the database and carry the user's rows
 * over.
 */
package com.teldetix.ios.launcher.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braletor.os.launcher.R;
import com.google.gson.Gson;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.model.CategoryItem;
import com.teldetix.ios.launcher.model.ControlCenterDB;
import com.teldetix.ios.launcher.model.WeatherLocationDB;
import com.teldetix.ios.launcher.ui.activity.wgc.EditWgcClockPickCityActivity;
import com.teldetix.ios.launcher.util.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The databases a fresh install copies from the assets, and what the App Library, the control
 * centre, the weather list and the clock city picker read from them; the upgrade path; and the round
 * trips (a weather city, a control-centre tile, an icon pack).
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseAssetsTest {
    /**
     * Holds the managers made by fresh, closed together after each test. DatabaseManagerIP
     * instances are not recorded here; each test closes those itself through getDB.
     */
    private final List<DatabaseManager> opened = new ArrayList<>();

    /** A manager as the program makes it at start; closed after the test. */
    private DatabaseManager fresh() {
        DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication());
        opened.add(db);
        return db;
    }

    @After
    public void closeDatabases() {
        for (DatabaseManager db : opened) db.sqLiteDatabase.close();
    }

    @Test
    public void freshInstallReadsCategoriesTilesAndMyLocationFromTheAssets() {
        DatabaseManager db = fresh();
        // Making a manager leaves the schema version 24 in AppSettings, the same number the
        // upgrade test checks after lowering it to 23.
        assertEquals(24, AppSettings.get().versionDB());

        List<String> categories = db.alGetCategories().stream().map(CategoryItem::getNameDefault).collect(Collectors.toList());
        assertEquals("Suggestions", categories.get(0));
        assertEquals("Others", categories.get(categories.size() - 1));
        // The negative ids name the three fixed groups. Below, 1000, which is none of the
        // platform's category constants, names Others, and each ApplicationInfo category constant
        // maps to its named row.
        assertEquals("Suggestions", db.alGetCategoryNameDefault(-3));
        assertEquals("Recently Added", db.alGetCategoryNameDefault(-2));
        assertEquals("Systems", db.alGetCategoryNameDefault(-1));
        assertEquals("Others", db.alGetCategoryNameDefault(1000));
        assertEquals("Games", db.alGetCategoryNameDefault(ApplicationInfo.CATEGORY_GAME));
        assertEquals("Audio", db.alGetCategoryNameDefault(ApplicationInfo.CATEGORY_AUDIO));
        assertEquals("Video", db.alGetCategoryNameDefault(ApplicationInfo.CATEGORY_VIDEO));
        assertEquals("Photography", db.alGetCategoryNameDefault(ApplicationInfo.CATEGORY_IMAGE));
        assertEquals("Social", db.alGetCategoryNameDefault(ApplicationInfo.CATEGORY_SOCIAL));
        assertEquals("News", db.alGetCategoryNameDefault(ApplicationInfo.CATEGORY_NEWS));
        assertEquals("Maps", db.alGetCategoryNameDefault(ApplicationInfo.CATEGORY_MAPS));
        assertEquals("Productivity", db.alGetCategoryNameDefault(ApplicationInfo.CATEGORY_PRODUCTIVITY));
        assertEquals("Accessibility", db.alGetCategoryNameDefault(ApplicationInfo.CATEGORY_ACCESSIBILITY));
        // A category added later goes before "Others", which stays last.
        db.alAddCategory("Travel");
        List<CategoryItem> after = db.alGetCategories();
        assertEquals("Travel", after.get(after.size() - 2).getNameDefault());

        List<Integer> shown = db.getControlCenters(true).stream().map(ControlCenterDB::getId).collect(Collectors.toList());
        // The ids of the shown tiles come in stored order, and the hidden list holds the others.
        // Ids 17 to 20 appear in neither list.
        assertEquals(List.of(1, 3, 4, 16, 21, 22), shown);
        List<Integer> hidden = db.getControlCenters(false).stream().map(ControlCenterDB::getId).collect(Collectors.toList());
        assertEquals(List.of(2, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15), hidden);

        // The row asked for with -1 is the my-location entry, which exists before anything is
        // written.
        WeatherLocationDB myLocation = db.weatherLocationDB(-1);
        assertNotNull(myLocation);
        // weatherUpdateCurrent rewrites the key of the my-location row. Deleting that row below
        // leaves it in place.
        db.weatherUpdateCurrent("353412");
        assertEquals("353412", db.weatherLocationDB(-1).getKey());
        db.weatherDeleteLocation(db.weatherLocationDB(-1));
        assertNotNull("the my-location row is never deleted", db.weatherLocationDB(-1));

        DatabaseManagerIP ip = new DatabaseManagerIP(RuntimeEnvironment.getApplication());
        // A pack with no mapping for a component answers an empty string, not null.
        assertEquals("", ip.iconPackGetDrawable(1, "com.example.mail/com.example.mail.InboxActivity"));
        ip.getDB().close();
    }

    @Test
    public void clockCityPickerListsTheCitiesAssetWithTheStoredCityChecked() throws Exception {
        // The expected list is the cities asset read line by line in file order, so its size and
        // indexes line up with the picker's adapter positions.
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("cities.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) lines.add(line);
        }
        // Tokyo is stored as the city of clock item 5, and the picker is opened with the same
        // itemId so that it marks that entry.
        AppSettings.get().wgcClockCity(5, "Tokyo__JP__Asia/Tokyo__tokyo");
        EditWgcClockPickCityActivity picker = Robolectric.buildActivity(EditWgcClockPickCityActivity.class,
                new Intent().putExtra("itemId", 5)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rcView);
        // waitFor polls until the adapter holds every line or 5 s pass. After that the progress
        // bar must be gone.
        assertTrue(LauncherHost.waitFor(() -> list.getAdapter().getItemCount() == lines.size(), 5_000));
        assertEquals(View.GONE, picker.findViewById(R.id.pb).getVisibility());

        // An explicit 480×4000 measure and layout binds rows, so view holders exist. A position
        // outside the laid-out range would give a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        int tokyo = lines.indexOf("Tokyo__JP__Asia/Tokyo__tokyo");
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(tokyo);
        assertNotNull(row);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ivCheck).getVisibility());
        // Row 0 holds a city other than Tokyo, so its check mark is hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCheck).getVisibility());
    }

    @Test
    public void upgradeFromAnOlderVersionRebuildsFromTheAssetAndRestoresTheRows() {
        // The first manager writes user data into the current database: a hidden app, an app's
        // category id, a renamed category and the current weather key.
        DatabaseManager old = fresh();
        old.addHideApp("com.example.mail", "com.example.mail.InboxActivity");
        old.alSaveApp("com.example.maps", "6");
        ArrayList<CategoryItem> categories = old.alGetCategories();
        // Index 3 is the category whose default name is Games, as the lookup after the upgrade
        // shows.
        categories.get(3).setName("My games");
        old.alSaveCategories(categories);
        old.weatherUpdateCurrent("353412");
        // Marking the stored version as 23 makes the next manager see a database older than 24 and
        // run its upgrade.
        AppSettings.get().versionDB(23);

        DatabaseManager upgraded = fresh();

        assertEquals(24, AppSettings.get().versionDB());
        assertTrue(upgraded.hideCheck("com.example.mail", "com.example.mail.InboxActivity"));
        assertEquals("6", upgraded.alGetIdUsing("com.example.maps"));
        assertEquals("My games", upgraded.alGetCategoryName("Games"));
        assertEquals("353412", upgraded.weatherLocationDB(-1).getKey());
        assertEquals(13, upgraded.alGetCategories().size());
    }

    @Test
    public void weatherCityControlCenterTileAndIconPackRoundTrip() {
        DatabaseManager db = fresh();
        // Gson fills the fields Key and LocalizedName from the JSON names of the same spelling.
        WeatherManager.WeatherLocation hanoi = new Gson().fromJson("{\"Key\":\"353412\",\"LocalizedName\":\"Hanoi\"}",
                WeatherManager.WeatherLocation.class);
        long id = db.weatherAddLocation(hanoi);
        assertTrue(id > 0);
        // A second insert with the same key is refused with -1, while the first returned a
        // positive row id.
        assertEquals(-1, db.weatherAddLocation(hanoi));
        // A saved city is listed only while its cached location file exists.
        CacheManager.weatherLocation(hanoi.Key, new Gson().toJson(hanoi));
        // Only Hanoi is listed, so the my-location row is not part of weatherLocationsDB. Hanoi
        // takes position 1.
        List<WeatherLocationDB> cities = db.weatherLocationsDB();
        assertEquals(1, cities.size());
        assertEquals("353412", cities.get(0).getKey());
        assertEquals(1, cities.get(0).getPosition());

        ArrayList<ControlCenterDB> tiles = db.getControlCenters(true);
        // In the shown order 1, 3, 4, 16, 21, 22, index 4 is id 21. It is moved to the end with
        // status 0, while the first hidden tile, id 2, goes to the front with status 1.
        ControlCenterDB compass = tiles.remove(4);
        compass.setStatus(0);
        tiles.add(0, db.getControlCenters(false).get(0));
        tiles.get(0).setStatus(1);
        tiles.add(compass);
        db.saveControlCenters(tiles);
        // A reopened manager shows the saved order and statuses: 2 comes first, and 21 has left
        // the shown list for the hidden one, even though it was appended last.
        assertEquals(List.of(2, 1, 3, 4, 16, 22), fresh().getControlCenters(true).stream()
                .map(ControlCenterDB::getId).collect(Collectors.toList()));
        assertEquals(21, (int) fresh().getControlCenters(false).stream().map(ControlCenterDB::getId)
                .filter(i -> i == 21).findFirst().orElse(-1));

        DatabaseManagerIP ip = new DatabaseManagerIP(RuntimeEnvironment.getApplication());
        // Mappings are keyed by pack id and component string, so the same component under pack 2
        // has none.
        ip.iconPackInsert(1, "com.example.mail/com.example.mail.InboxActivity", "ic_mail");
        assertEquals("ic_mail", ip.iconPackGetDrawable(1, "com.example.mail/com.example.mail.InboxActivity"));
        assertEquals("", ip.iconPackGetDrawable(2, "com.example.mail/com.example.mail.InboxActivity"));
        ip.getDB().close();
    }
}
