/*
 * Runs on the UI thread once WordUpdater's main update returns a cursor. It shows a long toast
 * built from the new meaning, clears focus from the word and meaning fields, hides the keyboard
 * and empties the word field.
 */
package com.solrivo.android.main.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.Util;

final class UpdateFinishedTask implements Runnable
{
    final WordUpdater updater;

    UpdateFinishedTask(final WordUpdater updater) {
        this.updater = updater;
    }

    public void run() {
        Util.showToast(this.updater.dictionaryActivity, this.updater.newMeaning + " is updated successfully", Toast.LENGTH_LONG);
        this.updater.dictionaryActivity.bottomSheetView.findViewById(R.id.et_word).clearFocus();
        this.updater.dictionaryActivity.bottomSheetView.findViewById(R.id.et_meaning).clearFocus();
        // The keyboard is hidden through the meaning field after both fields have lost focus.
        this.updater.dictionaryActivity.hideKeyboard(this.updater.dictionaryActivity.bottomSheetView.findViewById(R.id.et_meaning));
        ((EditText) this.updater.dictionaryActivity.bottomSheetView.findViewById(R.id.et_word)).setText("");
    }
}
