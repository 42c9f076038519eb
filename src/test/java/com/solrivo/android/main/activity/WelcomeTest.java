/*
 * Robolectric tests of the welcome screen and of the legal notice it links to. welcome starts the
 * dictionary screen with no preferences set and follows the intent it sends. Agree stores k76 only
 * once the terms box is ticked, then finishes and starts the dictionary screen again.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /** The welcome screen as the launcher opens it on a fresh install. */
    private static DemoActivity welcome() {
        final DictionaryActivity launcher = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        final Intent intent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(DemoActivity.class, intent).setup().get();
    }

    @Test
    public void termsMustBeTickedBeforeAgreeing() {
        final DemoActivity activity = welcome();
        assertEquals("Version: 1.0", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());
        assertEquals("Code: 1", ((TextView) activity.findViewById(R.id.version_code)).getText().toString());
        final Button agree = activity.findViewById(R.id.agree_id);
        // Agree starts disabled, yet performClick still runs its handler: it toasts, leaves k76
        // unset and keeps the screen open.
        assertFalse(agree.isEnabled());

        agree.performClick();
        assertEquals("Please Check Terms and Condition", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtil.getBoolean(activity, "k76", false));
        assertFalse(activity.isFinishing());

        ((CheckBox) activity.findViewById(R.id.cb_agree_terms_cond)).setChecked(true);
        // Ticking the box enables Agree, and the next click stores k76 as true, finishes the
        // screen and starts DictionaryActivity.
        assertTrue(agree.isEnabled());
        agree.performClick();
        assertTrue(PreferenceUtil.getBoolean(activity, "k76", false));
        assertTrue(activity.isFinishing());
        assertEquals(DictionaryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsLinkOpensLegalNotice() {
        final DemoActivity activity = welcome();
        activity.findViewById(R.id.terms_and_service).performClick();
        assertEquals(LicenceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void legalNoticeLoadsIntoWebView() {
        // LicenceActivity loads its notice as data with a base URL and sets the default font size
        // to 16.
        final LicenceActivity activity = Robolectric.buildActivity(LicenceActivity.class).setup().get();
        final WebView webView = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Terms and Conditions"));
        assertEquals(16, webView.getSettings().getDefaultFontSize());
    }
}
