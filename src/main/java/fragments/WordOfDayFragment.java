/*
 * Builds a bare RecyclerView in code, with a vertical LinearLayoutManager and a WordOfDayAdapter
 * over the host DictionaryActivity's database. It keeps the adapter so callers can read its rows.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.activity.DictionaryActivity;

import adapters.WordOfDayAdapter;

/**
 * The list of the words of the day (wn_word_of_day).
 */
public class WordOfDayFragment extends Fragment {
    private WordOfDayAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new WordOfDayAdapter(((DictionaryActivity) requireActivity()).dbHelper);
        list.setAdapter(adapter);
        return list;
    }

    public WordOfDayAdapter getAdapter() {
        // Returns null until onCreateView has run, because the adapter is made there.
        return adapter;
    }
}
