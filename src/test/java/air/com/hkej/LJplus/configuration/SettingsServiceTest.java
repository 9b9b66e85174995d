/*
 * Reads the settings that ship with the app through the graph's SettingsService, using
 * slash-separated paths into nested groups. A missing key gives null, and so does asking for a
 * group as a string.
 */
package air.com.hkej.LJplus.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import air.com.hkej.LJplus.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsServiceTest {

    @Test
    public void readsShippedSettingsByPath() {
        final SettingsService settings = MainApplication.getApplication().getApplicationGraph().get(SettingsService.class);
        assertTrue(settings.getBoolean("Analytics/ShowOptInDialog"));
        assertEquals("http://localhost:8421/", settings.getString("Entitlement/ServerUrl"));
        assertFalse(settings.isAdobeContentViewer());
        assertNull(settings.getBoolean("Analytics/Missing"));
        assertNull(settings.getString("Analytics"));
    }
}
