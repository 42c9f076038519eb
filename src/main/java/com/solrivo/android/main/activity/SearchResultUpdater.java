package com.solrivo.android.main.activity;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.Util;

/**
 * Runs on the UI thread with the meaning found by a SearchTask. It writes the result into the
 * search field and decides which of the two buttons is active.
 */
final class SearchResultUpdater implements Runnable
{
    private final SearchTask searchTask;
    private final String    result;

    SearchResultUpdater(final SearchTask searchTask, final String result) {
        this.searchTask = searchTask;
        this.result = result;
    }

    public final void run() {
        // A result for text that has changed since is dropped.
        if (this.searchTask.watcher.latestSearch != this.searchTask)
            return;
        // If the field can't be updated, the method returns early and both buttons keep their
        // previous state.
        try{
            this.searchTask.watcher.searchEditText.setText((CharSequence)this.result);
        }
        catch(Exception exception){
            return;
        }
        // A null result enables and highlights the second button and disables the first; a
        // non-null result does the reverse. The active button gets white text on the enabled
        // background, the inactive one gets theme colour on the plain border.
        if (this.result == null) {
            searchTask.watcher.secondButton.setEnabled(true);
            searchTask.watcher.secondButton.setBackground(searchTask.watcher.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable));
            searchTask.watcher.firstButton.setEnabled(false);
            searchTask.watcher.firstButton.setBackground(searchTask.watcher.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
            searchTask.watcher.secondButton.setTextColor(searchTask.watcher.dictionaryActivity.getResources().getColor(R.color.white));
            searchTask.watcher.firstButton.setTextColor(searchTask.watcher.dictionaryActivity.getResources().getColor(Util.getThemeColorRes(searchTask.watcher.dictionaryActivity,1)));
        } else {
            searchTask.watcher.secondButton.setEnabled(false);
            searchTask.watcher.firstButton.setEnabled(true);
            searchTask.watcher.secondButton.setBackground(searchTask.watcher.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
            searchTask.watcher.firstButton.setBackground(searchTask.watcher.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable));
            searchTask.watcher.secondButton.setTextColor(searchTask.watcher.dictionaryActivity.getResources().getColor(Util.getThemeColorRes(searchTask.watcher.dictionaryActivity,1)));
            searchTask.watcher.firstButton.setTextColor(searchTask.watcher.dictionaryActivity.getResources().getColor(R.color.white));
        }
    }
}
