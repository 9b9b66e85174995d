/*
 * Tracks the device's connection state. Once an info has been pushed through updateNetworkInfo it
 * overrides the ConnectivityManager's active network, and each push is broadcast to subscribers of
 * the changed signal. Callers read the state through getNetworkInfo or isOnline.
 */
package air.com.hkej.LJplus.utils;

import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The network state: the last one the connectivity receiver gave, else the manager's active one.
 */
@Singleton
public class NetworkUtils {
    private final ConnectivityManager _connectivityManager;
    private final SignalFactory.SignalImpl<NetworkInfo> _networkChangedSignal;
    /**
     * Last info passed to updateNetworkInfo; null until the first update, and pushing null again
     * falls back to the manager.
     */
    private NetworkInfo _networkInfo;

    @Inject
    public NetworkUtils(ConnectivityManager connectivityManager, SignalFactory signalFactory) {
        _connectivityManager = connectivityManager;
        _networkChangedSignal = signalFactory.createSignal();
    }

    public NetworkInfo getNetworkInfo() {
        return _networkInfo != null ? _networkInfo : _connectivityManager.getActiveNetworkInfo();
    }

    public boolean isOnline() {
        final NetworkInfo networkInfo = getNetworkInfo();
        // No network at all reads as offline, as does a network that is still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void updateNetworkInfo(NetworkInfo networkInfo) {
        _networkInfo = networkInfo;
        // The field is set before dispatch, so handlers that call back into getNetworkInfo or
        // isOnline already see the new state.
        _networkChangedSignal.dispatch(networkInfo);
    }

    public Signal<NetworkInfo> getNetworkChangedSignal() {
        return _networkChangedSignal;
    }
}
