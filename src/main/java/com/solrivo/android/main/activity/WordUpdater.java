/*
 * Applies a new meaning to a word. It prepares the database and rewrites the words row, marking it
 * add_update=1. It then copies the meaning into the history, lwp and word-of-day tables and
 * updates preference k45 if k44 holds this word. Only after the writes does it check which lists
 * contain the word and post their refreshers, a detail-pane refresh and finally WordUpdateNotifier
 * through runOnUiThread, in that order.
 */
package com.solrivo.android.main.activity;

import android.content.ContentValues;
import android.database.Cursor;

import com.solrivo.android.main.utility.PreferenceUtil;
import com.solrivo.android.main.utility.Util;

import model.WordItem;

final class WordUpdater implements Runnable
{
    final DictionaryActivity dictionaryActivity;
    final String             newMeaning;
    final String             word;

    WordUpdater(final DictionaryActivity dictionaryActivity, final String newMeaning, final String word) {
        this.dictionaryActivity = dictionaryActivity;
        this.newMeaning = newMeaning;
        this.word = word;
    }

    public void run() {
        // Called before any query, so the database is ready for the update below.
        Util.prepareDatabase(this.dictionaryActivity,this.dictionaryActivity.dbHelper);

        // The words table is matched on the normalised, quote-escaped word, while the copies below
        // match the word as given.
        final Cursor rawQuery = dictionaryActivity.dbHelper.rawQuery(new StringBuilder().append("update words set meaning='").append(newMeaning == null ? null : Util.escapeQuotes(newMeaning)).append("',").append("add_update").append("=1 where word ='").append(Util.escapeQuotes(Util.normalizeWord(word))).append("'").toString());
        // The finished toast is posted only when a cursor comes back. A null cursor skips it, but
        // the copies and refreshes still run.
        if (rawQuery != null) {
            rawQuery.moveToFirst();
            dictionaryActivity.runOnUiThread(new UpdateFinishedTask(this));
            rawQuery.close();
        }
        // keep the copies of the word in the other tables in sync
        final ContentValues contentValues = new ContentValues();
        contentValues.put("word", word);
        contentValues.put("b_meaning", newMeaning);
        dictionaryActivity.dbHelper.update("wn_history_new", contentValues, "word='" + Util.escapeQuotes(word) + "'");
        dictionaryActivity.dbHelper.update("wn_lwp_new", contentValues, "word='" + Util.escapeQuotes(word) + "'");
        dictionaryActivity.dbHelper.update("wn_word_of_day", contentValues, "word='" + Util.escapeQuotes(word) + "'");
        // Runs only when both word and newMeaning are non-null and k44 holds exactly this word;
        // then k45 takes the new meaning.
        if (word != null && newMeaning != null && PreferenceUtil.getString(dictionaryActivity, "k44", "").equals(word)) {
            PreferenceUtil.putString(dictionaryActivity, "k45", newMeaning);
        }
        // Each list is refreshed only if the word is still in it. These checks run after the
        // writes, so they see the updated tables.
        if (Util.isFavorite(this.word,this.dictionaryActivity.dbHelper)) {
            this.dictionaryActivity.runOnUiThread(new FavoritesRefresher(this));
        }
        if (Util.isWordInTable(this.word,"wn_history_new",this.dictionaryActivity.dbHelper)) {
            this.dictionaryActivity.runOnUiThread(new HistoryRefresher(this));
        }
        if (Util.isWordInTable(this.word,"wn_word_of_day",this.dictionaryActivity.dbHelper)) {
            this.dictionaryActivity.runOnUiThread(new WordOfDayRefresher(this));
        }
        if (this.dictionaryActivity.detailFragment != null) {
            // The item comes from the activity's own state and the database, not from this word.
            final WordItem wordItem = Util.getWordItem(this.dictionaryActivity,this.dictionaryActivity.dbHelper);
            this.dictionaryActivity.runOnUiThread(new ListRefresher(this, wordItem));
        }
        // Queued after every refresher above, so the notice comes last.
        this.dictionaryActivity.runOnUiThread(new WordUpdateNotifier(this));
    }
}
