/*
 * Wires ConfigurationApi into a Dagger object graph: attach looks up DeviceUtils,
 * ExternalIntentHandler and the members binding of JsApiService, get builds the API from the first
 * two, and injectMembers then fills the superclass's injected fields. attach must run before get
 * or injectMembers, because every binding field is null until then.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.utils.DeviceUtils;
import air.com.hkej.LJplus.utils.ExternalIntentHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ConfigurationApi$$InjectAdapter extends Binding<ConfigurationApi> implements MembersInjector<ConfigurationApi>, Provider<ConfigurationApi> {
  private Binding<DeviceUtils> deviceUtils;
  private Binding<ExternalIntentHandler> externalIntentHandler;
  private Binding<JsApiService> supertype;

  public ConfigurationApi$$InjectAdapter() {
    // The false flag means no single shared instance: each get builds a new ConfigurationApi,
    // which carries no @Singleton.
    super("air.com.hkej.LJplus.jsapi.ConfigurationApi", "members/air.com.hkej.LJplus.jsapi.ConfigurationApi", false, ConfigurationApi.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("air.com.hkej.LJplus.utils.DeviceUtils", ConfigurationApi.class);
    externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("air.com.hkej.LJplus.utils.ExternalIntentHandler", ConfigurationApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/air.com.hkej.LJplus.jsapi.JsApiService", ConfigurationApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceUtils);
    getBindings.add(externalIntentHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ConfigurationApi get() {
	// The order of the get calls matches the constructor parameters: device utilities first, then
	// the intent handler.
	ConfigurationApi result = new ConfigurationApi(deviceUtils.get(), externalIntentHandler.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConfigurationApi object) {
    supertype.injectMembers(object);
  }

}
