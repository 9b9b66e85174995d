/*
 * Dagger binding that builds LibraryActivity instances and injects its eight service fields. It
 * then hands the same object to the PurchasingActivity members binding so the superclass's
 * injected fields are filled too. attach must run before get or injectMembers, because it resolves
 * every field binding and the supertype binding. getDependencies lists all nine bindings so the
 * linker links and checks them together.
 */
package air.com.hkej.LJplus;

import air.com.hkej.LJplus.auth.AuthProgressDialogFactory;
import air.com.hkej.LJplus.auth.AuthenticationHandlerFactory;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.purchasing.PurchasingActivity;
import air.com.hkej.LJplus.utils.AssetUtils;
import air.com.hkej.LJplus.utils.DeviceUtils;
import air.com.hkej.LJplus.utils.ExternalIntentHandler;
import air.com.hkej.LJplus.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for air.com.hkej.LJplus.LibraryActivity.
 */
public final class LibraryActivity$$InjectAdapter extends Binding<LibraryActivity> implements MembersInjector<LibraryActivity>, Provider<LibraryActivity> {
  private Binding<DeviceUtils> _deviceUtils;
  private Binding<LibraryModel> _libraryModel;
  private Binding<ExternalIntentHandler> _externalIntentHandler;
  private Binding<AuthenticationHandlerFactory> _authenticationHandlerFactory;
  private Binding<AuthProgressDialogFactory> _authProgressDialogFactory;
  private Binding<NetworkUtils> _networkUtils;
  private Binding<SettingsService> _settingsService;
  private Binding<AssetUtils> _assetUtils;
  /**
   * A members-only binding for the superclass, used solely to inject PurchasingActivity's fields
   * into the same object this adapter injects.
   */
  private Binding<PurchasingActivity> supertype;

  public LibraryActivity$$InjectAdapter() {
    // The false singleton flag means every get call constructs a fresh activity.
    super("air.com.hkej.LJplus.LibraryActivity", "members/air.com.hkej.LJplus.LibraryActivity", false, LibraryActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("air.com.hkej.LJplus.utils.DeviceUtils", LibraryActivity.class);
    _libraryModel = (Binding<LibraryModel>) linker.requestBinding("air.com.hkej.LJplus.library.model.LibraryModel", LibraryActivity.class);
    _externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("air.com.hkej.LJplus.utils.ExternalIntentHandler", LibraryActivity.class);
    _authenticationHandlerFactory = (Binding<AuthenticationHandlerFactory>) linker.requestBinding("air.com.hkej.LJplus.auth.AuthenticationHandlerFactory", LibraryActivity.class);
    _authProgressDialogFactory = (Binding<AuthProgressDialogFactory>) linker.requestBinding("air.com.hkej.LJplus.auth.AuthProgressDialogFactory", LibraryActivity.class);
    _networkUtils = (Binding<NetworkUtils>) linker.requestBinding("air.com.hkej.LJplus.utils.NetworkUtils", LibraryActivity.class);
    _settingsService = (Binding<SettingsService>) linker.requestBinding("air.com.hkej.LJplus.configuration.SettingsService", LibraryActivity.class);
    _assetUtils = (Binding<AssetUtils>) linker.requestBinding("air.com.hkej.LJplus.utils.AssetUtils", LibraryActivity.class);
    // Uses the members key, so only field injection of the superclass is requested; the false
    // argument means the superclass is not required to declare injectable fields.
    supertype = (Binding<PurchasingActivity>) linker.requestBinding("members/air.com.hkej.LJplus.purchasing.PurchasingActivity", LibraryActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_deviceUtils);
    injectMembersBindings.add(_libraryModel);
    injectMembersBindings.add(_externalIntentHandler);
    injectMembersBindings.add(_authenticationHandlerFactory);
    injectMembersBindings.add(_authProgressDialogFactory);
    injectMembersBindings.add(_networkUtils);
    injectMembersBindings.add(_settingsService);
    injectMembersBindings.add(_assetUtils);
    // Added to the members-injection dependencies so the superclass binding is linked and
    // validated together with the field bindings.
    injectMembersBindings.add(supertype);
  }

  @Override
  public LibraryActivity get() {
    LibraryActivity result = new LibraryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LibraryActivity object) {
    // Each value comes from the binding resolved in attach; calling injectMembers before attach
    // would dereference a null binding.
    object._deviceUtils = _deviceUtils.get();
    object._libraryModel = _libraryModel.get();
    object._externalIntentHandler = _externalIntentHandler.get();
    object._authenticationHandlerFactory = _authenticationHandlerFactory.get();
    object._authProgressDialogFactory = _authProgressDialogFactory.get();
    object._networkUtils = _networkUtils.get();
    object._settingsService = _settingsService.get();
    object._assetUtils = _assetUtils.get();
    // Runs last, after this class's eight fields are set, and leaves the superclass's own injected
    // fields to the supertype binding.
    supertype.injectMembers(object);
  }

}
