/*
 * Gets a SignalFactory by static injection and declares no other members.
 */
package air.com.hkej.LJplus.image;

import air.com.hkej.LJplus.signal.SignalFactory;

import javax.inject.Inject;

public class BitmapFactory {
    @Inject static SignalFactory _signalFactory;

    @Inject
    public BitmapFactory() {
    }
}
