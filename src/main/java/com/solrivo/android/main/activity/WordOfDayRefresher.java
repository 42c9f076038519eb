/*
 * Reloads the word-of-day list on the UI thread after an edit. Nothing happens if the fragment or
 * its adapter is null.
 */
package com.solrivo.android.main.activity;

import adapters.BaseWordAdapter;
import adapters.WordOfDayAdapter;
import fragments.WordOfDayFragment;

final class WordOfDayRefresher implements Runnable
{
    final WordUpdater updater;

    WordOfDayRefresher(final WordUpdater updater) {
        this.updater = updater;
    }

    public void run() {
        final WordOfDayFragment fragment = this.updater.dictionaryActivity.wordOfDayFragment;
        BaseWordAdapter adapter;
        if (fragment == null) {
            adapter = null;
        }
        else {
            // The adapter must be a WordOfDayAdapter or this cast throws. A null adapter passes
            // the cast and is skipped below.
            adapter = (WordOfDayAdapter)fragment.getAdapter();
        }
        if (adapter != null) {
            adapter.reloadData();
        }
    }
}
