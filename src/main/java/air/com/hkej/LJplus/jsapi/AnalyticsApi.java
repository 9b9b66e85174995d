/*
 * Receives analytics calls sent from page JavaScript through the JS bridge and forwards them to
 * TrackerService. call reads the "method" name and the "event" object with its "variables", then
 * chooses between purchase-start, purchase-complete and custom-event tracking. getCustomEventType
 * maps an event name to one of ten custom event types. getInitJson gives the bridge only the
 * service path, with no initial state.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.analytics.PurchaseType;
import air.com.hkej.LJplus.analytics.TrackEventType;
import air.com.hkej.LJplus.analytics.TrackerService;
import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AnalyticsApi extends JsApiService {

    @Inject
    AnalyticsApi(TrackerService trackerService) {
        _trackerService = trackerService;
    }

    /**
     * Set once by the injected constructor; package-private, so classes in this package can reach
     * the same tracker.
     */
    TrackerService _trackerService;

    @Override
    public String getName() {
        return "analyticsService";
    }

    @Override
    protected JSONObject getInitJson() {
        // Returns {"path":"analyticsService"}, or null after logging if building it throws
        // JSONException.
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("path", getName());
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            object = null;
        }

        return object;
    }

    @Override
    protected void call(JsApiAction action) {
        try {
            // getString and getJSONObject throw JSONException when a key is absent, so an action
            // without "event" or "event.variables" is caught and logged below, even when its
            // method is one that would be ignored anyway.
            String method = action.data.getString("method");
            JSONObject event = action.data.getJSONObject("event");
            JSONObject variables = event.getJSONObject("variables");

            // The start and complete branches differ only in event type and in the sixth argument:
            // a start always passes an empty price, a complete passes "purchasePrice".
            if (method.equals("trackPurchaseStart")) {
                // optString yields "" for any missing variable, so absent fields reach the tracker
                // as empty strings rather than null; the fourth argument is always "", and the
                // seventh and eighth are always null.
                _trackerService.trackFolioPurchaseExtra (
                        TrackEventType.FOLIO_PURCHASE_START,
                        PurchaseType.fromString(variables.optString("entitlementCategory")),
                        variables.optString("productId"),
                        "",
                        variables.optString("folioManifestId"),
                        "",
                        null,
                        null,
                        variables.optString("screenId"),
                        variables.optString("stackId"),
                        variables.optString("stackTitle"),
                        variables.optString("customVariable1"),
                        variables.optString("customVariable2"),
                        variables.optString("customVariable3"),
                        variables.optString("customVariable4"),
                        variables.optString("customVariable5"),
                        variables.optString("customVariable6"),
                        variables.optString("customVariable7"),
                        variables.optString("customVariable8"),
                        variables.optString("customVariable9"),
                        variables.optString("customVariable10"));
            } else if (method.equals("trackPurchaseComplete")) {
                // Same argument layout as the start branch, except that the sixth argument carries
                // "purchasePrice" as the string it was sent, for example "4.99".
                _trackerService.trackFolioPurchaseExtra (
                        TrackEventType.FOLIO_PURCHASE_COMPLETE,
                        PurchaseType.fromString(variables.optString("entitlementCategory")),
                        variables.optString("productId"),
                        "",
                        variables.optString("folioManifestId"),
                        variables.optString("purchasePrice"),
                        null,
                        null,
                        variables.optString("screenId"),
                        variables.optString("stackId"),
                        variables.optString("stackTitle"),
                        variables.optString("customVariable1"),
                        variables.optString("customVariable2"),
                        variables.optString("customVariable3"),
                        variables.optString("customVariable4"),
                        variables.optString("customVariable5"),
                        variables.optString("customVariable6"),
                        variables.optString("customVariable7"),
                        variables.optString("customVariable8"),
                        variables.optString("customVariable9"),
                        variables.optString("customVariable10"));
            } else if (method.equals("trackCustomEvent")) {
                // The event name comes from "event.analyticsEvent", not from "variables"; for
                // example "customEvent3" yields CUSTOM_EVENT3.
                TrackEventType customEvent = getCustomEventType(event.optString("analyticsEvent"));
                // Names outside customEvent1 to customEvent10 give null, and the call is then
                // dropped without any log entry.
                if (customEvent != null)
                    _trackerService.trackCustom(
                            customEvent,
                            variables.optString("productId"),
                            variables.optString("folioManifestId"),
                            variables.optString("purchasePrice"),
                            variables.optString("screenId"),
                            variables.optString("stackId"),
                            variables.optString("stackTitle"),
                            variables.optString("customVariable1"),
                            variables.optString("customVariable2"),
                            variables.optString("customVariable3"),
                            variables.optString("customVariable4"),
                            variables.optString("customVariable5"),
                            variables.optString("customVariable6"),
                            variables.optString("customVariable7"),
                            variables.optString("customVariable8"),
                            variables.optString("customVariable9"),
                            variables.optString("customVariable10"));
            } else {
            // Unknown method names are only logged as warnings; nothing is sent back to
            // JavaScript.
            DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
            }

        } catch (JSONException e) {
            // Reached when "method", "event" or "variables" is missing or is not of the expected
            // type.
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");
        }
    }

    /**
     * Maps an exact, case-sensitive name to a custom event type; for example "customEvent10" gives
     * CUSTOM_EVENT10, while "CustomEvent1", "customEvent11" or null give null.
     */
    private TrackEventType getCustomEventType(String name) {
        TrackEventType customEvent = null;
        if (name != null)
        {
            if (name.equals("customEvent1"))
                customEvent=TrackEventType.CUSTOM_EVENT1;
            else if (name.equals("customEvent2"))
                customEvent=TrackEventType.CUSTOM_EVENT2;
            else if (name.equals("customEvent3"))
                customEvent=TrackEventType.CUSTOM_EVENT3;
            else if (name.equals("customEvent4"))
                customEvent=TrackEventType.CUSTOM_EVENT4;
            else if (name.equals("customEvent5"))
                customEvent=TrackEventType.CUSTOM_EVENT5;
            else if (name.equals("customEvent6"))
                customEvent=TrackEventType.CUSTOM_EVENT6;
            else if (name.equals("customEvent7"))
                customEvent=TrackEventType.CUSTOM_EVENT7;
            else if (name.equals("customEvent8"))
                customEvent=TrackEventType.CUSTOM_EVENT8;
            else if (name.equals("customEvent9"))
                customEvent=TrackEventType.CUSTOM_EVENT9;
            else if (name.equals("customEvent10"))
                customEvent=TrackEventType.CUSTOM_EVENT10;
        }
        return customEvent;
    }
}
