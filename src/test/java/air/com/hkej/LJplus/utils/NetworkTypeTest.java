/*
 * Checks that NetworkType.getNetworkType maps Android connection types to its own values.
 */
package air.com.hkej.LJplus.utils;

import static org.junit.Assert.assertEquals;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkTypeTest {

    @Test
    public void wifiAndMobileMapToTheirTypesEverythingElseToUnknown() {
        assertEquals(NetworkType.WIFI, NetworkType.getNetworkType(info(ConnectivityManager.TYPE_WIFI)));
        assertEquals(NetworkType.MOBILE, NetworkType.getNetworkType(info(ConnectivityManager.TYPE_MOBILE)));
        // Any other connection type, such as ethernet, falls back to UNKNOWN.
        assertEquals(NetworkType.UNKNOWN, NetworkType.getNetworkType(info(ConnectivityManager.TYPE_ETHERNET)));
        // A null NetworkInfo, as when there is no connection, also maps to UNKNOWN.
        assertEquals(NetworkType.UNKNOWN, NetworkType.getNetworkType(null));
    }

    /**
     * Builds a connected, available NetworkInfo of the given type with subtype 0, so only the type
     * differs between cases.
     */
    private static NetworkInfo info(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
    }
}
