package com.solrivo.android.main.activity;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.Util;

/**
 * Runs on the UI thread with the meaning found by a SearchTask. It writes the result into the
 * meaning field and decides which of the two buttons is active.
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
            this.searchTask.watcher.meaningEditText.setText(this.result);
        }
        catch(Exception exception){
            return;
        }
        // A null result enables and highlights the add button and disables the update button; a
        // non-null result does the reverse. The active button gets white text on the enabled
        // background, the inactive one gets theme colour on the plain border.
        if (this.result == null) {
            searchTask.watcher.addButton.setEnabled(true);
            searchTask.watcher.addButton.setBackground(searchTask.watcher.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable));
            searchTask.watcher.updateButton.setEnabled(false);
            searchTask.watcher.updateButton.setBackground(searchTask.watcher.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
            searchTask.watcher.addButton.setTextColor(searchTask.watcher.dictionaryActivity.getResources().getColor(R.color.white));
            searchTask.watcher.updateButton.setTextColor(searchTask.watcher.dictionaryActivity.getResources().getColor(Util.getThemeColorRes(searchTask.watcher.dictionaryActivity,1)));
        } else {
            searchTask.watcher.addButton.setEnabled(false);
            searchTask.watcher.updateButton.setEnabled(true);
            searchTask.watcher.addButton.setBackground(searchTask.watcher.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
            searchTask.watcher.updateButton.setBackground(searchTask.watcher.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable));
            searchTask.watcher.addButton.setTextColor(searchTask.watcher.dictionaryActivity.getResources().getColor(Util.getThemeColorRes(searchTask.watcher.dictionaryActivity,1)));
            searchTask.watcher.updateButton.setTextColor(searchTask.watcher.dictionaryActivity.getResources().getColor(R.color.white));
        }
    }
}
