/*
 * Exposes sign-in state to page JavaScript through the JS bridge. getInitJson reports whether the
 * user is authenticated, plus a token and user name when the provider is an EntitlementService.
 * onActivate subscribes to the provider's authentication-changed signal so that each later change
 * is pushed with sendUpdate. call acts only on "displaySignIn", which opens the sign-in screen of
 * the library activity on the UI thread.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.LibraryActivity;
import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.auth.AuthenticationProvider;
import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.entitlement.EntitlementService;
import air.com.hkej.LJplus.signal.Signal;

import android.app.Activity;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AuthenticationApi extends JsApiService {

    @Inject
    AuthenticationApi(AuthenticationProvider authenticationProvider) {
        _authenticationProvider = authenticationProvider;
    }

    /**
     * Null until the first onActivate; each later activation replaces it, and nothing clears it.
     */
    private Signal.Handler<Boolean> _authenticationChangedHandler = null;
    private AuthenticationProvider _authenticationProvider;

    @Override
    public String getName() {
        return "authenticationService";
    }

    @Override
    public JSONObject onActivate() {
        _authenticationProvider.getAuthenticationChangedSignal().remove(_authenticationChangedHandler);
        _authenticationChangedHandler = new Signal.Handler<Boolean>() {
            @Override
            public void onDispatch(Boolean isAuthenticated) {
                try {
                    // A null path means, by org.json's put semantics, that the pushed update
                    // carries no "path" key, unlike the initial JSON.
                    sendUpdate(getUpdateJson(null, isAuthenticated));
                } catch (JSONException e) {
                    DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
                }
            }
        };

        // The field keeps the handler, so the next activation removes it before adding its own.
        _authenticationProvider.getAuthenticationChangedSignal().add(_authenticationChangedHandler);

        return super.onActivate();
    }

    @Override
    protected JSONObject getInitJson() {
        JSONObject object = null;
        try {
            object = getUpdateJson(getName(), _authenticationProvider.isAuthenticated());
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }

        return object;
    }

    @Override
    protected void call(JsApiAction action) {
        try {
            String method = action.data.getString("method");
            // Other method names fall through silently, without the warning the other services
            // log.
            if (method.equals("displaySignIn")) {
                // Signed-in users get no action, and neither does any activity other than
                // LibraryActivity; in both cases nothing is logged or sent back.
                if (!_authenticationProvider.isAuthenticated()) {
                    // TODO : Refactor library screen so it is not needed with 'currentActivity'
                    final Activity currentActivity = MainApplication.getCurrentActivity();
                    if (currentActivity instanceof LibraryActivity) {
                        // runOnUiThread runs the task at once when already on the UI thread and
                        // posts it there otherwise, so showAuthentication always runs on the UI
                        // thread.
                        currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((LibraryActivity)currentActivity).showAuthentication();
                            }
                        });
                    }
                }

            }

        } catch (JSONException e) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");
        }
    }

    private JSONObject getUpdateJson(String path, boolean isAuthenticated) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject update = new JSONObject();
        // token and userName stay null unless the provider is also an EntitlementService;
        // org.json's put drops a key whose value is null, so such updates carry only
        // "isUserAuthenticated".
        String token = null;
        String userName = null;

        if (_authenticationProvider instanceof EntitlementService) {
            EntitlementService entitlementService = (EntitlementService) _authenticationProvider;

            token = entitlementService.getToken();
            userName = entitlementService.getUserName();
        }

        root.put("path", path);

        update.put("isUserAuthenticated", isAuthenticated);
        update.put("token", token);
        update.put("userName", userName);

        root.put("update", update);
        return root;
    }
}
