/*
 * Declares no members, so its instances hold no state or behaviour.
 */
package air.com.hkej.LJplus.folioview.model;

public class VideoOverlayViewModel {
}
