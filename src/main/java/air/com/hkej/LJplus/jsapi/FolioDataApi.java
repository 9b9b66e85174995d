package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge service "folioDataService" of the reading experience; no method of it is defined, so its init JSON
 * holds only its path.
 */
public class FolioDataApi extends JsApiService {

    @Inject
    public FolioDataApi() {
    }

    @Override
    public String getName() {
        return "folioDataService";
    }

    @Override
    protected JSONObject getInitJson() {
        JSONObject object = new JSONObject();
        try {
            // put throws only for a null name or a non-finite number, so the path is always
            // present.
            object.put("path", getName());
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }
        return object;
    }

    @Override
    protected void call(JsApiAction action) {
        // Every action for this service is logged and dropped, and the page gets no answer.
        DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
    }
}
