/*
 * Wires AuthenticationApi into a Dagger object graph: attach looks up the AuthenticationProvider
 * binding and the members binding of JsApiService, and get constructs the API from the provider
 * before injectMembers fills the superclass's injected fields. attach must run first, because both
 * binding fields are null until it does.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.auth.AuthenticationProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AuthenticationApi$$InjectAdapter extends Binding<AuthenticationApi> implements MembersInjector<AuthenticationApi>, Provider<AuthenticationApi> {
  private Binding<AuthenticationProvider> authenticationProvider;
  private Binding<JsApiService> supertype;

  public AuthenticationApi$$InjectAdapter() {
    // The true flag makes the graph keep one instance, in line with @Singleton on
    // AuthenticationApi.
    super("air.com.hkej.LJplus.jsapi.AuthenticationApi", "members/air.com.hkej.LJplus.jsapi.AuthenticationApi", true, AuthenticationApi.class);
  }

  @Override
  public void attach(Linker linker) {
    authenticationProvider = (Binding<AuthenticationProvider>) linker.requestBinding("air.com.hkej.LJplus.auth.AuthenticationProvider", AuthenticationApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/air.com.hkej.LJplus.jsapi.JsApiService", AuthenticationApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The provider is needed only by get and the JsApiService members only by injectMembers, hence
    // the two separate sets.
    getBindings.add(authenticationProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AuthenticationApi get() {
	AuthenticationApi result = new AuthenticationApi(authenticationProvider.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AuthenticationApi object) {
    supertype.injectMembers(object);
  }

}
