/*
 * Supplies a RecyclerView with rows showing a word, its meaning and a one-based count, taken from
 * a list that subclasses fill through the static read helper. Subclasses replace items in
 * reloadData and must refresh the view themselves, either directly or through a listener, because
 * this class never notifies. Each bound row carries its position as its tag, so the shared click
 * and long-click listeners find the row's item with getItem on that tag.
 */
package adapters;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.view.CircleCountView;

import java.util.ArrayList;
import java.util.List;

import model.WordItem;
import storage.WordDatabase;

/**
 * A numbered list of words with their meanings. Each row is tagged with its position.
 */
public abstract class BaseWordAdapter extends RecyclerView.Adapter<BaseWordAdapter.ViewHolder> {
    /**
     * Subclasses replace this list as a whole on reload, and getItemCount and binding read
     * whichever list is current.
     */
    protected List<WordItem> items = new ArrayList<>();
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    /**
     * Implementations refill items and must then cause the view to refresh themselves.
     */
    public abstract void reloadData();

    /**
     * Reads (word, meaning) rows.
     */
    protected static List<WordItem> read(WordDatabase database, String sql, String... args) {
        final List<WordItem> list = new ArrayList<>();
        // Column 0 is read as the word and column 1 as the meaning, so the query must select them
        // in that order; any further columns are ignored.
        final Cursor cursor = database.query(sql, args);
        while (cursor.moveToNext())
            list.add(new WordItem(cursor.getString(0), cursor.getString(1)));
        cursor.close();
        return list;
    }

    /**
     * The item at the position, or null out of range.
     */
    public WordItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.word_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WordItem item = items.get(position);
        // Listeners read this tag back to find the item; for example, the third row gets tag 2 and
        // shows count 3.
        holder.itemView.setTag(position);
        holder.count.setText(String.valueOf(position + 1));
        holder.word.setText(item.getWord());
        holder.meaning.setText(item.getMeaning());
        // Rows bound before a setter call keep the listener they were bound with until they are
        // bound again.
        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.setOnLongClickListener(onLongClickListener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final CircleCountView count;
        final TextView word;
        final TextView meaning;

        ViewHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.count);
            word = itemView.findViewById(R.id.word);
            meaning = itemView.findViewById(R.id.meaning);
        }
    }
}
