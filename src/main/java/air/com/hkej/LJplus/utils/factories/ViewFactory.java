/*
 * Declares the public class ViewFactory, which has only Java's implicit default constructor.
 */
package air.com.hkej.LJplus.utils.factories;

public class ViewFactory {
}
