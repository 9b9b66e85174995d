package air.com.hkej.LJplus.folioview.controller;

import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.signal.SignalFactory;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ViewControllerFactory>} implementation which satisfies
 * JIT bindings required by Dagger to inject ViewControllerFactory.
 *
 * @see {@code ViewControllerFactory}
 * @generated
 */
public final class ViewControllerFactory$$InjectAdapter extends Binding<ViewControllerFactory>
        implements MembersInjector<ViewControllerFactory>, Provider<ViewControllerFactory> {
    private Binding<SignalFactory> _signalFactory;
    private Binding<FolioViewUtils> _folioViewUtils;
    private Binding<SettingsService> _settingsService;

    public ViewControllerFactory$$InjectAdapter() {
        super("air.com.hkej.LJplus.folioview.controller.ViewControllerFactory", "members/air.com.hkej.LJplus.folioview.controller.ViewControllerFactory", true, ViewControllerFactory.class);
    }


    @Override
    public void attach(Linker linker) {
        _signalFactory = (Binding<SignalFactory>) linker.requestBinding("air.com.hkej.LJplus.signal.SignalFactory", ViewControllerFactory.class);
        _folioViewUtils = (Binding<FolioViewUtils>) linker.requestBinding("air.com.hkej.LJplus.folioview.controller.FolioViewUtils", ViewControllerFactory.class);
        _settingsService = (Binding<SettingsService>) linker.requestBinding("air.com.hkej.LJplus.configuration.SettingsService", ViewControllerFactory.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(_signalFactory);
        injectMembersBindings.add(_folioViewUtils);
        injectMembersBindings.add(_settingsService);
    }

    @Override
    public ViewControllerFactory get() {
        ViewControllerFactory result = new ViewControllerFactory();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ViewControllerFactory object) {
        object._signalFactory = _signalFactory.get();
        object._folioViewUtils = _folioViewUtils.get();
        object._settingsService = _settingsService.get();
    }
}
