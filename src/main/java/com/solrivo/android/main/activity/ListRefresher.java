/*
 * Refreshes the detail pane on the UI thread after WordUpdater changes a meaning. A pane showing a
 * word re-shows that word by name; otherwise it shows the WordItem that WordUpdater fetched.
 */
package com.solrivo.android.main.activity;

import model.WordItem;

final class ListRefresher implements Runnable
{
    final WordItem item;
    final WordUpdater updater;

    ListRefresher(final WordUpdater updater, final WordItem item) {
        this.updater = updater;
        this.item = item;
    }

    public void run() {
        if (this.updater.dictionaryActivity.detailFragment.isWordShown()) {
            this.updater.dictionaryActivity.detailFragment.showWord(this.updater.word);
        }
        else {
            this.updater.dictionaryActivity.detailFragment.showWordItem(this.item);
        }
    }
}
