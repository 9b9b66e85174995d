package air.com.hkej.LJplus.purchasing;

import air.com.hkej.LJplus.library.model.Marketplace;

/**
 * STAND-IN: the store's billing of a marketplace is not part of the project, so nothing is ever
 * paid through this service; it only holds the marketplace it stands for.
 */
public class PurchasingService {
    /**
     * Never NONE when made by PurchasingServiceFactory.
     */
    private final Marketplace _marketplace;

    public PurchasingService(Marketplace marketplace) {
        _marketplace = marketplace;
    }
}
