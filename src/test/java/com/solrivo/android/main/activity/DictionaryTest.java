/*
 * Robolectric tests of the dictionary screen: searching, the word of the day kept in preferences,
 * and the popup menu on a long-pressed page row. Each test starts from Screens.dictionary, which
 * waits for the database. longPress stores the popup's ListView in menu and returns its titles, so
 * choose must follow a longPress to click the matching entry. The expected words and meanings,
 * such as water and ruwa, come from the installed dictionary data.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.PreferenceUtil;
import com.solrivo.android.main.utility.RecentSearches;
import com.solrivo.android.main.utility.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    /**
     * Reads the current text of a TextView by id, as the detail fragment has set it.
     */
    private static String detail(DictionaryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Long-presses a row of a page; the menu that shows is kept to choose from. */
    private ListView menu;

    private List<String> longPress(DictionaryActivity activity, int page, int position) {
        menu = Screens.longPressForMenu(Screens.row(Screens.page(activity, page), position));
        return titles();
    }

    private List<String> titles() {
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            titles.add(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString());
        return titles;
    }

    private void choose(String title) {
        // Clicks by place in the last menu shown; a title not in that menu gives position -1.
        final int position = titles().indexOf(title);
        menu.performItemClick(null, position, position);
    }

    @Test
    public void searchShowsMeaningAndFillsPages() {
        final DictionaryActivity activity = Screens.dictionary();
        // The padded, capitalised input shows as water, so the search trims and lowercases it. The
        // search field's suggestions then start with it.
        Screens.search(activity, " Water ");
        assertEquals("water", detail(activity, R.id.detail_word));
        assertEquals("ruwa", detail(activity, R.id.detail_meaning));
        assertEquals("water", activity.searchView.getAdapter().getItem(0));
        // The unknown word goes to the text page rather than history. The log counts two rows
        // afterwards, so the blank search adds none.
        Screens.search(activity, "xyzzy");
        Screens.search(activity, "   ");
        assertEquals(List.of("water"), Screens.words(activity.pageAdapters[DictionaryActivity.PAGE_HISTORY]));
        assertEquals(List.of("xyzzy"), Screens.words(activity.pageAdapters[DictionaryActivity.PAGE_TEXT]));
        assertEquals(2, activity.pageAdapters[DictionaryActivity.PAGE_LOG].getItemCount());
        assertEquals("water", RecentSearches.getInstance(activity).getHistory().get(0));
    }

    @Test
    public void wordOfDayIsHeldOrChosenAndRecorded() {
        final DictionaryActivity first = Screens.dictionary();
        // Once the screen has opened, k44 holds the chosen word and k45 its meaning.
        final String chosen = PreferenceUtil.getString(first, "k44", null);
        assertEquals(Util.findMeaning(chosen, first.dbHelper), PreferenceUtil.getString(first, "k45", null));
        assertEquals(chosen, detail(first, R.id.detail_word));
        assertEquals(List.of(chosen), Screens.words(first.wordOfDayFragment.getAdapter()));

        // Stored values are shown as they are on the next start, and the word-of-day list keeps
        // the first choice rather than adding horse.
        PreferenceUtil.putString(first, "k44", "horse");
        PreferenceUtil.putString(first, "k45", "doki");
        final DictionaryActivity held = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        assertEquals("horse", detail(held, R.id.detail_word));
        assertEquals("doki", detail(held, R.id.detail_meaning));
        assertEquals(List.of(chosen), Screens.words(held.wordOfDayFragment.getAdapter()));
    }

    @Test
    public void rowMenuActsOnThePressedWord() {
        final DictionaryActivity activity = Screens.dictionary();
        Screens.search(activity, "water");
        Screens.search(activity, "house");
        // Row 1 of history is water, because house was searched last and sits at row 0.
        longPress(activity, DictionaryActivity.PAGE_HISTORY, 1);
        choose("Add to Favorites");
        assertEquals(List.of("water"), Screens.words(activity.pageAdapters[DictionaryActivity.PAGE_FAVORITES]));

        // Deleting log row 0 removes house and leaves water.
        longPress(activity, DictionaryActivity.PAGE_LOG, 0);
        choose("Delete Log");
        assertEquals(List.of("water"), Screens.words(activity.pageAdapters[DictionaryActivity.PAGE_LOG]));

        longPress(activity, DictionaryActivity.PAGE_FAVORITES, 0);
        // Modify Word opens the bottom sheet with the pressed word already typed in.
        choose("Modify Word");
        assertEquals(View.VISIBLE, activity.bottomSheetView.getVisibility());
        assertEquals("water", activity.wordEditText.getText().toString());

        longPress(activity, DictionaryActivity.PAGE_FAVORITES, 0);
        choose("Remove from Favorites");
        assertEquals(List.of(), Screens.words(activity.pageAdapters[DictionaryActivity.PAGE_FAVORITES]));
    }

    @Test
    public void menuItemsFollowThePageAndTheFavorite() {
        final DictionaryActivity activity = Screens.dictionary();
        Screens.search(activity, "water");
        // The titles depend on the page and on the favorite state. History offers Delete History,
        // the text page offers Delete Text, and favorites offer no delete entry.
        assertEquals(List.of("Add to Favorites", "Delete History", "Modify Word"), longPress(activity, DictionaryActivity.PAGE_HISTORY, 0));
        choose("Add to Favorites");
        assertEquals(List.of("Remove from Favorites", "Delete History", "Modify Word"), longPress(activity, DictionaryActivity.PAGE_HISTORY, 0));
        assertEquals(List.of("Remove from Favorites", "Modify Word"), longPress(activity, DictionaryActivity.PAGE_FAVORITES, 0));
        Screens.search(activity, "xyzzy");
        assertEquals(List.of("Add to Favorites", "Delete Text", "Modify Word"), longPress(activity, DictionaryActivity.PAGE_TEXT, 0));
    }
}
