package air.com.hkej.LJplus.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A service the page reaches by its name (its path). Updates go to the page through the mediator
 * that last activated the service.
 */
public abstract class JsApiService {
    /**
     * Set by JsApiMediator.activate; null before that and replaced when another mediator activates
     * this service.
     */
    JsApiMediator _mediator;

    public abstract String getName();

    protected abstract JSONObject getInitJson();

    protected abstract void call(JsApiAction action);

    public JSONObject onActivate() {
        return getInitJson();
    }

    protected void sendUpdate(JSONObject update) {
        _mediator.sendUpdate(update);
    }

    /**
     * The update's path becomes the service's path followed by "." and the sub path.
     */
    protected void sendUpdate(JSONObject update, String subPath) throws JSONException {
        // For service "readingService" and sub path "page", the path is "readingService.page". Any
        // path already in the update is replaced.
        update.put("path", getName() + "." + subPath);
        sendUpdate(update);
    }
}
