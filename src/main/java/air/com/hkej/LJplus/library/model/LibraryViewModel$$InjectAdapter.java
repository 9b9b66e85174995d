/*
 * Dagger binding that creates and fills in LibraryViewModel. attach looks up each dependency by
 * its key string. getDependencies reports the two constructor arguments apart from the five
 * injected fields. get builds the object from the constructor bindings and then hands it to
 * injectMembers, which assigns the fields. attach must run before get or injectMembers, because
 * until then every binding field is null.
 */
package air.com.hkej.LJplus.library.model;

import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.library.operation.OperationManager;
import air.com.hkej.LJplus.signal.SignalFactory;
import air.com.hkej.LJplus.utils.RenditionUtils;
import air.com.hkej.LJplus.utils.concurrent.BackgroundExecutor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LibraryViewModel$$InjectAdapter extends Binding<LibraryViewModel> implements Provider<LibraryViewModel>, MembersInjector<LibraryViewModel> {
  private Binding<SignalFactory> signalFactoryParameter;
  private Binding<LibraryModel> libraryModelParameter;
  private Binding<LibraryModel> _libraryModel;
  private Binding<BackgroundExecutor> _executor;
  private Binding<RenditionUtils> _renditionUtils;
  private Binding<SettingsService> _settingsService;
  private Binding<OperationManager> _operationManager;

  public LibraryViewModel$$InjectAdapter() {
    // The provide key is the bare class name and the members key adds the "members/" prefix; the
    // true argument marks the binding as a singleton.
    super("air.com.hkej.LJplus.library.model.LibraryViewModel", "members/air.com.hkej.LJplus.library.model.LibraryViewModel", true, LibraryViewModel.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // LibraryModel is requested twice, once for the constructor argument and once for the field;
    // both lookups use the same key.
    signalFactoryParameter = (Binding<SignalFactory>) linker.requestBinding("air.com.hkej.LJplus.signal.SignalFactory", LibraryViewModel.class);
    libraryModelParameter = (Binding<LibraryModel>) linker.requestBinding("air.com.hkej.LJplus.library.model.LibraryModel", LibraryViewModel.class);
    _libraryModel = (Binding<LibraryModel>) linker.requestBinding("air.com.hkej.LJplus.library.model.LibraryModel", LibraryViewModel.class);
    _executor = (Binding<BackgroundExecutor>) linker.requestBinding("air.com.hkej.LJplus.utils.concurrent.BackgroundExecutor", LibraryViewModel.class);
    _renditionUtils = (Binding<RenditionUtils>) linker.requestBinding("air.com.hkej.LJplus.utils.RenditionUtils", LibraryViewModel.class);
    _settingsService = (Binding<SettingsService>) linker.requestBinding("air.com.hkej.LJplus.configuration.SettingsService", LibraryViewModel.class);
    _operationManager = (Binding<OperationManager>) linker.requestBinding("air.com.hkej.LJplus.library.operation.OperationManager", LibraryViewModel.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go in getBindings and field targets go in injectMembersBindings, so
    // the linker can tell what get needs from what injectMembers needs.
    getBindings.add(signalFactoryParameter);
    getBindings.add(libraryModelParameter);
    injectMembersBindings.add(_libraryModel);
    injectMembersBindings.add(_executor);
    injectMembersBindings.add(_renditionUtils);
    injectMembersBindings.add(_settingsService);
    injectMembersBindings.add(_operationManager);
  }

  @Override
  public LibraryViewModel get() {
    // The constructor runs to completion first, and then injectMembers assigns each field again
    // from these bindings, overwriting any value the constructor set.
    LibraryViewModel result = new LibraryViewModel(signalFactoryParameter.get(), libraryModelParameter.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LibraryViewModel object) {
    object._libraryModel = _libraryModel.get();
    object._executor = _executor.get();
    object._renditionUtils = _renditionUtils.get();
    object._settingsService = _settingsService.get();
    object._operationManager = _operationManager.get();
  }
}
