/*
 * A singleton with an injectable constructor; its SignalFactory is a static field shared by every
 * instance.
 */
package air.com.hkej.LJplus.folioview.controller;

import air.com.hkej.LJplus.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioViewUtils {
    @Inject static SignalFactory _signalFactory;

    @Inject
    public FolioViewUtils() {
    }
}
