/*
 * The two screen orientations that DeviceUtils reports from the configuration.
 */
package air.com.hkej.LJplus.model;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
