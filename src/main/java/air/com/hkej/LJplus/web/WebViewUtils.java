/*
 * Declares the public class WebViewUtils, which has only Java's implicit default constructor.
 */
package air.com.hkej.LJplus.web;

public class WebViewUtils {
}
