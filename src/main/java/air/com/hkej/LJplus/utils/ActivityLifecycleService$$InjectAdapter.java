/*
 * Dagger binding that builds ActivityLifecycleService by constructor injection. The linker first
 * calls attach to resolve the MainApplication and SignalFactory bindings, and getDependencies
 * reports both as values needed for construction. Each get call then passes their resolved values
 * to a new instance. The true flag in the constructor marks the binding as singleton-scoped.
 */
package air.com.hkej.LJplus.utils;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.signal.SignalFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} of {@link ActivityLifecycleService}
 * for use by the Dagger Compiler & Dagger Runtime.
 */
public final class ActivityLifecycleService$$InjectAdapter
        extends Binding<ActivityLifecycleService>
        implements Provider<ActivityLifecycleService> {

  private Binding<MainApplication> app;
  private Binding<SignalFactory> signalFactory;

  public ActivityLifecycleService$$InjectAdapter() {
    super("air.com.hkej.LJplus.utils.ActivityLifecycleService",
      "members/air.com.hkej.LJplus.utils.ActivityLifecycleService",
      true,
      ActivityLifecycleService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Both keys are requested with ActivityLifecycleService as the requiring class, so the linker
    // can name it when a binding cannot be resolved.
    app = (Binding<MainApplication>) linker.requestBinding(
      "air.com.hkej.LJplus.MainApplication",
      ActivityLifecycleService.class);
    signalFactory = (Binding<SignalFactory>) linker.requestBinding(
      "air.com.hkej.LJplus.signal.SignalFactory",
      ActivityLifecycleService.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
                              Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(signalFactory);
  }

  @Override
  public ActivityLifecycleService get() {
    // Only valid after attach has run, since both binding fields are null until then.
    return new ActivityLifecycleService(
      app.get(),
      signalFactory.get()
    );
  }
}
