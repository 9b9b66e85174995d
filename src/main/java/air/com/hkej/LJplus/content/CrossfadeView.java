/*
 * A FrameLayout that holds up to three asset views and reports readiness through its own
 * ContentLifecycleDelegate, whose ready state starts as NOT_READY.
 */
package air.com.hkej.LJplus.content;

import air.com.hkej.LJplus.content.delegates.ContentLifecycleDelegate;
import air.com.hkej.LJplus.content.delegates.IContentLifecycle;
import air.com.hkej.LJplus.signal.SignalFactory;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A tile's views stacked back to front: background, foreground, extras (each may be null).
 */
public class CrossfadeView extends FrameLayout implements IContent {

    private final ContentLifecycleDelegate _lifecycleDelegate;

    public CrossfadeView(Context context, LoadPriority.ContentType contentType, AssetView background, AssetView foreground, AssetView extras, SignalFactory signalFactory, int index) {
        super(context);
        _lifecycleDelegate = new ContentLifecycleDelegate(this, signalFactory);
        // Views are added in array order, so the background is drawn first and extras on top; null
        // entries are skipped and leave no placeholder.
        for (View view : new View[] { background, foreground, extras }) {
            if (view != null) {
                addView(view);
            }
        }
    }

    @Override
    public IContentLifecycle getLifecycleDelegate() {
        return _lifecycleDelegate;
    }
}
