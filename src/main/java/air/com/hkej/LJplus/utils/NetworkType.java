/*
 * Maps an Android NetworkInfo onto three coarse kinds: Wi-Fi, mobile or unknown.
 */
package air.com.hkej.LJplus.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public enum NetworkType {
    WIFI,
    MOBILE,
    UNKNOWN;

    public static NetworkType getNetworkType(NetworkInfo networkInfo) {
        // A null info, as when no network is active, counts as UNKNOWN.
        if (networkInfo == null) {
            return UNKNOWN;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return MOBILE;
            // Every other connection type, such as Ethernet or Bluetooth, falls to UNKNOWN.
            default:
                return UNKNOWN;
        }
    }
}
