/*
 * Exercises sign-in end to end. Each test runs a local entitlement stub server, creates the HTML
 * library view and tells it its page has finished loading. The tests then feed JavaScript bridge
 * actions, fill in the authentication dialog, or call the services directly. Results are read from
 * the dialog's error text, the library model's signed-in flag and the last script pushed to the
 * page. Work that completes on the main looper is awaited with waitUntil, which sleeps and idles
 * until a condition holds.
 */
package air.com.hkej.LJplus.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.hkej.LJplus.LibraryActivity;
import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.R;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.entitlement.EntitlementService;
import air.com.hkej.LJplus.library.HtmlLibraryView;
import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.library.operation.OperationManager;
import air.com.hkej.LJplus.library.operation.SignOut;
import air.com.hkej.LJplus.utils.NetworkUtils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import dagger.ObjectGraph;

import entitlementserver.EntitlementServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Signs in from the HTML library's page against the entitlement server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final ObjectGraph _graph = MainApplication.getApplication().getApplicationGraph();
    private HttpServer _server;
    private LibraryActivity _activity;
    private HtmlLibraryView _page;

    @Before
    public void startServer() throws Exception {
        // Port 8421 is the one in the shipped entitlement URL; accepted users come from the stub's
        // users file.
        _server = EntitlementServer.start(8421, Path.of("stubs/entitlement-server/users.txt"));
    }

    @After
    public void stopServer() {
        // Stops with no delay, so the port is free for the next test.
        _server.stop(0);
    }

    @Test
    public void displaySignInOpensOneDialog() throws Exception {
        openPage();
        // Fetches the object the page registered as JsApiBridge and calls its sendActions by
        // reflection, as the page's script would.
        final Object bridge = shadowOf(_page).getJavascriptInterface("JsApiBridge");
        final Method sendActions = bridge.getClass().getMethod("sendActions", String.class);
        sendActions.setAccessible(true);
        final String action = "{\"path\":\"authenticationService\",\"data\":{\"method\":\"displaySignIn\"}}";
        // The same displaySignIn action twice in one batch must still yield a single dialog
        // fragment.
        sendActions.invoke(bridge, "[" + action + "," + action + "]");
        // Idling runs the posted fragment transactions before they are counted.
        idle();
        assertEquals(1, _activity.getFragmentManager().getFragments().stream().filter(f -> f instanceof AuthenticationFragment).count());
    }

    @Test
    public void emptyFieldOrOfflineShowsAnErrorAndSendsNothing() {
        openDialog();
        // An empty password is rejected with the empty-field message before any network check.
        submit("reader", "");
        assertEquals(_activity.getString(R.string.auth_error_empty), error());
        // Pushing a disconnected Wi-Fi info overrides the manager's network, so
        // NetworkUtils.isOnline turns false.
        _graph.get(NetworkUtils.class).updateNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        submit("reader", "letmein");
        assertEquals(_activity.getString(R.string.auth_error_offline), error());
        // Neither failure got as far as showing a ProgressDialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog));
    }

    @Test
    public void listedUserSignsInAndSignOutSignsOut() {
        openDialog();
        final LibraryModel libraryModel = _graph.get(LibraryModel.class);
        final List<String> changes = new ArrayList<>();
        // Records the property name of each change's first entry, so the isSignedIn change can be
        // checked.
        libraryModel.getChangedSignal().add(list -> changes.add(list.get(0).getPropertyName()));
        submit("reader", "letmein");
        // The dialog is removed once sign-in succeeds; waiting for that covers the round trip
        // through the pool.
        waitUntil(() -> dialog() == null);
        final EntitlementService service = _graph.get(EntitlementService.class);
        assertTrue(libraryModel.isSignedIn());
        assertTrue(changes.contains("isSignedIn"));
        // The expected JSON is built from service.getToken, since the page must receive the token
        // the service now holds.
        assertTrue(pushed().contains("{\"isUserAuthenticated\":true,\"token\":\"" + service.getToken() + "\",\"userName\":\"reader\"}"));

        // Sign-out runs through the operation manager; the page must then be told the user is no
        // longer authenticated.
        _graph.get(OperationManager.class).start(new SignOut());
        waitUntil(() -> pushed().contains("{\"isUserAuthenticated\":false}"));
        assertFalse(libraryModel.isSignedIn());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStaysSignedOut() {
        openDialog();
        submit("reader", "wrong");
        // The error appears only after the server answers, so the test waits for it.
        waitUntil(() -> error() != null);
        assertEquals(_activity.getString(R.string.auth_error_invalid_credentials), error());
        assertFalse(_graph.get(LibraryModel.class).isSignedIn());
    }

    @Test
    public void dialogSignsInAfterTheActivityIsRecreated() {
        final ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        // Shows the dialog on the first instance, then recreates; the new activity must still find
        // it under authDialog and sign in through it.
        controller.get().showAuthentication();
        _activity = controller.recreate().get();
        assertTrue(dialog().getDialog().isShowing());
        submit("reader", "letmein");
        waitUntil(() -> dialog() == null);
        assertTrue(_graph.get(LibraryModel.class).isSignedIn());
    }

    @Test
    public void contentViewerIsNeverSignedIn() throws Exception {
        // Forces the content-viewer setting by writing into the private settings map, which relies
        // on the field name _settings and its Map type.
        final Field settings = SettingsService.class.getDeclaredField("_settings");
        settings.setAccessible(true);
        ((Map<String, String>) settings.get(_graph.get(SettingsService.class))).put("IsAdobeContentViewer", "true");
        // Signs in before the page opens, so the page must still be told the user is signed out.
        _graph.get(EntitlementService.class).signIn("reader", "letmein");
        openPage();
        assertFalse(_graph.get(LibraryModel.class).isSignedIn());
        assertTrue(pushed().contains("{\"path\":\"authenticationService\",\"update\":{\"isUserAuthenticated\":false}}"));
    }

    private void openPage() {
        _activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        _page = new HtmlLibraryView(_activity, null);
        // Calls the web client's onPageFinished directly with the library asset URL instead of a
        // real page load.
        shadowOf(_page).getWebViewClient().onPageFinished(_page, "file:///android_asset/library/index.html");
        idle();
    }

    private void openDialog() {
        openPage();
        _activity.showAuthentication();
    }

    private String pushed() {
        // Only the last evaluated script is kept, so checks see just the newest push.
        return shadowOf(_page).getLastEvaluatedJavascript();
    }

    private AuthenticationFragment dialog() {
        // authDialog is the tag under which the shown dialog is found; null once it is dismissed.
        return (AuthenticationFragment) _activity.getFragmentManager().findFragmentByTag("authDialog");
    }

    private void submit(String userName, String password) {
        final Dialog dialog = dialog().getDialog();
        ((EditText) dialog.findViewById(R.id.auth_user_name)).setText(userName);
        ((EditText) dialog.findViewById(R.id.auth_password)).setText(password);
        dialog.findViewById(R.id.auth_sign_in).performClick();
    }

    private String error() {
        final TextView error = (TextView) dialog().getDialog().findViewById(R.id.auth_error);
        // A hidden error view reads as null, so callers can wait on error() != null.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /** The sign-in runs on the module's pool and answers on the main looper. */
    private static void waitUntil(BooleanSupplier condition) {
        // Up to 500 passes of a 10 ms sleep plus an idle, about five seconds of sleep, then
        // asserts so a timeout fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
