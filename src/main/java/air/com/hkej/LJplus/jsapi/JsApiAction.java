package air.com.hkej.LJplus.jsapi;

import org.json.JSONObject;

/**
 * One action the page sent to a service: the "data" of its {path, data} entry.
 */
public class JsApiAction {
    /**
     * Only the action's "data"; its path was already used to pick the service.
     */
    public final JSONObject data;

    public JsApiAction(JSONObject data) {
        this.data = data;
    }
}
