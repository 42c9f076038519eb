/*
 * Shared helpers for the activity tests, all driving the main looper by hand. dictionary starts
 * the dictionary screen with k76 set and waits for its database. search types and sends a query.
 * page and row reach a laid-out row of a page. longPressForMenu returns the list of the popup a
 * long press opens. waitFor sits under them all and fails the test when its condition never holds.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.utility.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapters.BaseWordAdapter;

/** Starts the app's screens as a user would and waits for their worker threads. */
final class Screens {
    /** Runs the main looper until the condition holds, while worker threads finish. */
    static void waitFor(BooleanSupplier condition) {
        // Runs up to 300 rounds of 20 ms looper time plus a 10 ms real sleep: 6 s of posted work
        // and about 3 s of wall time for worker threads.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Checks the condition once more after the loop, so a condition met in the last round
        // still passes.
        assertTrue(condition.getAsBoolean());
    }

    /** The launcher's start with the terms accepted, once the dictionary is installed. */
    static DictionaryActivity dictionary() {
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
        final DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        waitFor(() -> activity.dbHelper != null);
        return activity;
    }

    static List<String> words(BaseWordAdapter adapter) {
        final List<String> words = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++)
            words.add(adapter.getItem(i).getWord());
        return words;
    }

    /** Types the text in the search field and sends it, a moment after the last search. */
    static void search(DictionaryActivity activity, String text) {
        // Advances the looper 1 ms first, so delayed work from the previous search can run before
        // the new text is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        activity.searchView.setText(text);
        activity.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The list of a page of the dictionary screen, shown. */
    static RecyclerView page(DictionaryActivity activity, int page) {
        // Switches without animation, then finds the pager child by its adapter rather than by
        // index.
        activity.viewPager.setCurrentItem(page, false);
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            final View child = activity.viewPager.getChildAt(i);
            if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() == activity.pageAdapters[page])
                return (RecyclerView) child;
        }
        throw new AssertionError("page " + page + " is not shown");
    }

    /** The row at the position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // A fixed 480 by 800 pixel layout creates holders for the rows that fit. A position
        // outside them has no holder, and reading itemView then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Long-presses the view, then waits for a new popup menu and returns its list. */
    static ListView longPressForMenu(View view) {
        // The popup from before the press is kept, so a menu left over from an earlier press is
        // not mistaken for the new one.
        final PopupWindow before = latestPopup();
        view.performLongClick();
        waitFor(() -> latestPopup() != before);
        return (ListView) latestPopup().getContentView();
    }
}
