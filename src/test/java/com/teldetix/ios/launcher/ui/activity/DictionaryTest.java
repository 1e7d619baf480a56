/*
 * Looks up English words from the search page against the local service started from
 * ServiceStandIn, whose base address is put in the launcher.service.base system property before
 * Home is created. Typing a word shows a card with its first sense, and a click on the card starts
 * DictionaryActivity with the word as the q extra, which lists each meaning, the phonetics and the
 * origin. tearDown resets the process through LauncherHost, clears the property and stops the
 * service, so each test starts fresh. The service's request log shows when a lookup was sent for a
 * word that gets no card.
 */
package com.teldetix.ios.launcher.ui.activity;

import static com.teldetix.ios.launcher.LauncherHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braletor.os.launcher.R;
import com.services.stand.ServiceStandIn;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.MediaSteps;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.view.SearchHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Looking up an English word from the search page: its card, then its full entry. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private final ServiceStandIn services = new ServiceStandIn();
    private Home home;
    private SearchHome search;

    @Before
    public void setUp() throws Exception {
        // Set before Home is built, so the launcher sends its requests to the local service.
        System.setProperty("launcher.service.base", services.start());
        home = MediaSteps.home();
        MotionManager.showSH();   // what a swipe down on the desktop ends in
        LauncherHost.idle(500);
        search = home.binding.searchHome;
    }

    @After
    public void tearDown() {
        LauncherHost.freshProcess();
        System.clearProperty("launcher.service.base");
        services.stop();
    }

    /** Types the word and waits for the dictionary card; returns the entry the card opens. */
    private DictionaryActivity lookUp(String word) {
        // Setting the text starts the lookup. The wait also requires the card text to start with
        // the word, so a card left from an earlier word does not pass.
        search.binding.etSearch.setText(word);
        assertTrue(waitFor(() -> search.binding.llDictionary.getVisibility() == View.VISIBLE
                && search.binding.dictionaryTvContent.getText().toString().startsWith(word), 8000));
        search.binding.llDictionary.performClick();
        // The click's start intent is taken from Home's queue, checked, and then used to build the
        // entry activity through MediaSteps.
        Intent entry = shadowOf(home).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(word, entry.getStringExtra("q"));
        return MediaSteps.start(DictionaryActivity.class, entry);
    }

    @Test
    public void wordShowsItsCardAndFullEntry() {
        DictionaryActivity entry = lookUp("hello");
        // The card joins word, phonetic and part of speech with "  |  ", and gives a bulleted
        // first definition.
        assertEquals("hello  |  /həˈləʊ/  |  interjection", search.binding.dictionaryTvContent.getText().toString());
        assertEquals("• A word said when meeting someone or answering the telephone.", search.binding.dictionaryTvDefinition.getText().toString());

        assertEquals("hello", ((TextView) entry.findViewById(R.id.tvWord)).getText().toString());
        assertTrue(((TextView) entry.findViewById(R.id.tvPhonetics)).getText().toString().contains("/həˈləʊ/"));
        ViewGroup meanings = entry.findViewById(R.id.llMeanings);
        // The entry has one child view per meaning; the second one holds the noun sense.
        assertEquals(2, meanings.getChildCount());
        assertTrue(MediaSteps.texts(meanings.getChildAt(1)).contains("The act of saying this word."));
        assertEquals("A later form of older calls used to attract attention.", ((TextView) entry.findViewById(R.id.tvOrigin)).getText().toString());
    }

    @Test
    public void eachDefinitionIsItsOwnParagraphAndUnknownWordsShowNoCard() {
        DictionaryActivity entry = lookUp("launcher");
        // Its second pronunciation has no text, so no separator follows the first.
        assertEquals("/ˈlɔːntʃə/", ((TextView) entry.findViewById(R.id.tvPhonetics)).getText().toString());
        TextView content = (TextView) MediaSteps.find(((ViewGroup) entry.findViewById(R.id.llMeanings)).getChildAt(0),
                v -> v.getId() == R.id.tvContent);
        // The definitions of a meaning share one TextView and are split by newlines, one paragraph
        // each.
        String[] paragraphs = content.getText().toString().split("\n");
        assertEquals("A device that sends something, such as a rocket, into the air.", paragraphs[0]);
        assertTrue(paragraphs[1].startsWith("A program that starts other programs"));
        // A word with no origin hides the origin block.
        assertEquals(View.GONE, entry.findViewById(R.id.llOrigin).getVisibility());

        search.binding.etSearch.setText("qwzx");
        // The wait confirms the request for the unknown word was sent, and the idle lets its reply
        // be handled before the hidden card is checked.
        assertTrue(waitFor(() -> services.requests().stream().anyMatch(r -> r.endsWith("/entries/en/qwzx")), 8000));
        LauncherHost.idle(500);
        assertEquals(View.GONE, search.binding.llDictionary.getVisibility());
    }
}
