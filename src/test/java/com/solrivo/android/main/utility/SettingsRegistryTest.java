/*
 * Builds a SettingsRegistry, checks that its keys include labels such as the theme label but not
 * the instant-scanning label, then checks that release() leaves the static settings field null.
 */
package com.solrivo.android.main.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsRegistryTest {
    @Test
    public void keysListEveryLabelButInstantScanningAndReleaseClearsTheMap() {
        final SettingsRegistry registry = new SettingsRegistry();
        final List<String> keys = registry.getKeys();
        assertTrue(keys.contains("Suggestion type"));
        assertTrue(keys.contains("Theme"));
        assertFalse(keys.contains("Enable Instant Scanning"));
        registry.release();
        // The field is static, so it is read through the class rather than the released instance.
        assertNull(SettingsRegistry.settings);
    }
}
