/*
 * Dagger binding that constructs AssetUtils from an injected Context. attach requests the Context
 * binding from the linker, and getDependencies lists it as a construction dependency. get then
 * creates a new AssetUtils from the resolved Context. The true flag marks the binding as
 * singleton-scoped.
 */
package air.com.hkej.LJplus.utils;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} of {@link AssetUtils}
 * for use by the Dagger Compiler & Dagger Runtime.
 */
public final class AssetUtils$$InjectAdapter
  extends Binding<AssetUtils>
  implements Provider<AssetUtils> {

  private Binding<Context> context;

  public AssetUtils$$InjectAdapter() {
    super("air.com.hkej.LJplus.utils.AssetUtils",
      "members/air.com.hkej.LJplus.utils.AssetUtils",
      true,
      AssetUtils.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The Context key is resolved by the linker from whatever module provides
    // android.content.Context.
    context = (Binding<Context>) linker.requestBinding(
      "android.content.Context",
      AssetUtils.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
                              Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public AssetUtils get() {
    // Requires attach to have run first; otherwise the context binding is still null.
    return new AssetUtils(
      context.get()
    );
  }
}
