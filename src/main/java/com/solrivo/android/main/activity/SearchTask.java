/*
 * Looks up the query's meaning in the activity's database on whatever thread runs it;
 * WordSearchWatcher starts it on its own thread. The result, which may be null, is posted through
 * the activity's handler in a SearchResultUpdater that carries this task, so a stale result can be
 * recognised.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.Util;

final class SearchTask implements Runnable
{
    private final CharSequence query;
    final         WordSearchWatcher watcher;

    SearchTask(final WordSearchWatcher watcher, final CharSequence query) {
        this.watcher = watcher;
        // The watcher passes a String copy, so later edits to the field cannot change this query.
        this.query = query;
    }

    public final void run() {
        final String meaning = Util.findMeaning(this.query.toString(), watcher.dictionaryActivity.dbHelper);
        watcher.dictionaryActivity.handler.post(new SearchResultUpdater(this, meaning));
    }
}
