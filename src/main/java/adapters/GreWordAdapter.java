/*
 * Loads one numbered list from gre_words on a new thread and publishes it on the given handler,
 * where items is swapped and the listener is told. Refreshing the RecyclerView is left to that
 * listener. listNo keeps the last list requested, so reloadData repeats that list.
 */
package adapters;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

import listeners.OnLoadListener;
import model.WordItem;
import storage.WordDatabase;

/**
 * One of the 24 word lists (gre_words), read on a worker thread.
 */
public final class GreWordAdapter extends BaseWordAdapter {
    private final Handler handler;
    private final WordDatabase database;
    private final OnLoadListener listener;
    /**
     * Last list requested; it is written on the caller's thread before the worker starts.
     */
    private int listNo;

    public GreWordAdapter(Activity activity, Handler handler, WordDatabase database, OnLoadListener listener) {
        this.handler = handler;
        this.database = database;
        this.listener = listener;
    }

    /**
     * Reads list n off the UI thread, then swaps the items and reports on the handler.
     */
    public void loadList(final int listNo) {
        this.listNo = listNo;
        new Thread(new Runnable() {
            public void run() {
                final List<WordItem> list = read(database, "select word, meaning from gre_words where list_no=?", String.valueOf(listNo));
                handler.post(new Runnable() {
                    public void run() {
                        // The swap happens on the handler's thread, not the worker's; when loads
                        // overlap, the one that finishes last decides the items.
                        items = list;
                        listener.onLoaded();
                    }
                });
            }
        }).start();
    }

    @Override
    public void reloadData() {
        loadList(listNo);
    }
}
