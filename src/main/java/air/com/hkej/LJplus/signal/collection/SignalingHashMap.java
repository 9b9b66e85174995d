/*
 * A plain HashMap with a static SignalFactory injection point; it overrides no map method.
 */
package air.com.hkej.LJplus.signal.collection;

import air.com.hkej.LJplus.signal.SignalFactory;

import java.util.HashMap;

import javax.inject.Inject;

public class SignalingHashMap<K, V> extends HashMap<K, V> {
    @Inject static SignalFactory _signalFactory;
}
