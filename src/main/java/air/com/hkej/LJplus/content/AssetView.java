package air.com.hkej.LJplus.content;

import air.com.hkej.LJplus.foliomodel.Asset;
import air.com.hkej.LJplus.signal.SignalFactory;

import android.content.Context;
import android.view.View;

/**
 * Shows one asset through its renderer, at the load priority of its content type.
 */
public class AssetView extends View {
    /**
     * The asset, renderer and content type are fixed for the view's lifetime.
     */
    final Asset _asset;
    final AssetRenderer _renderer;
    final LoadPriority.ContentType _contentType;

    public AssetView(Context context, Asset asset, AssetRenderer renderer, LoadPriority.ContentType contentType, SignalFactory signalFactory) {
        super(context);
        _asset = asset;
        _renderer = renderer;
        _contentType = contentType;
    }
}
