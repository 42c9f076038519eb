/*
 * Robolectric tests of the first start through the launcher intent for the app's package. Without
 * k76, the dictionary screen finishes at once and starts DemoActivity. With k76 set to true, it
 * installs the dictionary database and then opens it. The test therefore waits for dbHelper before
 * checking the copied file, a lookup, the wn_history_new table, the hidden install status and the
 * four pages.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solrivo.android.main.utility.PreferenceUtil;
import com.solrivo.android.main.utility.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static Intent launcherIntent() {
        // Resolves the launch intent from the manifest, so the screen starts as the launcher would
        // start it.
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bddroid.android.wrdhausa");
    }

    @Test
    public void freshInstallOpensWelcomeScreen() {
        final DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class, launcherIntent()).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(DemoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptedTermsInstallDictionaryThenOpenIt() {
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
        final DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class, launcherIntent()).setup().get();
        Screens.waitFor(() -> activity.dbHelper != null);
        assertTrue(Util.isDatabaseCopied(activity));
        assertEquals("ruwa", Util.findMeaning("water", activity.dbHelper));
        assertTrue(Util.isTableExists(activity.dbHelper, "wn_history_new"));
        assertEquals(View.GONE, activity.installStatus.getVisibility());
        assertEquals(4, activity.viewPager.getAdapter().getCount());
    }
}
