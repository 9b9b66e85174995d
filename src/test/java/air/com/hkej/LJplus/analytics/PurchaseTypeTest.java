/*
 * Checks that PurchaseType.fromString matches enum names regardless of case, and returns null for
 * an unknown name, an empty string or null.
 */
package air.com.hkej.LJplus.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PurchaseTypeTest {

    @Test
    public void fromStringIgnoresCaseAndGivesNullForOtherNames() {
        assertEquals(PurchaseType.SINGLE, PurchaseType.fromString("single"));
        assertEquals(PurchaseType.SUBSCRIPTION, PurchaseType.fromString("Subscription"));
        assertEquals(PurchaseType.FREE, PurchaseType.fromString("FREE"));
        assertNull(PurchaseType.fromString("rental"));
        assertNull(PurchaseType.fromString(""));
        assertNull(PurchaseType.fromString(null));
    }
}
