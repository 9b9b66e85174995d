/*
 * Keeps the activity and settings service from construction; the folio arrives later through
 * initWithFolio.
 */
package air.com.hkej.LJplus.folioview.controller;

import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.model.Folio;

import android.app.Activity;

/**
 * Controls the heads-up display shown over a folio.
 */
public class HudViewController {
    final Activity _activity;
    final SettingsService _settingsService;
    /**
     * Null until initWithFolio runs, and each later call replaces it.
     */
    Folio _folio;

    public HudViewController(Activity activity, SettingsService settingsService) {
        _activity = activity;
        _settingsService = settingsService;
    }

    public void initWithFolio(Folio folio) {
        _folio = folio;
    }
}
