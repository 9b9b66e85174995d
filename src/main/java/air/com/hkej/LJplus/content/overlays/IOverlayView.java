/*
 * An interface whose implementations return their Overlay data through getData.
 */
package air.com.hkej.LJplus.content.overlays;

import air.com.hkej.LJplus.foliomodel.Overlay;

public interface IOverlayView {
    Overlay getData();
}
