/*
 * Passes the tapped tab index straight to the adapter as a list number, and ignores taps made
 * before GREListActivity has created its adapter.
 */
package com.solrivo.android.main.activity;

import com.astuetz.SlidingTabStrip;

/**
 * Loads the list of the tapped tab: tab 0 is list 0 (L1).
 */
final class GreTabClickListener implements SlidingTabStrip.OnTabClickListener
{
    final GREListActivity activity;

    GreTabClickListener(final GREListActivity activity) {
        this.activity = activity;
    }

    public final void onTabClick(final int index) {
        if (this.activity.adapter != null) {
            this.activity.adapter.loadList(index);
        }
    }
}
