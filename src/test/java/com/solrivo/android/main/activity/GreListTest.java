/*
 * Robolectric tests of the word lists screen opened from the dictionary screen's menu, covering
 * its tabs, tapping and long-pressing rows, the numbered circle in each row and the tab strip that
 * follows the scroll. lists starts the screen from the intent the menu click sends. It then waits
 * until the RecyclerView has an adapter and at least one row, because the rows arrive
 * asynchronously.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.Util;
import com.solrivo.android.main.view.CircleCountView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GreListTest {
    /** The word lists as the dictionary screen's menu opens them, once L1 is shown. */
    private static GREListActivity lists() {
        final DictionaryActivity dictionary = Screens.dictionary();
        shadowOf(dictionary).clickMenuItem(R.id.word_lists);
        final GREListActivity activity = Robolectric.buildActivity(GREListActivity.class, shadowOf(dictionary).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> activity.rv.getAdapter() != null && activity.rv.getChildCount() > 0);
        return activity;
    }

    @Test
    public void tabsLoadTheirLists() {
        final GREListActivity activity = lists();
        final ViewGroup tabs = (ViewGroup) activity.slidingTabStrip.getChildAt(0);
        // There are 24 tabs, L1 to L24. Clicking the second swaps the list to horse and tree,
        // which arrive later, hence the wait.
        assertEquals(24, tabs.getChildCount());
        assertEquals("L24", ((TextView) tabs.getChildAt(23)).getText().toString());
        assertEquals(List.of("water", "house", "book"), Screens.words(activity.adapter));
        tabs.getChildAt(1).performClick();
        Screens.waitFor(() -> Screens.words(activity.adapter).equals(List.of("horse", "tree")));
        // The ad container stays empty and hidden in this run.
        final ViewGroup ads = activity.findViewById(R.id.templateContainer);
        assertEquals(0, ads.getChildCount());
        assertEquals(View.GONE, ads.getVisibility());
    }

    @Test
    public void tapShowsTheWordInADialog() {
        final GREListActivity activity = lists();
        // A tap opens an AlertDialog whose title is the word and whose message is its meaning.
        Screens.row(activity.rv, 1).performClick();
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("house", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("gida", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void longPressSavesThePressedWordOnce() {
        final GREListActivity activity = lists();
        final View row = Screens.row(activity.rv, 1);
        row.performLongClick();
        Screens.waitFor(() -> ShadowToast.showedToast("Saved in your favorites"));
        assertTrue(Util.isFavorite("house", activity.database));
        assertFalse(Util.isFavorite("book", activity.database));
        // The second press only toasts: wn_lwp_new holds a single row after both presses, and book
        // was never added.
        row.performLongClick();
        Screens.waitFor(() -> ShadowToast.showedToast("house is already in your favorites"));
        assertEquals(1, activity.database.query("select word from wn_lwp_new").getCount());
    }

    @Test
    public void rowsShowTheirNumberInACircle() {
        final GREListActivity activity = lists();
        final CircleCountView circle = Screens.row(activity.rv, 2).findViewById(R.id.count);
        // Row 2 shows 3, so the number is the position plus one. The circle measures 55 by 55 and
        // is drawn with a fill paint.
        assertEquals("3", circle.getText().toString());
        assertEquals(55, circle.getMeasuredWidth());
        assertEquals(55, circle.getMeasuredHeight());
        final Canvas canvas = new Canvas();
        circle.draw(canvas);
        assertEquals(Paint.Style.FILL, shadowOf(canvas).getDrawnCircle(0).paint.getStyle());
        // Setting new text asks for a layout, and a row inflated outside an adapter shows 0.
        circle.setText("10");
        assertTrue(circle.isLayoutRequested());
        final View fresh = LayoutInflater.from(activity).inflate(R.layout.word_row, null);
        assertEquals("0", ((CircleCountView) fresh.findViewById(R.id.count)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void scrollSlidesTheTabStripThenSnapsAndUpCloses() {
        final GREListActivity activity = lists();
        // The strip follows the scroll one to one down to its minimum of -44: 20 gives -20,
        // another 100 clamps at -44, and 30 back gives -14.
        activity.rv.scrollBy(0, 20);
        assertEquals(-20, activity.slidingTabStrip.getTranslationY(), 0);
        activity.rv.scrollBy(0, 100);
        assertEquals(-44, activity.slidingTabStrip.getTranslationY(), 0);
        activity.rv.scrollBy(0, -30);
        assertEquals(-14, activity.slidingTabStrip.getTranslationY(), 0);
        // The smooth scroll ends idle, and -14 is above half of -44, so the snap animates the
        // strip back to 0.
        activity.rv.smoothScrollBy(0, -4);
        Screens.waitFor(() -> activity.slidingTabStrip.getTranslationY() == 0);

        // The home item finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
