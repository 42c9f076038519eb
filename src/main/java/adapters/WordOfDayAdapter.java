/*
 * Lists the wn_word_of_day table through WordListAdapter, which loads it on construction.
 */
package adapters;

import storage.WordDatabase;

/**
 * The words of the day, newest first.
 */
public final class WordOfDayAdapter extends WordListAdapter {
    public WordOfDayAdapter(WordDatabase database) {
        super(database, "wn_word_of_day");
    }
}
