/*
 * Finds out whether the word at the activity's current selectedPosition is a favourite. It then
 * hands that answer to a PopupMenuShower on the UI thread, which builds the row menu anchored on
 * anchorView.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.solrivo.android.main.utility.Util;

import adapters.WordListAdapter;

final class FavoriteChecker implements Runnable
{
    final         View         anchorView;
    final         DictionaryActivity dictionaryActivity;
    final         WordListAdapter adapter;

    FavoriteChecker(final DictionaryActivity dictionaryActivity, final WordListAdapter adapter, final View anchorView) {
        this.dictionaryActivity = dictionaryActivity;
        this.adapter = adapter;
        this.anchorView = anchorView;
    }

    public final void run() {
        // The position is read when run executes, not when the checker is built, so it reflects
        // the latest selection.
        final String word = this.adapter.getItem(dictionaryActivity.selectedPosition).getWord();
        final boolean isFavorite = Util.isFavorite(word,dictionaryActivity.dbHelper);
        this.dictionaryActivity.runOnUiThread(new PopupMenuShower(this, isFavorite));
    }
}
