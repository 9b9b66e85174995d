package air.com.hkej.LJplus.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows the publisher's entitlement banner from the assets.
 */
public class EntitlementBannerView extends WebView {

    public EntitlementBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadUrl("file:///android_asset/banner/index.html");
    }
}
