/*
 * Passes a timer delay on to GREListActivity.initAdapter, which touches views and so goes through
 * runOnUiThread instead of running on the timer thread.
 */
package com.solrivo.android.main.activity;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread and hands the first load over to the UI thread.
 */
final class GreListLoadTask extends TimerTask
{
    final GREListActivity activity;

    GreListLoadTask(final GREListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.initAdapter();
            }
        });
    }
}
