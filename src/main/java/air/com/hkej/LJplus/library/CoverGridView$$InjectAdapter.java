/*
 * Dagger binding that only fills fields of a CoverGridView built by the view system. With no
 * provide key, it never constructs the view itself. attach resolves the four bindings,
 * getDependencies lists them all as member-time dependencies, and injectMembers sets each field
 * from its binding. Unlike the JsApi adapters, it requests no superclass binding, so ListView
 * fields are not touched.
 */
package air.com.hkej.LJplus.library;

import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.utils.AssetUtils;
import air.com.hkej.LJplus.utils.DeviceUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link CoverGridView}'s members.
 *
 */
public final class CoverGridView$$InjectAdapter extends Binding<CoverGridView> implements MembersInjector<CoverGridView> {
    private Binding<DeviceUtils> _deviceUtils;
    private Binding<SettingsService> _settingsService;
    private Binding<LibraryModel> _libraryModel;
    private Binding<AssetUtils> _assetUtils;

    public CoverGridView$$InjectAdapter() {
        super(null, "members/air.com.hkej.LJplus.library.CoverGridView", false, CoverGridView.class);
    }

    @Override
    public void attach(Linker linker) {
        _deviceUtils = (Binding<DeviceUtils>)linker.requestBinding("air.com.hkej.LJplus.utils.DeviceUtils", CoverGridView.class);
        _settingsService = (Binding<SettingsService>)linker.requestBinding("air.com.hkej.LJplus.configuration.SettingsService", CoverGridView.class);
        _libraryModel = (Binding<LibraryModel>)linker.requestBinding("air.com.hkej.LJplus.library.model.LibraryModel", CoverGridView.class);
        _assetUtils = (Binding<AssetUtils>)linker.requestBinding("air.com.hkej.LJplus.utils.AssetUtils", CoverGridView.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(_deviceUtils);
        injectMembersBindings.add(_settingsService);
        injectMembersBindings.add(_libraryModel);
        injectMembersBindings.add(_assetUtils);
    }

    /**
     * The view requests this injection in its constructors, before it reads any of these fields;
     * attach must already have run, or the bindings are still null.
     */
    @Override
    public void injectMembers(CoverGridView object) {
        object._deviceUtils = _deviceUtils.get();
        object._settingsService = _settingsService.get();
        object._libraryModel = _libraryModel.get();
        object._assetUtils = _assetUtils.get();
    }
}
