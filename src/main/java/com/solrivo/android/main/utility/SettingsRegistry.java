package com.solrivo.android.main.utility;

import options.SearchSetting;

import android.os.Build;

import com.google.android.gms.internal.mlkit_common.g0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Builds the shared settings map. Each construction replaces the static map, so every instance
 * sees the entries of the most recent one.
 */
public final class SettingsRegistry {
      /**
       * Static, so calling release on any instance clears this map for all instances.
       */
      public static HashMap<String,SearchSetting> settings;
      ArrayList keyList;

    public SettingsRegistry()
    {
        settings=new HashMap<>();
        // Entries are grouped by the second argument, 0 through 5. Several labels below share one
        // first argument (38, 39, 40 and 41).
        g0_2.b(21, 0, settings, "Suggestion type");
        g0_2.b(22, 0, settings, "Word limit");
        g0_2.b(23, 0, settings, "Speech pronunciation");
        g0_2.b(0, 0, settings, "Speak meaning automatically after english");
        g0_2.b(0, 0, settings, "Speak meaning automatically");
        g0_2.b(6, 0, settings, "Include meaning from other apps");
        g0_2.b(18, 0, settings, "History list while searching");
        g0_2.b(19, 0, settings, "Voice search top order only");
        g0_2.b(20, 0, settings, "Show TTS warning toast");

        g0_2.b(1, 1, settings, "Choose keyboard type");
        g0_2.b(2, 1, settings, "Show search order at right side");
        g0_2.b(3, 1, settings, "Remove animation delay");
        g0_2.b(4, 1, settings, "Show Exit warning dialog");
        g0_2.b(5, 1, settings, "Search keyboard of app startup");
        g0_2.b(7, 1, settings, "Fixed search layout");
        g0_2.b(8, 1, settings, "Iconic tab");
        g0_2.b(9, 1, settings, "Search action on bottom floating icon");
        g0_2.b(10, 1, settings, "Always keep screen on");

        g0_2.b(12, 1, settings, "Show copied text");
        g0_2.b(13, 1, settings, "Show word of the day");
        g0_2.b(14, 1, settings, "Show quote of the day");
        g0_2.b(15, 1, settings, "Show mcq of the day");
        g0_2.b(16, 1, settings, "Show history of the day");
        g0_2.b(11, 1, settings, "Initial home screen");

        g0_2.b(17, 1, settings, "Application screen rotation");

        g0_2.b(24, 1, settings, "Parts of speech");
        g0_2.b(25, 1, settings, "Details example");
        g0_2.b(26, 1, settings, "Synonyms");
        g0_2.b(27, 1, settings, "Antonym");


        g0_2.b(33, 2, settings, "Keep running by notification");
        g0_2.b(34, 2, settings, "Show floating icon");
        // Entry 54 is registered only below Android 10 (API 29). On newer devices it is missing
        // from the map and from getKeys.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q)
            g0_2.b(54, 2, settings, "Enable Instant Scanning");
        g0_2.b(35, 2, settings, "Instant windows");
        g0_2.b(36, 2, settings, "Word of the day");
        g0_2.b(37, 2, settings, "Show disable notification indicator");
        g0_2.b(38, 2, settings, "Show application on on notification");
        g0_2.b(38, 2, settings, "Quick launch notification");
        g0_2.b(39, 2, settings, "Allow auto backup");
        g0_2.b(39, 2, settings, "Auto backup on SD Card");
        g0_2.b(39, 2, settings, "Auto backup on Google drive");
        g0_2.b(39, 2, settings, "Auto backup on dropbox");

        g0_2.b(40, 3, settings, "Live wallpaper");
        g0_2.b(40, 3, settings, "Set live wallpaper");


        g0_2.b(41, 3, settings, "Wallpaper word from history");
        g0_2.b(41, 3, settings, "Wallpaper word from favorite");
        g0_2.b(41, 3, settings, "Wallpaper word from Log");
        g0_2.b(41, 3, settings, "Wallpaper time frame");
        g0_2.b(41, 3, settings, "Wallpaper sort order");


        g0_2.b(44, 3, settings, "Wallpaper english meaning");
        g0_2.b(45, 3, settings, "Wallpaper synonym");
        g0_2.b(46, 3, settings, "Wallpaper antonym");

        g0_2.b(47, 3, settings, "Wallpaper background");
        g0_2.b(48, 3, settings, "Wallpaper text size");
        g0_2.b(49, 3, settings, "Wallpaper change on periodic");
        g0_2.b(50, 3, settings, "Wallpaper change on visible");
        g0_2.b(51, 3, settings, "Wallpaper change on swipe");



        g0_2.b(52, 4, settings, "Tab Order");

        g0_2.b(53, 5, settings, "Theme");

    }

    /**
     * Clears and drops both the map and the cached key list. A later getKeys call needs a freshly
     * constructed registry.
     */
    public final void release() {
        if(settings!=null)
        {
            settings.clear();
            settings=null;
        }
        if(keyList!=null)
        {
            keyList.clear();
            keyList=null;
        }
    }


     /**
      * Once built, the cached list is returned, so keys added to the map afterwards do not appear.
      * The order follows HashMap iteration, not registration order.
      */
     public final List<String> getKeys()
     {
         if(keyList!=null)
             return keyList;
         Set temp=settings.keySet();
          return keyList=new ArrayList(temp);
     }

}
