/*
 * Answers page JavaScript's configuration queries through the JS bridge. getInitJson sends the
 * application id, its marketing version and the viewer version. call handles "canOpenURL" by
 * asking ExternalIntentHandler whether the parsed URI can be handled, and replies with the
 * request's callbackId so the page can match the answer.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.utils.DeviceUtils;
import air.com.hkej.LJplus.utils.ExternalIntentHandler;

import android.net.Uri;

import com.google.common.base.Strings;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationApi extends JsApiService {

    @Inject
    public ConfigurationApi(DeviceUtils deviceUtils, ExternalIntentHandler externalIntentHandler) {
        _deviceUtils = deviceUtils;
        _externalIntentHandler = externalIntentHandler;
    }

    private DeviceUtils _deviceUtils;
    private ExternalIntentHandler _externalIntentHandler;

    @Override
    public String getName() {
        return "configurationService";
    }

    @Override
    protected JSONObject getInitJson() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            JSONObject update = new JSONObject();

            object.put("path", getName());

            update.put("applicationID", _deviceUtils.getApplicationId());
            update.put("applicationVersion", _deviceUtils.getMarketingVersion());
            // The third value is the viewer version constant from MainApplication, not the
            // application's own version.
            update.put("adobeApplicationVersion", MainApplication.VIEWER_VERSION.toString());

            object.put("update", update);

        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            object = null;
        }

        return object;
    }

    @Override
    protected void call(JsApiAction action) {
        try {
            String method = action.data.getString("method");

            if (method.equals("canOpenURL")) {
                // getString throws JSONException when "url" or "callbackId" is absent, and that
                // exception is caught and logged below.
                String urlToCheck = action.data.getString("url");
                String callbackId = action.data.getString("callbackId");

                // With an empty url or callbackId no reply is sent at all, so a page waiting on
                // that callbackId gets no answer.
                if (!Strings.isNullOrEmpty(urlToCheck) && !Strings.isNullOrEmpty(callbackId)) {
                    JSONObject root = new JSONObject();
                    JSONObject update = new JSONObject();

                    update.put("callbackId", callbackId);
                    update.put("urlCanBeOpened", canUrlBeOpened(urlToCheck));

                    // The reply has an "update" but no "path" key, unlike the initial JSON.
                    root.put("update", update);
                    sendUpdate(root);
                }

            } else {
                DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
            }

        } catch (JSONException e) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");
        }
    }

    /**
     * Any exception from parsing or from canHandleUri is swallowed and turns into false, so the
     * reply always carries a boolean.
     */
    private boolean canUrlBeOpened(String url) {
        boolean canBeOpened = false;
        try {
            Uri uri = Uri.parse(url);
            canBeOpened = _externalIntentHandler.canHandleUri(uri);
        } catch (Exception e) { }

        return canBeOpened;
    }
}
