/*
 * Keeps the add/update sheet in step with what is typed. latestSearch is the only shared state:
 * onTextChanged replaces it or sets it to null, and SearchResultUpdater compares against it before
 * writing. Nothing happens unless the text, the bottom sheet and both buttons are non-null.
 */
package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.Util;

/**
 * Text watcher for the word field of the add/update sheet. Each non-blank change starts its own
 * lookup thread, and the result is applied through SearchResultUpdater, only while it is the
 * latest search.
 */
final class WordSearchWatcher implements TextWatcher
{
    /**
     * Receives the looked-up meaning, and is cleared when the word becomes blank.
     */
    final         EditText  meaningEditText;

    final         TextView updateButton;
    final         TextView addButton;
    final         DictionaryActivity dictionaryActivity;
    /**
     * Setting it to null on blank input makes every search still in flight get dropped when it
     * finishes.
     */
    SearchTask latestSearch;
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            if(charSequence != null){
            if(this.dictionaryActivity.bottomSheetView != null){

                if( this.updateButton != null && this.addButton!=null){
                    try{
                        // A failure while updating the clear button is only printed, and the
                        // search logic still runs.
                        dictionaryActivity.updateClearButton(charSequence,dictionaryActivity.bottomSheetView.findViewById(R.id.addUpdateclear_word));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // The text is trimmed first, so input such as "   " counts as blank.
                    if (charSequence.toString().trim().isEmpty()) {
                        this.latestSearch = null;
                        this.meaningEditText.setText("");
                        // Both buttons go back to the plain border with theme-coloured text, so
                        // neither is highlighted. Their enabled flags are left as the last result
                        // set them.
                        this.addButton.setBackground(this.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                        this.updateButton.setBackground(this.dictionaryActivity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                        this.addButton.setTextColor(this.dictionaryActivity.getResources().getColor(Util.getThemeColorRes(this.dictionaryActivity,1)));
                        this.updateButton.setTextColor(this.dictionaryActivity.getResources().getColor(Util.getThemeColorRes(this.dictionaryActivity,1)));
                    } else {
                        // For example, typing "abc" starts three tasks. Only the "abc" task is
                        // still latestSearch when results come back, so the results for "a" and
                        // "ab" are discarded.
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

    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    WordSearchWatcher(final DictionaryActivity dictionaryActivity, final TextView updateButton, final TextView addButton, final EditText meaningEditText) {
        this.dictionaryActivity = dictionaryActivity;
        this.updateButton = updateButton;
        this.addButton = addButton;
        this.meaningEditText = meaningEditText;
    }
}
