/*
 * Empty class with no fields or methods, so it has no behavior.
 */
package air.com.hkej.LJplus.placeholder;

public class SdcardBrowserActivity {
}
