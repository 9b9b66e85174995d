/*
 * Wires DeviceApi into a Dagger object graph: attach looks up DeviceUtils, NetworkUtils,
 * PurchasingServiceFactory and the members binding of JsApiService. get constructs DeviceApi from
 * the first three in constructor order and then calls injectMembers, which fills the superclass's
 * injected fields. attach must run before get or injectMembers, because every binding field is
 * null until then.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.purchasing.PurchasingServiceFactory;
import air.com.hkej.LJplus.utils.DeviceUtils;
import air.com.hkej.LJplus.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceApi$$InjectAdapter extends Binding<DeviceApi> implements MembersInjector<DeviceApi>, Provider<DeviceApi> {
  private Binding<DeviceUtils> deviceUtils;
  private Binding<NetworkUtils> networkUtils;
  private Binding<PurchasingServiceFactory> purchasingServiceFactory;
  private Binding<JsApiService> supertype;

  public DeviceApi$$InjectAdapter() {
    // The true flag makes the graph keep a single instance, matching @Singleton on DeviceApi.
    super("air.com.hkej.LJplus.jsapi.DeviceApi", "members/air.com.hkej.LJplus.jsapi.DeviceApi", true, DeviceApi.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("air.com.hkej.LJplus.utils.DeviceUtils", DeviceApi.class);
    networkUtils = (Binding<NetworkUtils>) linker.requestBinding("air.com.hkej.LJplus.utils.NetworkUtils", DeviceApi.class);
    purchasingServiceFactory = (Binding<PurchasingServiceFactory>) linker.requestBinding("air.com.hkej.LJplus.purchasing.PurchasingServiceFactory", DeviceApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/air.com.hkej.LJplus.jsapi.JsApiService", DeviceApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The three constructor dependencies go in the get set and the JsApiService members in the
    // members set, mirroring which method uses each.
    getBindings.add(deviceUtils);
    getBindings.add(networkUtils);
    getBindings.add(purchasingServiceFactory);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DeviceApi get() {
	DeviceApi result = new DeviceApi(deviceUtils.get(), networkUtils.get(), purchasingServiceFactory.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DeviceApi object) {
    supertype.injectMembers(object);
  }

}
