package air.com.hkej.LJplus.content;

import air.com.hkej.LJplus.content.delegates.ContentLifecycleDelegate;
import air.com.hkej.LJplus.content.delegates.IContentLifecycle;
import air.com.hkej.LJplus.foliomodel.HtmlAsset;
import air.com.hkej.LJplus.jsapi.ReadingApiMediator;
import air.com.hkej.LJplus.signal.SignalFactory;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an HTML asset; it is READY once its page has finished loading. Trusted content gets the
 * reading JavaScript bridge, activated when the page finishes.
 */
public class HtmlAssetView extends WebView implements IContent {

    private final ContentLifecycleDelegate _lifecycleDelegate;

    public HtmlAssetView(Context context, HtmlAsset asset, LoadPriority.ContentType contentType, String anchor, boolean trusted, SignalFactory signalFactory) {
        super(context);
        _lifecycleDelegate = new ContentLifecycleDelegate(this, signalFactory);
        // The asset pages run scripts, and the reading bridge depends on them.
        getSettings().setJavaScriptEnabled(true);
        // The asset is a file of the app's own storage, which WebView does not load by default.
        getSettings().setAllowFileAccess(true);
        // Untrusted content gets no mediator, so finishing its page only marks it READY.
        final ReadingApiMediator mediator = trusted ? new ReadingApiMediator(this) : null;
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mediator != null) {
                    // Activated before READY is signalled, so handlers that react to readiness
                    // find the bridge active.
                    mediator.activate();
                }
                // onPageFinished may fire more than once, but only the first change to READY
                // reaches the handlers.
                _lifecycleDelegate.setReadyState(IContentLifecycle.ReadyState.READY);
            }
        });
        // The client is set before this load, so the first onPageFinished is seen. An anchor
        // becomes the URI fragment, for example "index.html" with "intro" gives
        // "index.html#intro".
        loadUrl(anchor == null ? asset.uri.toString() : asset.uri + "#" + anchor);
    }

    @Override
    public IContentLifecycle getLifecycleDelegate() {
        return _lifecycleDelegate;
    }
}
