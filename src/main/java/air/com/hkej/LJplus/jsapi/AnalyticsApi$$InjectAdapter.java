/*
 * Wires AnalyticsApi into a Dagger object graph: attach looks up the tracker binding and the
 * members binding of JsApiService, and get builds an instance from the tracker before handing it
 * to injectMembers, which fills the superclass's injected fields. attach must run before get or
 * injectMembers, because both binding fields stay null until then.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.analytics.TrackerService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsApi$$InjectAdapter extends Binding<AnalyticsApi> implements MembersInjector<AnalyticsApi>, Provider<AnalyticsApi> {
  private Binding<TrackerService> trackerService;
  private Binding<JsApiService> supertype;

  public AnalyticsApi$$InjectAdapter() {
    // The true flag makes the graph keep a single shared instance, matching @Singleton on
    // AnalyticsApi.
    super("air.com.hkej.LJplus.jsapi.AnalyticsApi", "members/air.com.hkej.LJplus.jsapi.AnalyticsApi", true, AnalyticsApi.class);
  }

  @Override
  public void attach(Linker linker) {
    trackerService = (Binding<TrackerService>) linker.requestBinding("air.com.hkej.LJplus.analytics.TrackerService", AnalyticsApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/air.com.hkej.LJplus.jsapi.JsApiService", AnalyticsApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(trackerService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AnalyticsApi get() {
	AnalyticsApi result = new AnalyticsApi(trackerService.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AnalyticsApi object) {
    supertype.injectMembers(object);
  }

}
