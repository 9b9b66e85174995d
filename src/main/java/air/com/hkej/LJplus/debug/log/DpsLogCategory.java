package air.com.hkej.LJplus.debug.log;

/**
 * Categories of log output; each is written as the android.util.Log tag.
 */
public enum DpsLogCategory {
    /**
     * Renaming a constant changes the log tag it writes under.
     */
    ACTIVITY,
    JS_BRIDGE,
    FOLIO_VIEW,
    HTML,
    FOLIO_PROCESSING,
    WEBVIEW,
    ANALYTICS
}
