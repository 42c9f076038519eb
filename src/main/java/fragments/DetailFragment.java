/*
 * Fills two text views with a word and its meaning. It first shows the item from Util.getWordItem
 * when the view is built, then any word looked up later. Both showWord and showWordItem write
 * through show. showWord looks the meaning up in the host activity's database and sets wordShown,
 * while showWordItem clears it, so isWordShown tells whether a looked-up word has replaced the
 * item.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.Util;

import model.WordItem;
import storage.WordDatabase;

/**
 * The word on show with its meaning. It opens on the word of the day.
 */
public class DetailFragment extends Fragment {
    private TextView wordView;
    private TextView meaningView;
    /**
     * Set to true after showWord and to false after showWordItem; it starts false.
     */
    private boolean wordShown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.detail_fragment, container, false);
        wordView = view.findViewById(R.id.detail_word);
        meaningView = view.findViewById(R.id.detail_meaning);
        // The two views must be found before this call, because show writes into them.
        showWordItem(Util.getWordItem(requireContext(), database()));
        return view;
    }

    private WordDatabase database() {
        // The cast means this fragment only works inside DictionaryActivity.
        return ((DictionaryActivity) requireActivity()).dbHelper;
    }

    /**
     * Shows the word with its meaning from the dictionary, and returns that meaning: null when the
     * dictionary lacks the word.
     */
    public String showWord(String word) {
        final String meaning = Util.findMeaning(word, database());
        // The fallback text goes only to the view, so the caller still gets null and can tell a
        // miss from a hit.
        show(word, meaning == null ? "Not in the dictionary" : meaning);
        wordShown = true;
        return meaning;
    }

    public void showWordItem(WordItem item) {
        show(item.getWord(), item.getMeaning());
        wordShown = false;
    }

    private void show(String word, String meaning) {
        wordView.setText(word);
        meaningView.setText(meaning);
    }

    public boolean isWordShown() {
        return wordShown;
    }
}
