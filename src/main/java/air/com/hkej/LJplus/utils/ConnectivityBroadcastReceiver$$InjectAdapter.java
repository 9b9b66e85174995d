/*
 * Dagger binding for ConnectivityBroadcastReceiver that works by field injection instead of
 * constructor arguments. attach requests the NetworkUtils binding, and getDependencies lists it as
 * a members dependency. injectMembers assigns the value to the receiver's package-private field.
 * get builds a receiver with the no-argument constructor and then injects it. The false flag marks
 * the binding as not singleton-scoped.
 */
package air.com.hkej.LJplus.utils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} of {@link ConnectivityBroadcastReceiver}
 * for use by the Dagger Compiler & Dagger Runtime.
 */
public final class ConnectivityBroadcastReceiver$$InjectAdapter
        extends Binding<ConnectivityBroadcastReceiver>
        implements MembersInjector<ConnectivityBroadcastReceiver>, Provider<ConnectivityBroadcastReceiver> {

  private Binding<NetworkUtils> _networkUtils;

  public ConnectivityBroadcastReceiver$$InjectAdapter() {
    super("air.com.hkej.LJplus.utils.ConnectivityBroadcastReceiver",
      "members/air.com.hkej.LJplus.utils.ConnectivityBroadcastReceiver",
      false,
      ConnectivityBroadcastReceiver.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _networkUtils = (Binding<NetworkUtils>) linker.requestBinding(
      "air.com.hkej.LJplus.utils.NetworkUtils",
      ConnectivityBroadcastReceiver.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
                              Set<Binding<?>> injectMembersBindings) {
    // Listed under members bindings rather than get bindings, because the value goes into a field
    // after construction.
    injectMembersBindings.add(_networkUtils);
  }

  @Override
  public ConnectivityBroadcastReceiver get() {
    ConnectivityBroadcastReceiver result = new ConnectivityBroadcastReceiver();
    // Injection must follow construction, because the field is written on the finished object.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConnectivityBroadcastReceiver object) {
    // Writes the field directly, which is possible because this adapter is in the receiver's
    // package.
    object._networkUtils = _networkUtils.get();
  }
}
