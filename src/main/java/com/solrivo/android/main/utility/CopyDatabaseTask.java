/*
 * Unpacks a zip archive into the app's database file on whatever thread runs it, then checks the
 * result and reports through the callback. run creates the destination's parent directory if
 * needed and streams every non-directory entry into the destination path. It then marks the copy
 * done and opens the database, which must contain a "words" table. Any failure ends in onFailed,
 * and Util.deleteDatabase is called when the copy finished but the database could not be opened or
 * lacks the table.
 */
package com.solrivo.android.main.utility;

import android.content.Context;

import storage.WordDatabase;

import callbacks.LoadCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class CopyDatabaseTask implements Runnable
{
    final Context context;
    final File zipFile;
    final LoadCallback listener;
    CopyDatabaseTask(Context context,File zipFile,LoadCallback listener)
    {
        this.context=context;
        this.zipFile=zipFile;
        this.listener=listener;
    }
    @Override
    public final void run() {
        boolean success=false;
        // The parent directory comes from the destination path. If it neither exists nor can be
        // created, success stays false and only onFailed is called.
        File dataDirectory=new File(DatabasePaths.getDatabaseDestinationFilePath(context)).getParentFile();
        if(dataDirectory.exists() || dataDirectory.mkdirs()) {
            File destinationFile=new File(DatabasePaths.getDatabaseDestinationFilePath(context));
            ZipInputStream zipStream=null;
            try {
                zipStream=new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
                ZipEntry entry;
                // every file entry of the archive is written to the same destination file
                while((entry=zipStream.getNextEntry())!=null)
                {
                    if(entry.isDirectory())
                        continue;
                    // A new FileOutputStream without append truncates the file, so a later entry
                    // replaces what an earlier one wrote; with two files in the archive, only the
                    // second remains.
                    try (FileOutputStream outputStream=new FileOutputStream(destinationFile)) {
                        byte[] buffer=new byte[102400];
                        int read;
                        // ZipInputStream.read returns -1 at the end of the current entry, so this
                        // loop stops per entry rather than per archive.
                        while((read=zipStream.read(buffer))>=0)
                            outputStream.write(buffer,0,read);
                        outputStream.flush();
                    }
                    zipStream.closeEntry();
                }
                // Reached only if the whole loop ran without an exception; an archive with no file
                // entries also counts as success, and the table check then decides.
                success=true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(zipStream!=null)
                {
                    try {
                        zipStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if(success)
        {
            // The copied flag is set before the table check runs.
            Util.setDatabaseCopied(context,true);
            WordDatabase database=Util.getDatabase(context.getApplicationContext());
            if(database!=null)
                if(Util.isTableExists(database,"words"))
                    listener.onLoaded();
                else
                {
                    // The handle is closed before Util.deleteDatabase runs on the same file.
                    database.close();
                    Util.deleteDatabase(context);
                    listener.onFailed();
                }
            else
            {
                Util.deleteDatabase(context);
                listener.onFailed();
            }
        }
        else
        {
            listener.onFailed();
        }

    }
}
