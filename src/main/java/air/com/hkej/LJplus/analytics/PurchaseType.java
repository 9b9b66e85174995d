package air.com.hkej.LJplus.analytics;

/**
 * The entitlement category of a purchase.
 */
public enum PurchaseType {
    SINGLE,
    SUBSCRIPTION,
    FREE;

    /**
     * The type whose name matches, ignoring case; null when none does.
     */
    public static PurchaseType fromString(String name) {
        // A null name matches no constant, because equalsIgnoreCase returns false for null, so the
        // result is null.
        for (PurchaseType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
