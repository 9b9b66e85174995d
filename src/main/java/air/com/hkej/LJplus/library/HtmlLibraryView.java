/*
 * A WebView that loads the bundled library page with JavaScript on, then activates a
 * LibraryApiMediator once the page has finished loading so the page is joined to the library
 * services.
 */
package air.com.hkej.LJplus.library;

import air.com.hkej.LJplus.jsapi.LibraryApiMediator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The publisher's HTML library (assets/library/index.html), joined to the library services.
 */
public class HtmlLibraryView extends WebView {

    public HtmlLibraryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
        getSettings().setJavaScriptEnabled(true);
        final LibraryApiMediator mediator = new LibraryApiMediator(this);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs on every page finish, not only the first.
                mediator.activate();
            }
        });
        loadUrl("file:///android_asset/library/index.html");
    }
}
