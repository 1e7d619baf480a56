/*
 * Tests the search page and the App Library against a ServiceStandIn server. Its base address goes
 * into the launcher.service.base system property before each test and is cleared after it. The
 * class starts from a reset launcher process, and LauncherReset runs after every test. boot waits
 * for the Mail icon, and openSearch shows Search through MotionManager and types a query. The
 * tests then check lists filled from apps, a contacts provider and the web services, and the
 * intents those lists start. Private adapters and their lists are read through reflection.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braletor.os.launcher.R;
import com.services.stand.ServiceStandIn;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.CategoryItem;
import com.teldetix.ios.launcher.ui.activity.DictionaryActivity;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.adapter.ALCategoryAdapter;
import com.teldetix.ios.launcher.ui.adapter.ALSearchAdapter;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.view.AppLibrary;
import com.teldetix.ios.launcher.ui.view.SearchHome;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 7-8 of the home screen: the search page (apps, contacts, web suggestions, dictionary,
 * store and maps) and the App Library (categories filled online in the background, a category's
 * panel, A-Z search). The web services are answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSearchLibraryTest {
    private ServiceStandIn services;

    /** The contacts provider of a phone with one contact, Anna Marsh, who has one number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.toString().startsWith(ContactsContract.Data.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("anna-key".equals(args[0])) c.addRow(new Object[]{"+15550101"});
                return c;
            }
            // The rows fill the caller's projection by position, so it must have exactly five
            // columns or addRow throws.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{7, "anna-key", "Anna Marsh", null, 1});
            c.addRow(new Object[]{8, "bob-key", "Bob Stone", null, 0});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        services = new ServiceStandIn();
        System.setProperty("launcher.service.base", services.start());
    }

    @BeforeClass
    public static void freshProcess() {
        LauncherReset.reset();
    }

    @After
    public void tearDown() {
        LauncherReset.afterTest();
        System.clearProperty("launcher.service.base");
        services.stop();
    }

    private static Home boot() {
        LauncherHost.bootDevice();
        Home home = LauncherHost.startHome().get();
        // Waiting for the Mail icon ensures the desktop has loaded before Search or the Library is
        // touched.
        LauncherHost.waitFor(() -> HomeAppChangesTest.homeView(home, "Mail") != null, 10_000);
        return home;
    }

    private static SearchHome openSearch(Home home, String query) {
        // The 800 ms idle lets Search show before the query is typed.
        MotionManager.showSH();
        LauncherHost.idle(800);
        SearchHome search = home.binding.searchHome;
        search.binding.etSearch.setText(query);
        return search;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null until the row is laid out, so it is polled
        // for up to 3000 ms first.
        LauncherHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 3_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchListsMatchingAppsAndOpensTheFirst() {
        Home home = boot();
        SearchHome search = openSearch(home, "mu");
        // The reference is the adapter's live list, so the wait below sees later updates to it.
        List<App> apps = ReflectionHelpers.getField(ReflectionHelpers.getField(search, "shAppsAdapter"), "list");
        // Exactly one app must match "mu", and it must be Music.
        assertTrue(LauncherHost.waitFor(() -> apps.size() == 1, 3_000));
        assertEquals("com.example.music", apps.get(0).getPackageName());

        search.binding.tvOpen.performClick();

        // Started through LauncherApps.startMainActivity (no record under Robolectric); the launch
        // is stored as a recent "open" of Music.
        App music = apps.get(0);
        assertTrue(LauncherHost.waitFor(() ->
                DatabaseManager.get().getSuggestionApps(8, Constant.RecentState.OPEN).contains(music), 3_000));
    }

    @Test
    public void firstMatchIsCompletedInlineWhateverTheCaseTyped() {
        Home home = boot();
        SearchHome search = openSearch(home, "Mu");
        assertTrue(LauncherHost.waitFor(() -> search.binding.tvOpen.getText().length() > 0, 3_000));
        // The field shows "Mu" followed by the rest of the label: "sic - Open".
        assertTrue(search.binding.tvOpen.getText().toString(), search.binding.tvOpen.getText().toString().startsWith("sic - "));
    }

    @Test
    public void contactsAreSearchedOnceAllowedAndCanBeCalledOrTexted() {
        // Registered before boot so Home's contact queries reach this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Home home = boot();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission is granted, then a result of 0 (PERMISSION_GRANTED) is reported for the
        // contacts request code, which lets Search query contacts.
        home.onRequestPermissionsResult(Home.REQUEST_CODE_PERMISSION_CONTACT_SH,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});

        SearchHome search = openSearch(home, "anna");
        assertTrue(LauncherHost.waitFor(() -> search.binding.llContacts.getVisibility() == View.VISIBLE, 3_000));
        View contact = row(search.binding.contactsRcView, 0);

        // The call button dials the number found for Anna's key.
        contact.findViewById(R.id.ivPhoneCall).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+15550101", call.getDataString());
        contact.findViewById(R.id.ivSms).performClick();
        // For SMS the number is URI-encoded, the plus sign becoming %2B.
        assertEquals("sms:%2B15550101", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void webSuggestionsAndDictionaryCardComeFromTheServices() {
        Home home = boot();
        SearchHome search = openSearch(home, "weather");
        // Both cards are filled from the web services, so each is polled for up to 5000 ms.
        assertTrue(LauncherHost.waitFor(() -> search.binding.llDictionary.getVisibility() == View.VISIBLE, 5_000));
        assertTrue(search.binding.dictionaryTvContent.getText().toString().startsWith("weather"));
        assertTrue(search.binding.dictionaryTvDefinition.getText().toString().contains("state of the air"));
        assertTrue(LauncherHost.waitFor(() -> search.binding.llAutoComplete.getVisibility() == View.VISIBLE, 5_000));

        // The first suggestion, weather today, starts a web search with it as the query.
        row(search.binding.autoCompleteRcView, 0).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        assertEquals("weather today", web.getStringExtra(SearchManager.QUERY));

        search.binding.llDictionary.performClick();
        Intent dictionary = shadowOf(home).getNextStartedActivity();
        // The dictionary card opens DictionaryActivity with the word in the q extra.
        assertEquals(DictionaryActivity.class.getName(), dictionary.getComponent().getClassName());
        assertEquals("weather", dictionary.getStringExtra("q"));
    }

    @Test
    public void unknownWordGivesNoDictionaryCard() {
        Home home = boot();
        SearchHome search = openSearch(home, "qwzx");
        // With nothing to poll for, a fixed 2000 ms idle gives the services time to answer before
        // both cards are expected to stay hidden.
        LauncherHost.idle(2000);
        assertEquals(View.GONE, search.binding.llDictionary.getVisibility());
        assertEquals(View.GONE, search.binding.llAutoComplete.getVisibility());
    }

    @Test
    public void storeAndMapsSearchTheTypedText() {
        Home home = boot();
        SearchHome search = openSearch(home, "fish & chips");

        search.binding.extLlStore.performClick();
        // The typed text is percent-encoded: each space becomes %20 and the ampersand %26.
        assertEquals("market://search?q=fish%20%26%20chips", shadowOf(home).getNextStartedActivity().getDataString());
        search.binding.extLlMaps.performClick();
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals("geo:0,0?q=fish%20%26%20chips", maps.getDataString());
        // The maps intent is sent with that package set explicitly.
        assertEquals("com.google.android.apps.maps", maps.getPackage());
    }

    /** The swipe left on the last desktop page that pulls in the App Library. */
    private static void swipeToLibrary() {
        // A 600 px leftwards drag followed by the release call brings in the App Library.
        MotionManager.moveDesktopX(-600);
        MotionManager.upCancelDesktopX(false, true);
        LauncherHost.idle(1000);
    }

    private static CategoryItem category(AppLibrary library, String name) {
        ALCategoryAdapter adapter = ReflectionHelpers.getField(library, "alCategoryAdapter");
        // Iterates a copy of the adapter's list so that changes made to it meanwhile cannot
        // disturb the loop. Gives null until a category of that name exists.
        for (CategoryItem item : new ArrayList<>(adapter.getList())) {
            if (name.equals(item.getName())) return item;
        }
        return null;
    }

    @Test
    public void appsAreCategorisedOnlineAndGroupedInTheLibrary() {
        Home home = boot();
        // Home starts categorising 1000 ms after the desktop has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(LauncherHost.waitFor(() -> {
            // Polls for up to 15000 ms until the first field of every DEVICE_APPS entry has a
            // non-empty category.
            for (String[] app : LauncherHost.DEVICE_APPS) {
                if (DatabaseManager.get().alGetIdUsing(app[0]).isEmpty()) return false;
            }
            return true;
        }, 15_000));
        assertEquals("Communication", DatabaseManager.get().alGetIdUsing("com.example.mail"));
        assertEquals("Music & Audio", DatabaseManager.get().alGetIdUsing("com.example.music"));
        // The request log must include the POST that asks for categories.
        assertTrue(services.requests().contains("POST /api.launcher-service.example/launcher/alCategory.php"));
        // The service is told each store category after it is saved.
        assertTrue(LauncherHost.waitFor(() -> services.requests().stream().anyMatch(r -> r.startsWith(
                "GET /api.launcher-service.example/launcher/alCategoryInsert.php?packageName=com.example.maps&category=Maps%20%26%20Navigation")), 5_000));

        swipeToLibrary();
        AppLibrary library = home.binding.appLibrary;
        assertTrue(LauncherHost.waitFor(() -> category(library, "Communication") != null, 5_000));
        // Mail must come first in the Communication group, and a Photography group must exist too.
        assertEquals("com.example.mail", category(library, "Communication").getList().get(0).getPackageName());
        assertNotNull(category(library, "Photography"));
    }

    @Test
    public void categoryPanelShowsAllItsAppsAndSearchFiltersAToZ() {
        Home home = boot();
        swipeToLibrary();
        AppLibrary library = home.binding.appLibrary;
        assertTrue(LauncherHost.waitFor(() -> category(library, "Systems") != null, 5_000));
        CategoryItem systems = category(library, "Systems");
        // The category's index in the adapter list serves as its adapter position to find its row.
        int at = ((ALCategoryAdapter) ReflectionHelpers.getField(library, "alCategoryAdapter")).getList().indexOf(systems);

        row(library.binding.rcView, at).findViewById(R.id.categoryFolder).performClick();
        LauncherHost.idle(800);
        assertEquals(View.VISIBLE, library.binding.flPanel.getVisibility());
        // The panel must hold one child view per app of the category.
        assertEquals(systems.getList().size(), library.binding.ccScroll.getChildCount());
        // gonePanel must report true. The idle lets the panel close before the search header is
        // tapped.
        assertTrue(library.gonePanel());
        LauncherHost.idle(800);

        library.binding.flHeader.performClick();
        library.binding.etSearch.setText("ca");
        ALSearchAdapter found = ReflectionHelpers.getField(library, "alSearchAdapter");
        // Exactly three apps must match "ca", each label containing it in any letter case.
        assertTrue(LauncherHost.waitFor(() -> found.getList().size() == 3, 3_000));
        for (App app : found.getList()) assertTrue(app.getLabelApp().toLowerCase().contains("ca"));
    }
}
