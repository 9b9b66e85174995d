package air.com.hkej.LJplus.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * Library mediator. It sends a LibraryAPIReady event to javascript to indicate that the native
 * side is ready to receive events, and bundles the services the HTML library uses.
 */
public class LibraryApiMediator extends JsApiMediator {

    public LibraryApiMediator(WebView webView) {
        super(webView);
        // The services are read right after super(webView), whose constructor runs the only
        // injection shown. The order of these puts is the order of the ready event's array.
        _services.put(_authenticationApi.getName(), _authenticationApi);
        _services.put(_settingsApi.getName(), _settingsApi);
        _services.put(_deviceApi.getName(), _deviceApi);
        _services.put(_configurationApi.getName(), _configurationApi);
        _services.put(_analyticsApi.getName(), _analyticsApi);
    }

    @Override
    protected String getJsApiReadyEventType() {
        // These are the event types the page listens for on document.
        return "LibraryAPIReady";
    }

    @Override
    protected String getJsApiActionsEventType() {
        return "LibraryAPIActions";
    }

    @Inject
    AuthenticationApi _authenticationApi;

    @Inject
    SettingsApi _settingsApi;

    @Inject
    DeviceApi _deviceApi;

    @Inject
    ConfigurationApi _configurationApi;

    @Inject
    AnalyticsApi _analyticsApi;
}
