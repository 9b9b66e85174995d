package air.com.hkej.LJplus.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@link Binding} of {@link AlertUtils}
 * for use by the Dagger Compiler & Dagger Runtime.
 */
public final class AlertUtils$$InjectAdapter
        extends Binding<AlertUtils>
        implements Provider<AlertUtils> {

  public AlertUtils$$InjectAdapter() {
    // The singleton flag is true, so the graph hands out one shared instance.
    super("air.com.hkej.LJplus.utils.AlertUtils",
      "members/air.com.hkej.LJplus.utils.AlertUtils",
      true,
      AlertUtils.class);
  }

  @Override
  public AlertUtils get() {
    // No dependencies, so there is no attach or getDependencies override.
    return new AlertUtils();
  }
}
