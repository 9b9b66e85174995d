/*
 * Declares no members, so its instances hold neither state nor behaviour.
 */
package air.com.hkej.LJplus.folioview;

public class FolioActivity {
}
