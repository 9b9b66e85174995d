/*
 * Answers whether some installed app can open a given URI, by resolving an ACTION_VIEW intent
 * through the injected context's package manager without launching anything.
 */
package air.com.hkej.LJplus.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExternalIntentHandler {
    private final Context _context;

    @Inject
    public ExternalIntentHandler(Context context) {
        _context = context;
    }

    /**
     * True when an installed activity views the uri.
     */
    public boolean canHandleUri(Uri uri) {
        // resolveActivity gives null when no activity matches the intent, so false means no
        // handler was found.
        return new Intent(Intent.ACTION_VIEW, uri).resolveActivity(_context.getPackageManager()) != null;
    }
}
