/*
 * Declares an empty public class with no fields or methods.
 */
package air.com.hkej.LJplus.analytics.overlays;

public class OverlayTracker {
}
