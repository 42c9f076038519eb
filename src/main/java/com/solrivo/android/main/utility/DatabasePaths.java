/*
 * Resolves the path of words.db in the app's database directory; deleteDatabase removes the file
 * at this path.
 */
package com.solrivo.android.main.utility;

import android.content.Context;

public final class DatabasePaths {
    public static String getDatabaseDestinationFilePath(Context context) {
        return context.getDatabasePath("words.db").getPath();
    }
}
