/*
 * Exposes a settings service to the JavaScript bridge under the name settingsService. It sends the
 * page an initial analytics state built from the tracker service. It opens the native settings
 * screen when the page calls displaySettingsDialog. Once activated, it listens for preference
 * changes and pushes a fresh analytics flag whenever the analytics preference key changes.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.R;
import air.com.hkej.LJplus.analytics.TrackerService;
import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.library.settings.SettingsActivity;
import air.com.hkej.LJplus.utils.PreferencesService;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings Api
 * <p/>
 * Provides access to the settings dialog and the analytics setting from javascript
 */
public class SettingsApi extends JsApiService implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    private PreferencesService _preferenceService;
    private TrackerService _trackerService;

    @Inject
    public SettingsApi(
            PreferencesService preferenceService,
            TrackerService trackerService
    ) {
        this._preferenceService = preferenceService;
        this._trackerService = trackerService;
    }

    /**
     * Returns the name registered in javascript for the api. Used to index and find the service.
     */
    @Override
    public String getName() {
        return "settingsService";
    }

    @Override
    protected JSONObject getInitJson() {
        // Example result with tracking on:
        // {"path":"settingsService","update":{"analytics":{"update":{"isEnabled":true,"isSupported":true}}}};
        // the object named analytics holds the flags, and analyticsData wraps it under update.
        JSONObject initData = null;
        try {
            initData = new JSONObject();

            JSONObject update = new JSONObject();
            JSONObject analytics = new JSONObject();
            JSONObject analyticsData = new JSONObject();

            initData.put("path", getName());
            analytics.put("isEnabled", _trackerService.getTrackerEnabled());
            analytics.put("isSupported", true);

            analyticsData.put("update", analytics);
            update.put("analytics", analyticsData);
            initData.put("update", update);

        } catch (JSONException exception) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, exception);
            // On a JSON error the caller gets null rather than a partly built object.
            initData = null;
        }
        return initData;
    }

    @Override
    protected void call(JsApiAction action) {
        try {
            // getString throws JSONException when the action data has no method field, which ends
            // in the warning logged below.
            if (action.data.getString("method").equals("displaySettingsDialog")) {
                Activity activity = MainApplication.getCurrentActivity();
                Intent intent = new Intent(activity, SettingsActivity.class);
                // REORDER_TO_FRONT brings an existing SettingsActivity in the task forward instead
                // of stacking a second copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivityForResult(intent, 0);
            } else {
                // any other method is unsupported
                DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
            }
        } catch (JSONException e) {
            DpsLog
                    .w(DpsLogCategory.JS_BRIDGE, e,
                            "Method not found on call action"
                    );
        }
    }

    @Override
    public JSONObject onActivate() {
        // The listener is added on each activation, before the superclass produces the activation
        // result.
        _preferenceService.registerOnChangedListener(this);
        return super.onActivate();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Uses contains rather than equals, so any key that includes the analytics preference key
        // text matches as well.
        if (key.contains(MainApplication.getAppContext().getString(R.string.pref_analytics_key))) {
            JSONObject data = new JSONObject();
            JSONObject document = new JSONObject();

            try {
                data.put("path", getName());
                document.put("isEnabled", _trackerService.getTrackerEnabled());
                // Unlike the init data, the flag sits directly under update and isSupported is
                // left out; the section name analytics is passed to sendUpdate separately.
                data.put("update", document);
                sendUpdate(data, "analytics");
            } catch (JSONException exception) {
                DpsLog.e(DpsLogCategory.JS_BRIDGE, exception);
            }
        }
    }
}
