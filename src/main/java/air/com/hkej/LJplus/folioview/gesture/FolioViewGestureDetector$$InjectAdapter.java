package air.com.hkej.LJplus.folioview.gesture;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from {@code FolioViewGestureDetector}'s dependencies to the keys
 * understood by its injector.
 */
public final class FolioViewGestureDetector$$InjectAdapter extends Binding<FolioViewGestureDetector> implements Provider<FolioViewGestureDetector> {
  private Binding<Context> context;
  private Binding<FolioViewGestureListener> listener;

  public FolioViewGestureDetector$$InjectAdapter() {
    // The third argument marks the binding as a singleton, matching the class annotation, so one
    // detector is shared.
    super("air.com.hkej.LJplus.folioview.gesture.FolioViewGestureDetector", "members/air.com.hkej.LJplus.folioview.gesture.FolioViewGestureDetector", true, FolioViewGestureDetector.class);
  }

  /**
   * Upon invocation, this implementation will request bindings for the classes
   * needed to inject {@code FolioViewGestureDetector}.
   */
  @Override
  public void attach(Linker linker) {
    // Both bindings are requested against this class, so a missing binding is reported as needed
    // by FolioViewGestureDetector.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", FolioViewGestureDetector.class);
    listener = (Binding<FolioViewGestureListener>) linker.requestBinding("air.com.hkej.LJplus.folioview.gesture.FolioViewGestureListener", FolioViewGestureDetector.class);
  }

  /**
   * This implementation supplies the additional bindings for the class's
   * dependencies. These bindings are necessary to support the {@code
   * getDependencies} API, and they are not used during injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies go to getBindings because they are constructor arguments, with no member
    // injection.
    getBindings.add(context);
    getBindings.add(listener);
  }

  /**
   * Creates a new {@code FolioViewGestureDetector} from the bound context
   * and listener.
   */
  @Override
  public FolioViewGestureDetector get() {
    // The constructor throws IllegalArgumentException if the bound listener yields null.
    return new FolioViewGestureDetector(context.get(), listener.get());
  }
}
