package air.com.hkej.LJplus.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * Reading experience mediator. It sends a ReadingAPIReady event to javascript
 * to indicate that the native side is ready to receive events.
 * The ApiMediators are responsible for bundling up the services and exposing them
 * to the javascript.
 */
public class ReadingApiMediator extends JsApiMediator {

    public ReadingApiMediator(WebView webView) {
        super(webView);
        // Each service is registered under its own getName(), the name javascript uses to find it.
        _services.put(_readingApi.getName(), _readingApi);
        _services.put(_transactionApi.getName(), _transactionApi);
        _services.put(_dialogApi.getName(), _dialogApi);
        _services.put(_deviceApi.getName(), _deviceApi);
        _services.put(_configurationApi.getName(), _configurationApi);
        _services.put(_analyticsApi.getName(), _analyticsApi);
        _services.put(_folioDataApi.getName(), _folioDataApi);
    }

    @Override
    protected String getJsApiReadyEventType() {
        // These strings are the event types sent to javascript for this mediator; the page sees
        // readiness and actions under these names.
        return "ReadingAPIReady";
    }

    @Override
    protected String getJsApiActionsEventType() {
        return "ReadingAPIActions";
    }

    @Inject
    TransactionApi _transactionApi;

    @Inject
    DialogApi _dialogApi;

    @Inject
    DeviceApi _deviceApi;

    @Inject
    ConfigurationApi _configurationApi;

    @Inject
    AnalyticsApi _analyticsApi;

    @Inject
    ReadingApi _readingApi;

    @Inject
    FolioDataApi _folioDataApi;
}
