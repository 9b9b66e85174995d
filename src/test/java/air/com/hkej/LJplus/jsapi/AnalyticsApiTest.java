/*
 * Checks that AnalyticsApi's trackCustomEvent logs only the names customEvent1 to customEvent10,
 * each as CUSTOM_EVENT plus its number under the ANALYTICS log tag, and rejects other spellings.
 */
package air.com.hkej.LJplus.jsapi;

import static org.junit.Assert.assertEquals;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.analytics.TrackerService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsApiTest {

    @Test
    public void customEventNamesAreCustomEvent1To10Exactly() throws Exception {
        // Tracking must be on, or nothing is logged and the index lookups below would fail.
        MainApplication.getApplication().getApplicationGraph().get(TrackerService.class).setTrackerEnabled(true);
        final AnalyticsApi api = MainApplication.getApplication().getApplicationGraph().get(AnalyticsApi.class);
        for (int i = 1; i <= 10; i++) {
            trackCustomEvent(api, "customEvent" + i);
            // Log entry i-1 belongs to the i-th call, so each accepted name must add exactly one
            // entry.
            assertEquals("CUSTOM_EVENT" + i + " {}", ShadowLog.getLogsForTag("ANALYTICS").get(i - 1).msg);
        }
        // A different case, a zero and an empty name are all rejected, so the count stays at 10.
        trackCustomEvent(api, "CustomEvent1");
        trackCustomEvent(api, "customEvent0");
        trackCustomEvent(api, "");
        assertEquals(10, ShadowLog.getLogsForTag("ANALYTICS").size());
    }

    /**
     * Wraps the name in the JSON shape the page sends: a method, then an event with analyticsEvent
     * and variables.
     */
    private static void trackCustomEvent(AnalyticsApi api, String name) throws Exception {
        api.call(new JsApiAction(new JSONObject().put("method", "trackCustomEvent")
                .put("event", new JSONObject().put("analyticsEvent", name).put("variables", new JSONObject()))));
    }
}
