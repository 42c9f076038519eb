/*
 * Sends a report through Util.sendReport to AppConfig.reportRecipient, using the owning
 * WordReportTask's subject. The body reads "Following word <word> with the application", a new
 * line, then "<appName>:<newMeaning>", then a heading followed by the text of all edited words,
 * read from the database when run executes.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.AppConfig;
import com.solrivo.android.main.utility.Util;

final class ReportSender implements Runnable
{
    final WordReportTask owner;

    ReportSender(final WordReportTask owner) {
        this.owner = owner;
    }

    public final void run() {
        Util.sendReport(owner.dictionaryActivity,AppConfig.reportRecipient,owner.subject,new StringBuilder().append("Following word ").append(owner.word).append(" with the application\n").append(owner.appName).append(":").append(owner.newMeaning).append("\nList of all edited words\n\n").append(Util.getEditedWordsText(owner.dictionaryActivity.dbHelper)).toString());
    }
}
