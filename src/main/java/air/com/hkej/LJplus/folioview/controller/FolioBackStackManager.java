/*
 * Keeps the folio, signal factory and FolioViewUtils passed to its constructor in final fields
 * visible to the package; it declares no behaviour.
 */
package air.com.hkej.LJplus.folioview.controller;

import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.signal.SignalFactory;

/**
 * The back stack of the places visited in a folio.
 */
public class FolioBackStackManager {
    final Folio _folio;
    final SignalFactory _signalFactory;
    final FolioViewUtils _folioViewUtils;

    public FolioBackStackManager(Folio folio, SignalFactory signalFactory, FolioViewUtils folioViewUtils) {
        _folio = folio;
        _signalFactory = signalFactory;
        _folioViewUtils = folioViewUtils;
    }
}
