/*
 * An empty class body with no fields, methods or constructors.
 */
package air.com.hkej.LJplus.folioview.view;

public class ScrollView2D {
}
