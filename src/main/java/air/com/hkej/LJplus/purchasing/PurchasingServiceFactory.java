/*
 * Builds a PurchasingService for the marketplace named by the settings, or none.
 */
package air.com.hkej.LJplus.purchasing;

import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.library.model.Marketplace;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PurchasingServiceFactory {
    private final SettingsService _settingsService;

    @Inject
    public PurchasingServiceFactory(SettingsService settingsService) {
        _settingsService = settingsService;
    }

    /**
     * Null when the setting Marketplace is NONE or not set, else the service for that marketplace.
     */
    public PurchasingService getPurchasingService() {
        final String name = _settingsService.getString("Marketplace");
        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // string.
        final Marketplace marketplace = name == null ? Marketplace.NONE : Marketplace.valueOf(name);
        // Each call builds a new service.
        return marketplace == Marketplace.NONE ? null : new PurchasingService(marketplace);
    }
}
