/*
 * An empty class body with no fields, methods or constructors.
 */
package air.com.hkej.LJplus.jsapi;

public class LibraryApi {
}
