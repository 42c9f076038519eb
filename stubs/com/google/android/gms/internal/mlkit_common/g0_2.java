package com.google.android.gms.internal.mlkit_common;

import java.util.HashMap;

import options.SearchSetting;

/**
 * Stand-in for the library helper that registers a setting: puts a SearchSetting with the
 * setting's number and group under its label.
 */
public final class g0_2 {
    public static void b(int id, int group, HashMap<String, SearchSetting> settings, String label) {
        settings.put(label, new SearchSetting(id, group));
    }
}
