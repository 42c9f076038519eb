/*
 * WordUpdater posts this to the UI thread when the edited word is in wn_history_new, so the
 * history list gets refreshed.
 */
package com.solrivo.android.main.activity;

final class HistoryRefresher implements Runnable
{
    final WordUpdater updater;

    HistoryRefresher(final WordUpdater updater) {
        this.updater = updater;
    }

    public void run() {
        this.updater.dictionaryActivity.refreshHistory();
    }
}
