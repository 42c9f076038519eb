/*
 * WordUpdater posts this to the UI thread when the edited word is a favourite, so the favourites
 * list gets refreshed.
 */
package com.solrivo.android.main.activity;

final class FavoritesRefresher implements Runnable
{
    final WordUpdater updater;

    FavoritesRefresher(final WordUpdater updater) {
        this.updater = updater;
    }

    public void run() {
        this.updater.dictionaryActivity.refreshFavorites();
    }
}
