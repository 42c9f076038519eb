/*
 * Keeps an in-memory, most-recent-first list of searched words, loaded once from the
 * wn_history_new table when the singleton is first created. The limit comes from preference "K28"
 * as (value+1)*5, so 0 gives 5 and 2 gives 15. addWord moves or inserts a word at the front and
 * trims the list to that limit; nothing here writes changes back to the database.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.database.Cursor;

import storage.WordDatabase;

import java.util.ArrayList;
import java.util.List;

public final class RecentSearches
{
    private static volatile RecentSearches instance;
    Context context;
    private ArrayList history;
    private RecentSearches(Context context) {

        this.context=context;
        history=new ArrayList();
        WordDatabase database=WordDatabase.open(context);

        if(database!=null)
        {
            int allowedHistory=PreferenceUtil.getInt(this.context,"K28",0);
            allowedHistory=(allowedHistory+1)* 5;
            Cursor cursor=null;
            try {
                String query="select word from wn_history_new order by ins_time desc limit " + allowedHistory;
                cursor= database.query(query);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(cursor!=null)
            {
                try {
                    while(cursor.moveToNext())
                    {
                        history.add(cursor.getString(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a read error, this returns without closing the cursor, and the list keeps
                    // the rows read so far.
                    return;
                }
                cursor.close();
            }
        }
    }

    public static RecentSearches getInstance(Context context)
    {
        // Double-checked locking on WordDatabase.class with a volatile field; the context from the
        // first call is kept for every later caller.
        if (instance == null)
            synchronized (WordDatabase.class) {
                if (instance == null)
                    instance = new RecentSearches(context);
            }
        return instance;
    }

    public final void addWord(String word)
    {
        if(word==null || word.trim().isEmpty() || history==null)
            return;

        final int allowedHistory=(PreferenceUtil.getInt(context,"K28",0)+1)* 5;
        try {
            history.remove(word);
            history.add(0,word);
            // remove(int) drops the single item at index limit; when the list is shorter, the
            // IndexOutOfBoundsException is swallowed by the empty catch.
            history.remove(allowedHistory);
        } catch (Exception e) {}
    }

    public final List<String> getHistory() {
        // Returns the live list, so callers see later addWord changes.
        return history;
    }
}
