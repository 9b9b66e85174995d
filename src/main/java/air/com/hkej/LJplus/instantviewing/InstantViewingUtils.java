/*
 * Declares no members, so its instances hold no state or behaviour.
 */
package air.com.hkej.LJplus.instantviewing;

public class InstantViewingUtils {
}
