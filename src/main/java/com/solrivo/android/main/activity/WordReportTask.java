/*
 * Holds the data a report needs (activity, subject, word, app name and new meaning) and, when the
 * positive button is pressed, starts a ReportSender that reads those fields from this object. The
 * work runs on a new thread so the dialog callback returns at once; the dialog and which arguments
 * are ignored.
 */
package com.solrivo.android.main.activity;

import android.content.DialogInterface;

/**
 * The "yes" of the report prompt: mails the changed word through a ReportSender on a worker thread.
 */
final class WordReportTask implements DialogInterface.OnClickListener
{
    final DictionaryActivity dictionaryActivity;
    final String subject;
    final String word;
    final String appName;
    final String newMeaning;

    WordReportTask(final DictionaryActivity dictionaryActivity, final String subject, final String word, final String appName, final String newMeaning) {
        this.dictionaryActivity = dictionaryActivity;
        this.subject = subject;
        this.word = word;
        this.appName = appName;
        this.newMeaning = newMeaning;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        new Thread(new ReportSender(this)).start();
    }
}
