package air.com.hkej.LJplus.content.overlays.web;

/**
 * Declares an empty public class with no fields or methods.
 */
public class WebOverlayView {
}
