/*
 * Gathers static helpers shared by the screens. For the dictionary, the database_copied preference
 * records whether it is installed; installDatabase copies the bundled words.zip on a worker thread
 * and hands it to CopyDatabaseTask, and prepareDatabase then creates the five user tables that the
 * word adapters read. The existence checks go through exists, which only asks whether a query
 * returns a row. insertWord stamps each row with the current time, and that stamp gives the lists
 * their newest-first order. The word of the day is cached in preferences, so it stays the same
 * until those keys are cleared.
 */
package com.solrivo.android.main.utility;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.bddroid.android.wrdhausa.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import callbacks.LoadCallback;
import model.WordItem;
import storage.WordDatabase;

/**
 * Static helpers shared by the screens: theme and bars, the dictionary database and its tables,
 * toasts, menus and reports.
 */
public final class Util {
    /** The user's tables, each (word, b_meaning, ins_time). */
    private static final String[] USER_TABLES = {"wn_history_new", "wn_lwp_new", "wn_word_of_day", "wn_text_new", "wn_log_new"};
    /** Theme colours by index: 0 the dark one, 1 the main one. */
    private static final int[] THEME_COLORS = {R.color.colorPrimaryDark, R.color.colorPrimary};

    /**
     * Must be called before super.onCreate for the window to take the theme, as DictionaryActivity
     * does.
     */
    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public static void applyWindowSettings(Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(R.color.white);
    }

    public static void applyStatusBarStyle(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public static void applyNavigationBarStyle(Activity activity) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * The context is unused; index must be 0 or 1, or the array access throws.
     */
    public static int getThemeColorRes(Context context, int index) {
        return THEME_COLORS[index];
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The package looked up is the app's own, so the checked exception is rethrown as an
            // unchecked one instead of being handled.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static int dpToPx(Resources resources, int dp) {
        // For example, 3 dp at density 2.625 gives 7.875, which rounds to 8 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static Drawable getDivider(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.divider);
    }

    public static String readStream(InputStream stream) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(stream, out);
        // All bytes are gathered before decoding, so multi-byte UTF-8 characters split across
        // buffer reads still decode whole.
        return out.toString("UTF-8");
    }

    /**
     * Copies until read returns -1; neither stream is closed here, so closing is left to the
     * caller.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        final byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) >= 0)
            out.write(buffer, 0, read);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static PopupMenu createPopupMenu(Context context, View anchor) {
        return new PopupMenu(context, anchor);
    }

    /**
     * Starts a mail to the recipient with the subject and body filled in.
     */
    public static void sendReport(Context context, String recipient, String subject, String body) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipient));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }

    public static String escapeQuotes(String text) {
        // Doubles single quotes for use inside SQL string literals; for example, don't becomes
        // don''t.
        return text.replace("'", "''");
    }

    public static String normalizeWord(String word) {
        // Locale.ENGLISH keeps lower-casing independent of the device locale, so "I" becomes "i"
        // even on a device set to a Turkish locale.
        return word.trim().toLowerCase(Locale.ENGLISH);
    }

    // ---- the dictionary database ----

    public static boolean isDatabaseCopied(Context context) {
        // Only the flag is checked, not whether the file exists, so the flag and the file must be
        // kept in step, as deleteDatabase does.
        return PreferenceUtil.getBoolean(context, "database_copied", false);
    }

    public static void setDatabaseCopied(Context context, boolean copied) {
        PreferenceUtil.putBoolean(context, "database_copied", copied);
    }

    public static WordDatabase getDatabase(Context context) {
        return WordDatabase.open(context);
    }

    /**
     * Deletes the installed database file, which is then no longer copied.
     */
    public static void deleteDatabase(Context context) {
        setDatabaseCopied(context, false);
        // The boolean that delete returns is ignored.
        new File(DatabasePaths.getDatabaseDestinationFilePath(context)).delete();
    }

    /**
     * On a worker thread, copies the bundled words.zip to a cache file, unzips it into the database
     * path and deletes the cache file. The callback is told on that thread.
     */
    public static void installDatabase(final Context context, final LoadCallback callback) {
        final File zipFile = new File(context.getCacheDir(), "words.zip");
        new Thread(new Runnable() {
            public void run() {
                // Both streams are closed before CopyDatabaseTask reads the zip, so the cache file
                // is fully written by then.
                try (InputStream in = context.getAssets().open("words.zip");
                     OutputStream out = new FileOutputStream(zipFile)) {
                    copy(in, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // onFailed is sent here only for the asset copy; after this point the callback
                    // passes to CopyDatabaseTask.
                    callback.onFailed();
                    return;
                }
                // Runs synchronously on this worker, so the cache file is deleted only after the
                // task returns; it is given the application context, not the caller's context.
                new CopyDatabaseTask(context.getApplicationContext(), zipFile, callback).run();
                zipFile.delete();
            }
        }).start();
    }

    /**
     * Creates the user's tables that are missing.
     */
    public static void prepareDatabase(Context context, WordDatabase database) {
        // "if not exists" lets this run on every open: it creates only the missing tables and
        // leaves existing rows alone.
        for (String table : USER_TABLES)
            database.execSQL("create table if not exists " + table + " (word TEXT, b_meaning TEXT, ins_time INTEGER)");
    }

    private static boolean exists(WordDatabase database, String sql, String... args) {
        final Cursor cursor = database.query(sql, args);
        try {
            // moveToFirst is true exactly when the query returned at least one row, and the
            // finally block closes the cursor either way.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public static boolean isTableExists(WordDatabase database, String table) {
        // sqlite_master lists the schema, so a row there means the table exists.
        return exists(database, "select 1 from sqlite_master where type='table' and name=?", table);
    }

    public static boolean isWordInTable(String word, String table, WordDatabase database) {
        return exists(database, "select 1 from " + table + " where word=?", word);
    }

    public static boolean isFavorite(String word, WordDatabase database) {
        return isWordInTable(word, "wn_lwp_new", database);
    }

    /**
     * The meaning of the word in the dictionary, or null when it lacks the word.
     */
    public static String findMeaning(String word, WordDatabase database) {
        // The word is normalized before the lookup, so case and surrounding spaces don't matter,
        // unlike isWordInTable, which compares the word as given.
        final Cursor cursor = database.query("select meaning from words where word=?", normalizeWord(word));
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static void insertWord(WordDatabase database, String table, String word, String meaning) {
        final ContentValues values = new ContentValues();
        values.put("word", word);
        values.put("b_meaning", meaning);
        // The adapters sort on ins_time in milliseconds to show the newest first; a null meaning
        // is stored as NULL.
        values.put("ins_time", System.currentTimeMillis());
        database.insert(table, values);
    }

    /**
     * Adds the word to the favorites. A word already there is skipped, and a toast says so.
     */
    public static void saveWord(String word, String meaning, WordDatabase database, Context context) {
        if (isFavorite(word, database))
            new Handler(Looper.getMainLooper()).post(new ToastTask(context, word + " is already in your favorites"));
        else
            insertWord(database, "wn_lwp_new", word, meaning);
    }

    /**
     * The word of the day held in preferences "k44" (word) and "k45" (meaning). When none is held,
     * one is chosen from the dictionary and recorded in wn_word_of_day.
     */
    public static WordItem getWordItem(Context context, WordDatabase database) {
        // k44 decides whether a word is held; k45 is read at the end and defaults to an empty
        // meaning.
        String word = PreferenceUtil.getString(context, "k44", null);
        if (word == null) {
            // order by random() with limit 1 picks one row, and storing the pick makes later calls
            // return the same word until k44 is cleared.
            final Cursor cursor = database.query("select word, meaning from words order by random() limit 1");
            try {
                cursor.moveToFirst();
                word = cursor.getString(0);
                PreferenceUtil.putString(context, "k44", word);
                PreferenceUtil.putString(context, "k45", cursor.getString(1));
                // The chosen word is also added to wn_word_of_day, which WordOfDayAdapter lists
                // newest first.
                insertWord(database, "wn_word_of_day", word, cursor.getString(1));
            } finally {
                cursor.close();
            }
        }
        return new WordItem(word, PreferenceUtil.getString(context, "k45", ""));
    }

    /**
     * Every word edited or added by the user with its meaning, a line each.
     */
    public static String getEditedWordsText(WordDatabase database) {
        final StringBuilder text = new StringBuilder();
        // Only rows with add_update=1, as set by addWord, are exported; for example, the row
        // (rain, falling water) gives the line "rain: falling water".
        final Cursor cursor = database.query("select word, meaning from words where add_update=1");
        while (cursor.moveToNext())
            text.append(cursor.getString(0)).append(": ").append(cursor.getString(1)).append('\n');
        cursor.close();
        return text.toString();
    }
}
