/*
 * Builds a static map from setting labels to SearchSetting objects, each made from a setting
 * number and a group. Every construction replaces the shared map, so the most recent instance's
 * map is what all users of the static field see. getKeys caches the labels per instance. After
 * release, getKeys on the same instance throws NullPointerException unless another instance has
 * rebuilt the map in the meantime.
 */
package com.solrivo.android.main.utility;

import options.SearchSetting;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SettingsRegistry {
      /**
       * Static and public, so it is shared by all instances and callers.
       */
      public static HashMap<String,SearchSetting> settings;
      /**
       * Built lazily by getKeys and cleared by release.
       */
      ArrayList keyList;

    public SettingsRegistry()
    {
        // Discards any map built by an earlier instance, including entries another instance may
        // still be reading.
        settings=new HashMap<>();
        // Entries are grouped by the setting's group, 0 through 5. Several labels below share one
        // setting number (38, 39, 40 and 41).
        settings.put("Suggestion type", new SearchSetting(21, 0));
        settings.put("Word limit", new SearchSetting(22, 0));
        settings.put("Speech pronunciation", new SearchSetting(23, 0));
        // These two labels share setting number 0.
        settings.put("Speak meaning automatically after english", new SearchSetting(0, 0));
        settings.put("Speak meaning automatically", new SearchSetting(0, 0));
        settings.put("Include meaning from other apps", new SearchSetting(6, 0));
        settings.put("History list while searching", new SearchSetting(18, 0));
        settings.put("Voice search top order only", new SearchSetting(19, 0));
        settings.put("Show TTS warning toast", new SearchSetting(20, 0));

        settings.put("Choose keyboard type", new SearchSetting(1, 1));
        settings.put("Show search order at right side", new SearchSetting(2, 1));
        settings.put("Remove animation delay", new SearchSetting(3, 1));
        settings.put("Show Exit warning dialog", new SearchSetting(4, 1));
        settings.put("Search keyboard of app startup", new SearchSetting(5, 1));
        settings.put("Fixed search layout", new SearchSetting(7, 1));
        settings.put("Iconic tab", new SearchSetting(8, 1));
        settings.put("Search action on bottom floating icon", new SearchSetting(9, 1));
        settings.put("Always keep screen on", new SearchSetting(10, 1));

        settings.put("Show copied text", new SearchSetting(12, 1));
        settings.put("Show word of the day", new SearchSetting(13, 1));
        settings.put("Show quote of the day", new SearchSetting(14, 1));
        settings.put("Show mcq of the day", new SearchSetting(15, 1));
        settings.put("Show history of the day", new SearchSetting(16, 1));
        // Put order is irrelevant because a HashMap keeps no insertion order. Only the label is
        // the key, so a shared setting number never collides, but a repeated label would replace
        // the earlier entry.
        settings.put("Initial home screen", new SearchSetting(11, 1));

        settings.put("Application screen rotation", new SearchSetting(17, 1));

        settings.put("Parts of speech", new SearchSetting(24, 1));
        settings.put("Details example", new SearchSetting(25, 1));
        settings.put("Synonyms", new SearchSetting(26, 1));
        settings.put("Antonym", new SearchSetting(27, 1));


        settings.put("Keep running by notification", new SearchSetting(33, 2));
        settings.put("Show floating icon", new SearchSetting(34, 2));
        // This entry exists only below Android 10 (Q), so on newer devices the map holds one key
        // fewer.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q)
            settings.put("Enable Instant Scanning", new SearchSetting(54, 2));
        settings.put("Instant windows", new SearchSetting(35, 2));
        settings.put("Word of the day", new SearchSetting(36, 2));
        settings.put("Show disable notification indicator", new SearchSetting(37, 2));
        settings.put("Show application on on notification", new SearchSetting(38, 2));
        // Both notification labels map to number 38 in group 2.
        settings.put("Quick launch notification", new SearchSetting(38, 2));
        settings.put("Allow auto backup", new SearchSetting(39, 2));
        settings.put("Auto backup on SD Card", new SearchSetting(39, 2));
        settings.put("Auto backup on Google drive", new SearchSetting(39, 2));
        settings.put("Auto backup on dropbox", new SearchSetting(39, 2));

        settings.put("Live wallpaper", new SearchSetting(40, 3));
        settings.put("Set live wallpaper", new SearchSetting(40, 3));


        settings.put("Wallpaper word from history", new SearchSetting(41, 3));
        settings.put("Wallpaper word from favorite", new SearchSetting(41, 3));
        settings.put("Wallpaper word from Log", new SearchSetting(41, 3));
        settings.put("Wallpaper time frame", new SearchSetting(41, 3));
        settings.put("Wallpaper sort order", new SearchSetting(41, 3));


        settings.put("Wallpaper english meaning", new SearchSetting(44, 3));
        settings.put("Wallpaper synonym", new SearchSetting(45, 3));
        settings.put("Wallpaper antonym", new SearchSetting(46, 3));

        settings.put("Wallpaper background", new SearchSetting(47, 3));
        settings.put("Wallpaper text size", new SearchSetting(48, 3));
        settings.put("Wallpaper change on periodic", new SearchSetting(49, 3));
        settings.put("Wallpaper change on visible", new SearchSetting(50, 3));
        settings.put("Wallpaper change on swipe", new SearchSetting(51, 3));



        settings.put("Tab Order", new SearchSetting(52, 4));

        settings.put("Theme", new SearchSetting(53, 5));

    }

    /**
     * Nulls both collections, so this instance cannot be used afterwards.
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


     public final List<String> getKeys()
     {
         if(keyList!=null)
             return keyList;
          // Key order follows HashMap iteration and is unspecified. The list is cached, so a map
          // rebuilt later by a new instance is not reflected here.
          return keyList=new ArrayList(settings.keySet());
     }

}
