/*
 * Holds only a public string id and has no behaviour.
 */
package air.com.hkej.LJplus.foliomodel;

public class Overlay {
    public String id;
}
