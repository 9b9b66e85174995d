package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.utils.concurrent.ThreadUtils;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins a page to its services. The page calls window.JsApiBridge.sendActions(json) with a JSON array
 * of {path, data} actions; each data goes to the service named by path. The native side answers with
 * DOM events on document: one of the ready type, whose detail is the array of the services' init
 * JSON, and one of the actions type for each update, whose detail is the update.
 */
public abstract class JsApiMediator {
    /**
     * Insertion order is kept, so the ready event's array lists services in the order they were
     * put.
     */
    protected final Map<String, JsApiService> _services = new LinkedHashMap<String, JsApiService>();

    @Inject ThreadUtils _threadUtils;

    private final WebView _webView;

    public JsApiMediator(WebView webView) {
        MainApplication.getApplication().getApplicationGraph().inject(this);
        _webView = webView;
        // Only methods marked @JavascriptInterface are reachable from the page, as
        // window.JsApiBridge.
        _webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void sendActions(final String actions) {
                // The WebView calls this on a background thread, so services always run on the UI
                // thread.
                _threadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callServices(actions);
                    }
                });
            }
        }, "JsApiBridge");
    }

    protected abstract String getJsApiReadyEventType();

    protected abstract String getJsApiActionsEventType();

    public void activate() {
        final JSONArray initJson = new JSONArray();
        for (JsApiService service : _services.values()) {
            // A service's sendUpdate fails until an activate has set its mediator.
            service._mediator = this;
            initJson.put(service.onActivate());
        }
        // The event is sent after the loop, so the page gets every service's init JSON at once,
        // e.g. [{"path":"readingService"}].
        dispatchEvent(getJsApiReadyEventType(), initJson.toString());
    }

    void sendUpdate(JSONObject update) {
        dispatchEvent(getJsApiActionsEventType(), update.toString());
    }

    /**
     * This parses one batch from the page and hands each action to the service registered under
     * its path.
     */
    private void callServices(String actions) {
        try {
            final JSONArray array = new JSONArray(actions);
            // A bad entry (not an object, or without path or data) ends the batch; earlier actions
            // have already run.
            for (int i = 0; i < array.length(); i++) {
                final JSONObject action = array.getJSONObject(i);
                final JsApiService service = _services.get(action.getString("path"));
                // An unknown path is logged and skipped, and the rest of the batch still runs.
                if (service == null) {
                    DpsLog.w(DpsLogCategory.JS_BRIDGE, "No service for the path of action %s", action);
                } else {
                    service.call(new JsApiAction(action.getJSONObject("data")));
                }
            }
        } catch (JSONException e) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Unable to read the actions sent from javascript");
        }
    }

    private void dispatchEvent(String type, String detail) {
        // The detail is pasted as a JavaScript literal, e.g. new CustomEvent("LibraryAPIReady",
        // {detail: []}).
        final String script = "document.dispatchEvent(new CustomEvent(\"" + type + "\", {detail: " + detail + "}));";
        // WebView methods must be called on the UI thread.
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _webView.evaluateJavascript(script, null);
            }
        });
    }
}
