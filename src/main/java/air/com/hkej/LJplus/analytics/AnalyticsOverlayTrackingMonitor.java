/*
 * Declares an empty public class with no fields or methods.
 */
package air.com.hkej.LJplus.analytics;

public class AnalyticsOverlayTrackingMonitor {
}
