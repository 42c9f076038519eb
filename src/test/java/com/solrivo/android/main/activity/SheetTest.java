/*
 * Robolectric tests of the add/update bottom sheet on the dictionary screen. Typing a word looks
 * its meaning up asynchronously. A known word fills the meaning and enables only Update, an
 * unknown one empties it and enables only Add, and blank input returns both buttons to the theme
 * colour. Saving writes the database, every page showing the word and the detail view, and for the
 * stored word of the day also k45. A dialog then offers to report the change by mail.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.PreferenceUtil;
import com.solrivo.android.main.utility.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SheetTest {
    private static DictionaryActivity openSheet() {
        final DictionaryActivity activity = Screens.dictionary();
        shadowOf(activity).clickMenuItem(R.id.add_update);
        assertEquals(View.VISIBLE, activity.bottomSheetView.getVisibility());
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void lookupWhileTypingFillsMeaningAndPicksTheButton() throws InterruptedException {
        final DictionaryActivity activity = openSheet();
        final Button update = activity.findViewById(R.id.update_word);
        final Button add = activity.findViewById(R.id.add_word);
        final View clear = activity.findViewById(R.id.addUpdateclear_word);
        final int themeColor = activity.getColor(R.color.colorPrimary);

        // The lookup ignores case, so Water finds ruwa. The enabled button's text turns white and
        // the clear button appears.
        activity.wordEditText.setText("Water");
        Screens.waitFor(() -> text(activity.meaningEditText).equals("ruwa"));
        assertTrue(update.isEnabled());
        assertFalse(add.isEnabled());
        assertEquals(Color.WHITE, update.getCurrentTextColor());
        assertEquals(View.VISIBLE, clear.getVisibility());

        activity.wordEditText.setText("zzz");
        Screens.waitFor(add::isEnabled);
        assertFalse(update.isEnabled());
        assertEquals("", text(activity.meaningEditText));
        assertEquals(Color.WHITE, add.getCurrentTextColor());

        // Blanked while the lookup for "house" runs: the meaning that it brings later is dropped.
        activity.wordEditText.setText("house");
        activity.wordEditText.setText("  ");
        // The real 200 ms sleep gives the lookup for house time to finish off the main thread
        // before the looper runs what it posted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(activity.meaningEditText));
        // With the word blank, both buttons go back to the theme's primary colour.
        assertEquals(themeColor, add.getCurrentTextColor());
        assertEquals(themeColor, update.getCurrentTextColor());

        // Clear empties the word and then hides itself.
        clear.performClick();
        assertEquals("", text(activity.wordEditText));
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void updateSavesTheMeaningEverywhereAndAsksToReport() {
        final DictionaryActivity activity = Screens.dictionary();
        // The stored word of the day is searched into history and saved with the meaning old, then
        // xyzzy is searched. Afterwards every list, the detail view and k45 must carry the new
        // meaning, whatever they held before.
        final String word = PreferenceUtil.getString(activity, "k44", null);
        Screens.search(activity, word);
        Util.saveWord(word, "old", activity.dbHelper, activity);
        Screens.search(activity, "xyzzy");
        shadowOf(activity).clickMenuItem(R.id.add_update);
        final String meaning = "sabuwar ma'ana";
        update(activity, word, meaning);
        assertEquals("", text(activity.wordEditText));
        assertEquals(meaning, Util.findMeaning(word, activity.dbHelper));
        assertTrue(Util.getEditedWordsText(activity.dbHelper).contains(word + ": " + meaning));
        assertEquals(meaning, activity.pageAdapters[DictionaryActivity.PAGE_HISTORY].getItem(0).getMeaning());
        assertEquals(meaning, activity.pageAdapters[DictionaryActivity.PAGE_FAVORITES].getItem(0).getMeaning());
        assertEquals(meaning, activity.wordOfDayFragment.getAdapter().getItem(0).getMeaning());
        assertEquals(meaning, text(activity.findViewById(R.id.detail_meaning)));
        assertEquals(meaning, PreferenceUtil.getString(activity, "k45", null));
        final AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Updating " + word, text(prompt.findViewById(androidx.appcompat.R.id.alertTitle)));

        // A word that is not the word of the day: updating it leaves k45 unchanged.
        final String other = word.equals("house") ? "book" : "house";
        update(activity, other, "gidaje");
        assertEquals("gidaje", Util.findMeaning(other, activity.dbHelper));
        assertEquals(meaning, PreferenceUtil.getString(activity, "k45", null));
    }

    /** Types the word in the sheet, waits for its meaning, then updates it. */
    private static void update(DictionaryActivity activity, String word, String meaning) {
        activity.wordEditText.setText(word);
        // Waiting until the sheet shows the database's meaning ensures the lookup has ended, and
        // so Update is enabled before the click.
        Screens.waitFor(() -> Util.findMeaning(word, activity.dbHelper).equals(text(activity.meaningEditText)));
        activity.meaningEditText.setText(meaning);
        activity.findViewById(R.id.update_word).performClick();
        // The toast names the new meaning, not the word.
        Screens.waitFor(() -> (meaning + " is updated successfully").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addedWordIsReportedByMail() {
        final DictionaryActivity activity = openSheet();
        final Button add = activity.findViewById(R.id.add_word);
        activity.wordEditText.setText("lion");
        // Add is enabled only after the lookup finds nothing for lion. The write happens at once,
        // since findMeaning sees zaki right after the click.
        Screens.waitFor(add::isEnabled);
        activity.meaningEditText.setText("zaki");
        add.performClick();
        assertEquals("zaki", Util.findMeaning("lion", activity.dbHelper));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog starts a SENDTO mailto intent. Its subject names the word, and its
        // body opens with the word and meaning and ends with the edited-words line.
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        final Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:reports@example.com", mail.getDataString());
        assertEquals("Adding the word lion", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        final String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Following word lion with the application\nHausa Dictionary:zaki"));
        assertTrue(body, body.endsWith("lion: zaki\n"));
    }
}
