package air.com.hkej.LJplus.folioview.controller;

import air.com.hkej.LJplus.model.Folio;

import android.content.Context;

/**
 * Controls the view of a whole folio.
 */
public class FolioViewController {
    final Folio _folio;
    final Context _context;

    public FolioViewController(Folio folio, Context context) {
        _folio = folio;
        _context = context;
    }
}
