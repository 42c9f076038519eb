/*
 * Builds and shows the row menu from history_item, anchored on the checker's view, with
 * DictionaryActivity handling item clicks. Which items remain and how they are titled depends on
 * the view pager's current page and on whether the word is a favourite.
 */
package com.solrivo.android.main.activity;

import androidx.appcompat.widget.PopupMenu;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.Util;

final class PopupMenuShower implements Runnable
{
    final FavoriteChecker checker;
    final boolean isFavorite;

    PopupMenuShower(final FavoriteChecker checker, final boolean isFavorite) {
        this.checker = checker;
        this.isFavorite = isFavorite;
    }

    public final void run() {
        final PopupMenu popupMenu = Util.createPopupMenu(this.checker.dictionaryActivity,this.checker.anchorView);
        popupMenu.setOnMenuItemClickListener(this.checker.dictionaryActivity);
        popupMenu.getMenuInflater().inflate(R.menu.history_item, popupMenu.getMenu());
        // On the favourites page, both add-to-favourites and delete-history are removed.
        if (this.checker.dictionaryActivity.viewPager.getCurrentItem() == DictionaryActivity.PAGE_FAVORITES) {
            popupMenu.getMenu().removeItem(R.id.add_favorites);
            popupMenu.getMenu().removeItem(R.id.del_history);
        }
        // On every other page, exactly one favourites action remains: delete for a word that is
        // already a favourite, add for one that is not.
        if (this.checker.dictionaryActivity.viewPager.getCurrentItem() != DictionaryActivity.PAGE_FAVORITES) {
            if (this.isFavorite) {
                popupMenu.getMenu().removeItem(R.id.add_favorites);
            }
            else {
                popupMenu.getMenu().removeItem(R.id.del_favorites);
            }
        }
        popupMenu.getMenu().findItem(R.id.add_update).setTitle("Modify Word");
        // Only the delete item's title changes per page. For example, the log page shows "Delete
        // Log".
        if (this.checker.dictionaryActivity.viewPager.getCurrentItem() == DictionaryActivity.PAGE_TEXT) {
            popupMenu.getMenu().findItem(R.id.del_history).setTitle("Delete Text");
        }
        else if (this.checker.dictionaryActivity.viewPager.getCurrentItem() == DictionaryActivity.PAGE_LOG) {
            popupMenu.getMenu().findItem(R.id.del_history).setTitle("Delete Log");
        }
        try {
            // An exception from show is printed, and no menu appears.
            popupMenu.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
