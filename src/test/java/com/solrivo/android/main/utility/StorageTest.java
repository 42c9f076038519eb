/*
 * Tests two storage paths: an archive whose words.db entry lacks a words table must make
 * CopyDatabaseTask report only failure and leave nothing copied, and RecentSearches must keep the
 * five newest words, newest first, moving a repeated word to the front.
 */
package com.solrivo.android.main.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import callbacks.LoadCallback;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    @Test
    public void archiveWithoutWordsTableIsDeletedAndFails() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final File db = new File(context.getCacheDir(), "other.db");
        // The only table is named other, so the database opens normally but has no words table.
        SQLiteDatabase.openOrCreateDatabase(db, null).execSQL("create table other(x TEXT)");
        final File zip = new File(context.getCacheDir(), "other.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("words.db"));
            out.write(Files.readAllBytes(db.toPath()));
        }
        final List<String> told = new ArrayList<>();
        // run() is called directly, so any callback has fired on this thread before the assertions
        // read told.
        new CopyDatabaseTask(context, zip, new LoadCallback() {
            public void onLoaded() {
                told.add("loaded");
            }

            public void onFailed() {
                told.add("failed");
            }
        }).run();
        assertEquals(List.of("failed"), told);
        // Besides failing, the task must leave no database at the destination path and the copied
        // flag unset.
        assertFalse(new File(DatabasePaths.getDatabaseDestinationFilePath(context)).exists());
        assertFalse(Util.isDatabaseCopied(context));
    }

    @Test
    public void recentSearchesKeepTheLimitAndMoveARepeatToTheFront() {
        final RecentSearches searches = RecentSearches.getInstance(RuntimeEnvironment.getApplication());
        for (String word : new String[] {"a", "b", "c", "d", "e", "f"})
            searches.addWord(word);
        // Six words against a limit of five: a, the oldest, is dropped and the rest come newest
        // first.
        assertEquals(List.of("f", "e", "d", "c", "b"), searches.getHistory());
        searches.addWord("c");
        // Re-adding c moves it to the front instead of adding a second copy, so b stays and the
        // list is still five long.
        assertEquals(List.of("c", "f", "e", "d", "b"), searches.getHistory());
    }
}
