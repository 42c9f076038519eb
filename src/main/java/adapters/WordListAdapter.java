/*
 * Fills rows from a user table's word and b_meaning columns, ordered by ins_time with the newest
 * first, and notifies the view on each reload; the first load runs synchronously in the
 * constructor, on the caller's thread.
 */
package adapters;

import storage.WordDatabase;

/**
 * The words of one of the user's tables, newest first.
 */
public class WordListAdapter extends BaseWordAdapter {
    private final WordDatabase database;
    private final String table;

    public WordListAdapter(WordDatabase database, String table) {
        this.database = database;
        this.table = table;
        reloadData();
    }

    @Override
    public void reloadData() {
        items = read(database, "select word, b_meaning from " + table + " order by ins_time desc");
        notifyDataSetChanged();
    }
}
