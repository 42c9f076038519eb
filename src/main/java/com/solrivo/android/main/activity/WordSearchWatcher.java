package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.Util;

/**
 * Text watcher for the search field. Each non-blank change starts its own lookup thread, and the
 * result is applied through SearchResultUpdater, only while it is the latest search.
 */
final class WordSearchWatcher implements TextWatcher
{
    final         EditText  searchEditText;

    final         TextView firstButton;
    final         TextView secondButton;
    final         DictionaryActivity dictionaryActivity;
    SearchTask latestSearch;
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            if(charSequence != null){
            // Nothing happens until the bottom sheet exists and both buttons were supplied.
            if(this.dictionaryActivity.bottomSheetView != null){

                if( this.firstButton != null && this.secondButton!=null){
                    try{
                        // The clear button is updated first. A failure here is only logged and
                        // does not stop the search.
                        dictionaryActivity.updateClearButton(charSequence,dictionaryActivity.bottomSheetView.findViewById(R.id.addUpdateclear_word));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // Blank or whitespace-only input empties the field and resets both buttons to
                    // the plain border with theme text colour. No lookup runs in this case.
                    if (charSequence.toString().trim().isEmpty()) {
                        this.latestSearch = null;
                        this.searchEditText.setText((CharSequence)"");
                        this.secondButton.setBackground(this.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                        this.firstButton.setBackground(this.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                        this.secondButton.setTextColor(this.dictionaryActivity.getResources().getColor(Util.getThemeColorRes(this.dictionaryActivity,1)));
                        this.firstButton.setTextColor(this.dictionaryActivity.getResources().getColor(Util.getThemeColorRes(this.dictionaryActivity,1)));
                    } else {
                        // A new thread is used because the lookup goes through the database
                        // helper.
                        this.latestSearch = new SearchTask(this, charSequence.toString());
                        final Thread thread = new Thread(this.latestSearch);
                        thread.start();
                    }
                }
            }
        }
    }

    public final void afterTextChanged(final Editable editable) {
    }

    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    WordSearchWatcher(final DictionaryActivity dictionaryActivity, final TextView firstButton, final TextView secondButton, final EditText searchEditText) {
        this.dictionaryActivity = dictionaryActivity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.searchEditText = searchEditText;
    }
}
