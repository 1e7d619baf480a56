/*
 * Drives the App Library, icon style and hide-apps settings screens under Robolectric and checks
 * what they store in DatabaseManager and AppSettings and what Home then shows. Each case opens the
 * root settings through SettingsSteps, taps a row to reach the child screen, and waits for that
 * screen's progress bar (R.id.pb) to turn GONE before it reads lists that load in the background.
 * The App Library screen keeps its edits in its adapter, so those edits are checked once before
 * onBackPressed and again after it. SettingsSteps.freshProcess runs after every case.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braletor.os.launcher.R;
import com.services.stand.ServiceStandIn;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.IconPackManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.CategoryItem;
import com.teldetix.ios.launcher.model.settings.IPItemExtended;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsALAdapter;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsIconStyleAdapter;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.util.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Groups 17, 18 and 23 (hide apps): App Library, icon style, hidden apps, with the app picker. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLibraryIconsTest {
    @After
    public void endProcess() {
        SettingsSteps.freshProcess();
    }

    /**
     * Opens the root settings, taps the App Library row and waits up to 5 s for the progress bar
     * to hide. Callers can then read rows of R.id.rcView, because the category list has loaded.
     */
    private static SettingsAL openLibrarySettings() {
        SettingsActivity settings = SettingsSteps.openSettings();
        SettingsAL screen = (SettingsAL) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlAL));
        LauncherHost.waitFor(() -> screen.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);
        return screen;
    }

    private static List<String> libraryNames() {
        // Uses the default names, which a rename leaves alone. Order checks therefore still hold
        // after Others is renamed, while alGetCategoryName returns the new name.
        return DatabaseManager.get().alGetCategories().stream().map(CategoryItem::getNameDefault).collect(Collectors.toList());
    }

    /** The category names the App Library on Home shows, once it is opened. */
    private static List<String> shownInLibrary() {
        // showAL runs first so the library on Home fills its adapter. The adapter field and its
        // getList method are reached by reflection, and the live list is polled for up to 5 s
        // until it is non-empty.
        Home.launcher.binding.appLibrary.showAL();
        Object adapter = ReflectionHelpers.getField(Home.launcher.binding.appLibrary, "alCategoryAdapter");
        List<CategoryItem> shown = ReflectionHelpers.callInstanceMethod(adapter, "getList");
        LauncherHost.waitFor(() -> !shown.isEmpty(), 5_000);
        // Copies the adapter's list before streaming it, so the names come from one snapshot.
        // Unlike libraryNames, this uses getName, which returns the renamed title.
        return new ArrayList<>(shown).stream().map(CategoryItem::getName).collect(Collectors.toList());
    }

    /**
     * On a fresh install the switch starts checked. Unchecking it writes AppSettings.appLibrary at
     * once, without a back press.
     */
    @Test
    public void librarySwitchOffStopsTheSwipeToTheLibrary() {
        SettingsAL screen = openLibrarySettings();
        CompoundButton swAL = screen.findViewById(R.id.swAL);
        assertTrue(swAL.isChecked());
        swAL.setChecked(false);
        assertFalse(AppSettings.get().appLibrary());
        // A swipe left on the desktop's last page no longer pulls the library in.
        assertEquals(0, MotionManager.moveDesktopX(-600));
        // Besides the zero move, the library view on Home must not have become visible.
        assertNotEquals(View.VISIBLE, Home.launcher.binding.appLibrary.getVisibility());
    }

    /**
     * Reorder, rename and hide are held in the adapter and written only on back. A Reset on a
     * screen opened later restores the default order, name and visibility.
     */
    @Test
    public void categoriesReorderedRenamedHiddenOnBackAndReset() {
        SettingsAL screen = openLibrarySettings();
        RecyclerView list = screen.findViewById(R.id.rcView);
        SettingsALAdapter adapter = (SettingsALAdapter) list.getAdapter();
        // Drag Audio (row 4) above Systems (row 2) in one sweep: the handle's press starts the
        // drag, the touch helper then moves the row across Games.
        RecyclerView.ViewHolder audio = list.getChildViewHolder(SettingsSteps.row(list, 4));
        // One ACTION_DOWN on the handle starts the drag, and onMove is then called directly with
        // the holder at position 2. Rows 2 Systems, 3 Games, 4 Audio become 2 Audio, 3 Systems, 4
        // Games.
        long now = SystemClock.uptimeMillis();
        audio.itemView.findViewById(R.id.ivDrag).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        adapter.onMove(audio, list.findViewHolderForAdapterPosition(2));
        // Idling 300 ms lets the posted adapter updates run before getList is read.
        LauncherHost.idle(300);
        assertEquals("Audio", adapter.getList().get(2).getNameDefault());
        assertEquals("Games", adapter.getList().get(4).getNameDefault());
        // Rename Others, hide Systems (now row 3).
        int others = adapter.getItemCount() - 1;
        // Others is the last row (item count minus one). Its edit icon opens a dialog, and the
        // name is typed into that dialog's EditText.
        SettingsSteps.row(list, others).findViewById(R.id.ivEdit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText("Everything");
        SettingsSteps.confirmDialog();
        // After the move, row 3 holds Systems, and its eye icon marks it hidden.
        SettingsSteps.row(list, 3).findViewById(R.id.ivVisible).performClick();
        // Nothing is stored before back.
        assertEquals("Games", DatabaseManager.get().alGetCategories().get(3).getNameDefault());

        // Back stores Audio, Systems and Games at rows 2 to 4, the name Everything under the key
        // Others, and state 0 for the hidden Systems.
        screen.onBackPressed();
        List<String> saved = libraryNames();
        assertEquals(java.util.Arrays.asList("Audio", "Systems", "Games"), saved.subList(2, 5));
        assertEquals("Everything", DatabaseManager.get().alGetCategoryName("Others"));
        assertEquals(0, DatabaseManager.get().alGetState("Systems"));
        // The library on Home shows the new name and leaves out the hidden category.
        List<String> shown = shownInLibrary();
        assertTrue(shown.toString(), shown.contains("Everything"));
        assertFalse(shown.toString(), shown.contains("Systems"));

        // A second screen comes from a newly started SettingsActivity rather than from the one
        // closed by back.
        SettingsAL again = openLibraryFromRoot();
        again.findViewById(R.id.ivReset).performClick();
        SettingsSteps.confirmDialog();
        List<String> reset = libraryNames();
        // After Reset, Audio sits right after Games again, so its index is one more than Games'.
        assertEquals(reset.indexOf("Games") + 1, reset.indexOf("Audio"));
        assertEquals("Others", DatabaseManager.get().alGetCategoryName("Others"));
        // Reset also returns Systems to state 1, the state it had before it was hidden.
        assertEquals(1, DatabaseManager.get().alGetState("Systems"));
    }

    /**
     * Works like openLibrarySettings but starts SettingsActivity from Home.launcher with a plain
     * Intent instead of going through SettingsSteps.openSettings.
     */
    private static SettingsAL openLibraryFromRoot() {
        SettingsActivity settings = (SettingsActivity) SettingsSteps.start(new Intent(Home.launcher, SettingsActivity.class));
        SettingsAL screen = (SettingsAL) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlAL));
        LauncherHost.waitFor(() -> screen.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);
        return screen;
    }

    /**
     * In the default order, row 3 is Games. Tapping it opens SettingsALChild, which receives the
     * default name as the nameDefault extra.
     */
    @Test
    public void categoryAppsChosenWithThePickerAndRemoved() {
        SettingsAL screen = openLibrarySettings();
        RecyclerView list = screen.findViewById(R.id.rcView);
        SettingsALChild games = (SettingsALChild) SettingsSteps.tapAndOpen(screen, SettingsSteps.row(list, 3));
        assertEquals("Games", games.getIntent().getStringExtra("nameDefault"));
        RecyclerView apps = games.findViewById(R.id.rcView);
        LauncherHost.waitFor(() -> games.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);
        SettingsSteps.row(apps, 0).performClick(); // the "+" cell of an empty category

        // The picker assigns both apps to Games at once. The grid then holds 3 cells: the two apps
        // plus one more cell.
        SettingsSteps.pickApps(games, "com.example.mail", "com.example.music");
        assertEquals("Games", DatabaseManager.get().alGetIdUsing("com.example.mail"));
        assertEquals("Games", DatabaseManager.get().alGetIdUsing("com.example.music"));
        assertEquals(3, apps.getAdapter().getItemCount());

        // Removing the app in row 0 drops the grid to 2 cells. The count across every installed
        // app confirms that exactly one app is still mapped to Games.
        SettingsSteps.row(apps, 0).findViewById(R.id.ivRemove).performClick();
        assertEquals(2, apps.getAdapter().getItemCount());
        long inGames = AppManager.get().getAllApps().stream()
                .filter(a -> "Games".equals(DatabaseManager.get().alGetIdUsing(a.getPackageName()))).count();
        assertEquals(1, inGames);
        // Games, which now holds one app, still appears in the library on Home.
        games.onBackPressed();
        assertTrue(shownInLibrary().contains("Games"));
    }

    /**
     * The style screen starts the pack list and waits for its result. That list is started
     * separately, and its result code and Intent are passed back by hand with receiveResult.
     */
    @Test
    public void iconPackChosenAndShownByIconStyle() {
        SettingsActivity settings = SettingsSteps.openSettings();
        SettingsIconStyle style = (SettingsIconStyle) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlIconStyle));
        // A fresh install uses the built-in pack.
        assertEquals(style.getString(R.string.app_name), ((TextView) style.findViewById(R.id.tvIconPack)).getText().toString());

        style.findViewById(R.id.rlIconPack).performClick();
        // nextStarted returns the Intent the style screen asked for. Starting that Intent gives
        // the pack-list activity.
        Intent request = SettingsSteps.nextStarted(style);
        SettingsIconPacks packs = (SettingsIconPacks) SettingsSteps.start(request);
        RecyclerView list = packs.findViewById(R.id.rcView);
        // Waits for at least two entries, so that row 0, the system icons, is not the only one.
        LauncherHost.waitFor(() -> list.getAdapter().getItemCount() >= 2, 5_000);
        SettingsSteps.row(list, 0).performClick(); // the system's icons
        // Choosing a pack finishes the list with RESULT_OK, which the next line checks.
        LauncherHost.waitFor(packs::isFinishing, 5_000);
        assertEquals(Activity.RESULT_OK, shadowOf(packs).getResultCode());
        shadowOf(style).receiveResult(request, shadowOf(packs).getResultCode(), shadowOf(packs).getResultIntent());

        assertEquals("", AppSettings.get().iconPack());
        // IconPackManager now reports the system pack, the label switches to the default-pack
        // string, and a restart of Home is flagged.
        assertEquals(IconPackManager.ICONPACK_SYSTEM, IconPackManager.customIconPack());
        assertEquals(style.getString(R.string.settings_icon_pack_default), ((TextView) style.findViewById(R.id.tvIconPack)).getText().toString());
        // The preview now shows the first apps with their own icons.
        assertEquals(AppManager.get().getAllApps().get(0).getLabelApp(), ((AppItemViewLite) style.findViewById(R.id.aivl0)).getLabel());
        assertTrue(Home.launcher.appRestartRequired);
    }

    /**
     * A local ServiceStandIn serves the icon files, and the launcher.service.base system property
     * points the launcher at it. The finally block clears the property and stops the server even
     * when an assertion fails.
     */
    @Test
    public void extendedIconDownloadedAndUsedForTheApp() throws Exception {
        ServiceStandIn services = new ServiceStandIn();
        System.setProperty("launcher.service.base", services.start());
        try {
            SettingsActivity settings = SettingsSteps.openSettings();
            // The built-in pack of a fresh install names Mail's icon "ic_mail", which is not bundled.
            App mail = AppManager.get().findApp("com.example.mail", "com.example.mail.InboxActivity");

            SettingsIconStyle style = (SettingsIconStyle) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlIconStyle));
            RecyclerView extended = style.findViewById(R.id.rcViewExtend);
            // Waits until the extended list has an adapter with items. The extra idle of 1000 ms
            // lets further loading run before the list is read.
            LauncherHost.waitFor(() -> extended.getAdapter() != null && extended.getAdapter().getItemCount() > 0, 5_000);
            assertEquals(View.VISIBLE, style.findViewById(R.id.rlExtend).getVisibility());
            LauncherHost.idle(1000);
            List<IPItemExtended> items = ((SettingsIconStyleAdapter) extended.getAdapter()).getList();
            // Finds Mail's row by comparing each item's App with the one looked up by package and
            // activity. indexOf returns -1 if Mail is absent.
            int row = items.stream().map(IPItemExtended::getApp).collect(Collectors.toList()).indexOf(mail);
            // Tapping the custom icon cell downloads ic_mail.png into files/icons/IP/using. The
            // wait ends when the file exists and the progress bar has hidden.
            SettingsSteps.row(extended, row).findViewById(R.id.aivlCustom).performClick();
            File using = new File(style.getFilesDir(), "icons/IP/using/ic_mail.png");
            LauncherHost.waitFor(() -> using.exists() && style.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);

            assertTrue(using.exists());
            assertEquals(style.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
            // The recorded requests must include the icon's path, and the failure message prints
            // them all.
            assertTrue(services.requests().toString(), services.requests().stream().anyMatch(r -> r.contains("/launcher/iconpack/file/ic_mail.png")));
            // After the download, getIconIP resolves an icon for Mail, and Home is flagged for a
            // restart.
            assertNotNull(IconPackManager.getIconIP(mail, true));
            assertTrue(Home.launcher.appRestartRequired);
        } finally {
            System.clearProperty("launcher.service.base");
            services.stop();
        }
    }

    /**
     * Picking Maps stores it in the hide table and grows the list to 2 cells. On back, Home leaves
     * Maps off the desktop but keeps Mail.
     */
    @Test
    public void appsHiddenWithThePickerLeaveHomeAndComeBack() {
        SettingsActivity settings = SettingsSteps.openSettings();
        SettingsHideApp screen = (SettingsHideApp) SettingsSteps.tapAndOpen(settings, settings.findViewById(R.id.rlHideApp));
        RecyclerView list = screen.findViewById(R.id.rcView);
        LauncherHost.waitFor(() -> screen.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);
        SettingsSteps.row(list, 0).performClick(); // the "+" cell
        SettingsSteps.pickApps(screen, "com.example.maps");

        assertTrue(DatabaseManager.get().hideCheck("com.example.maps", "com.example.maps.MapActivity"));
        assertEquals(2, list.getAdapter().getItemCount());
        screen.onBackPressed();
        assertTrue(Home.launcher.appRestartRequired);
        Home home = SettingsSteps.backOnHome();
        // The 5 s wait for Mail shows the desktop has been built, so Maps can then be checked for
        // absence with no wait.
        assertNotNull(SettingsSteps.desktopIcon(home, "com.example.mail", 5_000));
        assertNull(SettingsSteps.desktopIcon(home, "com.example.maps", 0));

        // A screen opened again with a plain Intent reloads the stored list. Removing row 0
        // unhides Maps at once, without a back press.
        SettingsHideApp again = (SettingsHideApp) SettingsSteps.start(new Intent(home, SettingsHideApp.class));
        RecyclerView hidden = again.findViewById(R.id.rcView);
        LauncherHost.waitFor(() -> hidden.getAdapter().getItemCount() == 2, 5_000);
        SettingsSteps.row(hidden, 0).findViewById(R.id.ivRemove).performClick();
        assertFalse(DatabaseManager.get().hideCheck("com.example.maps", "com.example.maps.MapActivity"));
    }
}
