/*
 * The last step WordUpdater posts to the UI thread. It passes the word and its new meaning to
 * DictionaryActivity.notifyWordChanged with the labels "Updating" and "updated".
 */
package com.solrivo.android.main.activity;

final class WordUpdateNotifier implements Runnable
{
    final WordUpdater updater;

    WordUpdateNotifier(final WordUpdater updater) {
        this.updater = updater;
    }

    public void run() {
        this.updater.dictionaryActivity.notifyWordChanged("Updating","updated",this.updater.word, this.updater.newMeaning);
    }
}
