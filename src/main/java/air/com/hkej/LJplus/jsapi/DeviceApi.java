/*
 * Reports device and network facts to page JavaScript through the JS bridge. getInitJson sends a
 * snapshot of the device id, OS release, device name, purchasing availability and network state.
 * onActivate subscribes to the network-changed signal of NetworkUtils and pushes fresh "isOnline"
 * and "networkType" values on each change. call accepts no methods.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.purchasing.PurchasingServiceFactory;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.utils.DeviceUtils;
import air.com.hkej.LJplus.utils.NetworkType;
import air.com.hkej.LJplus.utils.NetworkUtils;

import android.net.NetworkInfo;
import android.os.Build;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class DeviceApi extends JsApiService {

    @Inject
    DeviceApi(DeviceUtils deviceUtils, NetworkUtils networkUtils, PurchasingServiceFactory purchasingServiceFactory) {
        _deviceUtils = deviceUtils;
        _networkUtils = networkUtils;
        _purchasingServiceFactory = purchasingServiceFactory;
    }

    DeviceUtils _deviceUtils;
    PurchasingServiceFactory _purchasingServiceFactory;
    NetworkUtils _networkUtils;

    /**
     * Null until the first onActivate, then replaced on each later activation.
     */
    private Signal.Handler<NetworkInfo> _networkChangeHandler = null;

    @Override
    public String getName() {
        return "deviceService";
    }

    @Override
    protected JSONObject getInitJson() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            JSONObject update = new JSONObject();

            object.put("path", getName());

            update.put("deviceId", _deviceUtils.getDeviceId());
            update.put("os", "Android " + Build.VERSION.RELEASE);
            update.put("deviceName", _deviceUtils.getDeviceName());
            // True whenever the factory returns a non-null purchasing service, with no further
            // check.
            update.put("isPurchasingEnabled", _purchasingServiceFactory.getPurchasingService() != null);
            update.put("isOnline", _networkUtils.isOnline());
            update.put("networkType", NetworkType.getNetworkType(_networkUtils.getNetworkInfo()).toString());
            // Carries the same device id as "deviceId".
            update.put("omnitureVisitorId", _deviceUtils.getDeviceId());

            object.put("update", update);

        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            object = null;
        }

        return object;
    }

    @Override
    protected void call(JsApiAction action) {
        // Every method name is unsupported here, so any call only logs a warning.
        DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
    }

    @Override
    public JSONObject onActivate() {
        _networkUtils.getNetworkChangedSignal().remove(_networkChangeHandler);
        _networkChangeHandler = new Signal.Handler<NetworkInfo>() {
            @Override
            public void onDispatch(NetworkInfo networkInfo) {
                JSONObject root = new JSONObject();
                JSONObject update = new JSONObject();

                // A null or disconnected NetworkInfo counts as offline; for example, with null the
                // update holds the string of NetworkType.UNKNOWN and "isOnline": false.
                boolean isOnline = (networkInfo != null && networkInfo.isConnected());

                try {
                    // The type is derived from networkInfo only when online, so getNetworkType
                    // never receives null here.
                    update.put("networkType", (isOnline ? NetworkType.getNetworkType(networkInfo).toString() : NetworkType.UNKNOWN.toString()));
                    update.put("isOnline", isOnline);

                    root.put("update", update);
                } catch (JSONException e) {
                    DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
                }

                // Sent outside the try, so the update still goes out if a put throws, carrying
                // whatever keys were already set.
                sendUpdate(root);
            }
        };

        // The field keeps the handler, so the next activation removes it before adding its own.
        _networkUtils.getNetworkChangedSignal().add(_networkChangeHandler);

        return super.onActivate();
    }
}
