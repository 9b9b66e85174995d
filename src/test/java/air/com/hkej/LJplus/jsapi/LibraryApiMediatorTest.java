/*
 * Drives the HTML library end to end in Robolectric. Before each test, a temporary APK holding the
 * library page is added to the app's assets, LibraryActivity is set up, and the page is marked
 * finished by hand. Actions go in through the sendActions method of the JsApiBridge interface,
 * called by reflection. Answers come out as the last script evaluated on the WebView, a dispatched
 * CustomEvent whose detail JSON is cut out by lastEventDetail. Bridge warnings are counted from
 * the JS_BRIDGE log tag and tracked events from ANALYTICS, and every send or broadcast is followed
 * by idling the main looper so that posted replies run.
 */
package air.com.hkej.LJplus.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.hkej.LJplus.HtmlLibraryFragment;
import air.com.hkej.LJplus.LibraryActivity;
import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.R;
import air.com.hkej.LJplus.analytics.TrackerService;
import air.com.hkej.LJplus.entitlement.EntitlementService;
import air.com.hkej.LJplus.library.HtmlLibraryView;
import air.com.hkej.LJplus.library.settings.SettingsActivity;
import air.com.hkej.LJplus.utils.NetworkUtils;
import air.com.hkej.LJplus.utils.PreferencesService;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays the page's side of the HTML library shown in LibraryActivity: the WebView records the
 * JavaScript it is given; the test calls the JavaScript interface as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryApiMediatorTest {
    private final Context _context = MainApplication.getAppContext();
    private ActivityController<LibraryActivity> _controller;
    private HtmlLibraryView _view;
    private ShadowWebView _webView;

    @Before
    public void showHtmlLibrary() throws Exception {
        // A fixed device id, which must come back in the ready event as both deviceId and
        // omnitureVisitorId.
        Settings.Secure.putString(_context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The publisher's page, added to the app's assets as a build with it would hold it.
        final File apk = File.createTempFile("library", ".apk");
        apk.deleteOnExit();
        // The zip entry mirrors an APK's asset layout, so addAssetPath makes the page loadable
        // under the android_asset prefix.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/library/index.html"));
            zip.write("<p>Library</p>".getBytes("UTF-8"));
        }
        _context.getAssets().addAssetPath(apk.getPath());
        // setup() takes the activity through creation to resume, which shows the library fragment.
        _controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        final HtmlLibraryFragment fragment = (HtmlLibraryFragment) _controller.get().getFragmentManager()
                .findFragmentById(R.id.library_activity_fragment_container);
        _view = (HtmlLibraryView) fragment.getView();
        _webView = shadowOf(_view);
        assertEquals("file:///android_asset/library/index.html", _webView.getLastLoadedUrl());
        // Finishing the page triggers the LibraryAPIReady event, and idling runs the posted script
        // evaluation.
        _webView.getWebViewClient().onPageFinished(_view, _webView.getLastLoadedUrl());
        idle();
    }

    @Test
    public void pageFinishedSendsReadyEventWithEachServiceInitJson() throws Exception {
        // The five services arrive in a fixed order: authentication, settings, device,
        // configuration, analytics.
        final JSONArray services = new JSONArray(lastEventDetail("LibraryAPIReady"));
        assertEquals(5, services.length());
        final JSONObject auth = services.getJSONObject(0);
        assertEquals("authenticationService", auth.getString("path"));
        assertFalse(auth.getJSONObject("update").getBoolean("isUserAuthenticated"));
        final JSONObject settings = services.getJSONObject(1);
        assertEquals("settingsService", settings.getString("path"));
        final JSONObject analytics = settings.getJSONObject("update").getJSONObject("analytics").getJSONObject("update");
        // Analytics is supported but stays off until the user opts in.
        assertFalse(analytics.getBoolean("isEnabled"));
        assertTrue(analytics.getBoolean("isSupported"));
        final JSONObject device = services.getJSONObject(2);
        assertEquals("deviceService", device.getString("path"));
        final JSONObject deviceUpdate = device.getJSONObject("update");
        assertEquals("device-1", deviceUpdate.getString("deviceId"));
        assertEquals("device-1", deviceUpdate.getString("omnitureVisitorId"));
        assertTrue(deviceUpdate.getString("os").startsWith("Android "));
        assertTrue(deviceUpdate.getString("deviceName").length() > 0);
        assertFalse(deviceUpdate.getBoolean("isPurchasingEnabled"));
        assertTrue(deviceUpdate.getBoolean("isOnline"));
        // Robolectric's default active network is a connected mobile one, so the page starts
        // online with type MOBILE.
        assertEquals("MOBILE", deviceUpdate.getString("networkType"));
        final JSONObject configuration = services.getJSONObject(3);
        assertEquals("configurationService", configuration.getString("path"));
        assertEquals("air.com.hkej.LJplus", configuration.getJSONObject("update").getString("applicationID"));
        assertEquals("31.2.0", configuration.getJSONObject("update").getString("applicationVersion"));
        assertEquals("31.2.0", configuration.getJSONObject("update").getString("adobeApplicationVersion"));
        assertEquals("analyticsService", services.getJSONObject(4).getString("path"));
    }

    @Test
    public void canOpenUrlAnswersItsCallbackId() throws Exception {
        // Registers one activity that can view the test address, so canOpenURL resolves it to
        // true.
        final ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(_context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/")), browser);

        // The reply carries back the page's callbackId, so the page can match it to its request.
        send("configurationService", "{method: 'canOpenURL', url: 'https://example.org/', callbackId: 'c1'}");
        JSONObject update = new JSONObject(lastEventDetail("LibraryAPIActions")).getJSONObject("update");
        assertEquals("c1", update.getString("callbackId"));
        assertTrue(update.getBoolean("urlCanBeOpened"));

        // No activity handles this scheme, so the answer is false, still with its own callback id.
        send("configurationService", "{method: 'canOpenURL', url: 'nothing://here', callbackId: 'c2'}");
        update = new JSONObject(lastEventDetail("LibraryAPIActions")).getJSONObject("update");
        assertEquals("c2", update.getString("callbackId"));
        assertFalse(update.getBoolean("urlCanBeOpened"));
    }

    @Test
    public void analyticsEventsAreLoggedOnlyWhileAnalyticsIsOn() throws Exception {
        // Tracking starts disabled, so even a valid event is not logged.
        send("analyticsService", "{method: 'trackCustomEvent', event: {analyticsEvent: 'customEvent3', variables: {stackId: 's1'}}}");
        assertEquals(0, ShadowLog.getLogsForTag("ANALYTICS").size());

        MainApplication.getApplication().getApplicationGraph().get(TrackerService.class).setTrackerEnabled(true);
        // customEvent11 is outside 1 to 10 and is dropped even with tracking on.
        send("analyticsService", "{method: 'trackCustomEvent', event: {analyticsEvent: 'customEvent11', variables: {stackId: 's1'}}}");
        assertEquals(0, ShadowLog.getLogsForTag("ANALYTICS").size());

        send("analyticsService", "{method: 'trackCustomEvent', event: {analyticsEvent: 'customEvent3', variables: {stackId: 's1'}}}");
        // Purchase start maps the entitlementCategory "single" to purchaseType SINGLE and passes
        // productId through.
        send("analyticsService", "{method: 'trackPurchaseStart', event: {variables: {entitlementCategory: 'single', productId: 'p1'}}}");
        assertEquals(2, ShadowLog.getLogsForTag("ANALYTICS").size());
        assertEquals("CUSTOM_EVENT3 {stackId=s1}", ShadowLog.getLogsForTag("ANALYTICS").get(0).msg);
        assertEquals("FOLIO_PURCHASE_START {purchaseType=SINGLE, productId=p1}", ShadowLog.getLogsForTag("ANALYTICS").get(1).msg);
    }

    @Test
    public void settingsDialogStartsSettingsWhoseAnalyticsBoxUpdatesThePage() throws Exception {
        // Opening settings starts SettingsActivity, not a dialog inside the library.
        send("settingsService", "{method: 'displaySettingsDialog'}");
        final Intent intent = shadowOf(_controller.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        // Saved so it can be shown that building the settings screen sends nothing to the page.
        final String script = _webView.getLastEvaluatedJavascript();
        final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        final PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        final CheckBoxPreference box = (CheckBoxPreference) fragment.findPreference(_context.getString(R.string.pref_analytics_key));
        // Only showing the screen stores no answer: the box is unchecked and the prompt shows again.
        assertFalse(box.isChecked());
        assertNull(MainApplication.getApplication().getApplicationGraph().get(PreferencesService.class).getBoolean(R.bool.pref_analytics));
        assertEquals(script, _webView.getLastEvaluatedJavascript());
        // Clearing the shadow's record first means the next check sees only a dialog shown by this
        // resume.
        ShadowAlertDialog.reset();
        _controller.pause().resume();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // Checking the box stores the answer and posts an update to the page, which the idle below
        // delivers.
        box.setChecked(true);
        idle();
        // The sub path "analytics" is added to the service's path.
        final JSONObject update = new JSONObject(lastEventDetail("LibraryAPIActions"));
        assertEquals("settingsService.analytics", update.getString("path"));
        assertTrue(update.getJSONObject("update").getBoolean("isEnabled"));
    }

    @Test
    public void displaySignInWhileSignedOutShowsAuthentication() throws Exception {
        // While signed out, displaySignIn adds a fragment tagged authDialog to the library
        // activity.
        send("authenticationService", "{method: 'displaySignIn'}");
        assertNotNull(_controller.get().getFragmentManager().findFragmentByTag("authDialog"));
    }

    @Test
    public void actionsWithoutMethodOrServiceOnlyLogAWarning() throws Exception {
        // Invalid actions must send nothing back, so the last script stays unchanged.
        final String script = _webView.getLastEvaluatedJavascript();
        // The two actions without a method give two "Method not found" warnings, and the unknown
        // path gives one "No service" warning.
        send("analyticsService", "{event: {analyticsEvent: 'customEvent3', variables: {}}}");
        send("configurationService", "{url: 'https://example.org/', callbackId: 'c1'}");
        send("noSuchService", "{method: 'any'}");
        assertEquals(script, _webView.getLastEvaluatedJavascript());
        assertEquals(2, count("Method not found on call action"));
        assertEquals(1, count("No service for the path of action"));
    }

    @Test
    public void connectivityBroadcastSendsDeviceUpdate() throws Exception {
        // Switches the active network to a connected Wi-Fi one before the broadcast, so the device
        // update reflects the new state.
        shadowOf((ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        _context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        final JSONObject update = new JSONObject(lastEventDetail("LibraryAPIActions")).getJSONObject("update");
        assertEquals("WIFI", update.getString("networkType"));
        assertTrue(update.getBoolean("isOnline"));
    }

    @Test
    public void reloadedPageGetsEachSignInAndNetworkChangeOnce() throws Exception {
        // A second page finish, then a sign-out and a network change: each change must still reach
        // the page only once.
        _webView.getWebViewClient().onPageFinished(_view, _webView.getLastLoadedUrl());
        idle();
        MainApplication.getApplication().getApplicationGraph().get(EntitlementService.class).signOut();
        MainApplication.getApplication().getApplicationGraph().get(NetworkUtils.class).updateNetworkInfo(null);
        // Each posted task that sends an update replaces the empty script.
        final List<String> updates = new ArrayList<>();
        // Runs posted tasks one at a time and resets the last script to empty before each, so
        // every task that sends an update is caught on its own and two updates cannot mask each
        // other.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            _view.evaluateJavascript("", null);
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (!_webView.getLastEvaluatedJavascript().isEmpty()) {
                updates.add(new JSONObject(lastEventDetail("LibraryAPIActions")).getJSONObject("update").toString());
            }
        }
        // Exactly one update per change, in this order; a duplicate caused by the reload would add
        // a third entry.
        assertEquals(Arrays.asList("{\"isUserAuthenticated\":false}", "{\"networkType\":\"UNKNOWN\",\"isOnline\":false}"), updates);
    }

    @Test
    public void optInDialogShowsOnceAndItsAnswerSwitchesTracking() {
        // The opt-in prompt is already showing after setup, as no answer has been stored yet.
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Accepting the prompt turns tracking on once the click's work has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(MainApplication.getApplication().getApplicationGraph().get(TrackerService.class).getTrackerEnabled());

        ShadowAlertDialog.reset();
        // With the answer stored, a resume shows no prompt.
        _controller.pause().resume();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private void send(String path, String data) throws Exception {
        // Sends a JSON array holding one {path, data} action to whatever object was registered as
        // JsApiBridge, calling sendActions by reflection.
        final Object bridge = _webView.getJavascriptInterface("JsApiBridge");
        final String actions = new JSONArray().put(new JSONObject().put("path", path).put("data", new JSONObject(data))).toString();
        bridge.getClass().getMethod("sendActions", String.class).invoke(bridge, actions);
        idle();
    }

    private String lastEventDetail(String type) {
        final String script = _webView.getLastEvaluatedJavascript();
        // The script must dispatch exactly this event type before its detail is cut out.
        assertTrue(script, script.startsWith("document.dispatchEvent(new CustomEvent(\"" + type + "\", {detail: "));
        // 9 is the length of "{detail: ", and the detail ends before the last "}));"; for example,
        // a script ending in {detail: {"a":1}})); yields {"a":1}.
        return script.substring(script.indexOf("{detail: ") + 9, script.lastIndexOf("}));"));
    }

    private int count(String message) {
        int count = 0;
        // Only the start of each entry is matched, so any text after the message is ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JS_BRIDGE")) {
            count += item.msg.startsWith(message) ? 1 : 0;
        }
        return count;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
