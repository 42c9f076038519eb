/*
 * Holds fixed app constants and reads the text size for pages from preferences.
 */
package com.solrivo.android.main.utility;

import android.content.Context;

public final class AppConfig {
    /** The tab strip's indicator colour while preference "k99" holds none. */
    public static final int defaultTabColor = 0xFFFFB300;
    /** Where reports of changed words are mailed. */
    public static final String reportRecipient = "reports@example.com";

    /**
     * The text size in pixels that pages of text use, from preference "font_size", 16 by default.
     */
    public static int getFontSize(Context context) {
        // Read through PreferenceUtil.getInt, so the preference must be stored as an int, or the
        // read fails.
        return PreferenceUtil.getInt(context, "font_size", 16);
    }
}
