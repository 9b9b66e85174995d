/*
 * An empty class body with no fields, methods or constructors.
 */
package air.com.hkej.LJplus.folioview.toc;

public class TocListView {
}
