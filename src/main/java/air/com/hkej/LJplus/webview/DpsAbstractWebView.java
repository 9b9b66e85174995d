/*
 * Declares the public class DpsAbstractWebView, which has only Java's implicit default
 * constructor.
 */
package air.com.hkej.LJplus.webview;

public class DpsAbstractWebView {
}
