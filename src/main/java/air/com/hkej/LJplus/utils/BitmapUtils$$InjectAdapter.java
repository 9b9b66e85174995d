package air.com.hkej.LJplus.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@link Binding} of {@link BitmapUtils}
 * for use by the Dagger Compiler & Dagger Runtime.
 */
public final class BitmapUtils$$InjectAdapter
        extends Binding<BitmapUtils>
        implements Provider<BitmapUtils> {

  public BitmapUtils$$InjectAdapter() {
    super("air.com.hkej.LJplus.utils.BitmapUtils",
      "members/air.com.hkej.LJplus.utils.BitmapUtils",
      true,
      BitmapUtils.class);
  }

  @Override
  public BitmapUtils get() {
    return new BitmapUtils();
  }
}
