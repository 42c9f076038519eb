/*
 * Wraps one SQLiteDatabase, opened read-write at the path from DatabasePaths. It passes raw
 * queries, SQL statements, inserts, updates and deletes straight through to it. Instances come
 * only from open, which returns null when the file is absent, so callers must check for null
 * first. close releases the handle and must be the last call made on an instance.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrivo.android.main.utility.DatabasePaths;

import java.io.File;

/**
 * The installed dictionary database: the words, the word lists and the user's tables.
 */
public final class WordDatabase {
    private final SQLiteDatabase database;

    private WordDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns null while the database file is not installed.
     */
    public static WordDatabase open(Context context) {
        final File file = new File(DatabasePaths.getDatabaseDestinationFilePath(context));
        if (!file.exists())
            return null;
        return new WordDatabase(SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE));
    }

    public final Cursor query(String sql, String... args) {
        return database.rawQuery(sql, args);
    }

    public final Cursor rawQuery(String sql) {
        // Runs sql with no bind arguments, because the varargs of query arrive as an empty array.
        return query(sql);
    }

    public final void execSQL(String sql) {
        database.execSQL(sql);
    }

    public final long insert(String table, ContentValues values) {
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        return database.insert(table, null, values);
    }

    public final int update(String table, ContentValues values, String where) {
        // No bind arguments are passed here, so any values must be written into where itself; a
        // null where updates every row of the table.
        return database.update(table, values, where, null);
    }

    public final int delete(String table, String where, String... args) {
        return database.delete(table, where, args);
    }

    public final void close() {
        database.close();
    }
}
