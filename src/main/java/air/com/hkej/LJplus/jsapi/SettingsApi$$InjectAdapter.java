/*
 * Dagger binding that both constructs SettingsApi and injects its members. attach resolves the two
 * constructor dependencies and the JsApiService superclass members binding. getDependencies
 * reports the constructor ones as get-time dependencies and the superclass as a member-time
 * dependency. get builds the object and then runs injectMembers on it.
 */
package air.com.hkej.LJplus.jsapi;

import air.com.hkej.LJplus.analytics.TrackerService;
import air.com.hkej.LJplus.utils.PreferencesService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link SettingsApi}'s constructor and members.
 *
 */
public final class SettingsApi$$InjectAdapter extends Binding<SettingsApi>
        implements MembersInjector<SettingsApi>, Provider<SettingsApi> {
    private Binding<PreferencesService> preferenceService;
    private Binding<TrackerService> trackerService;
    private Binding<JsApiService> supertype;

    public SettingsApi$$InjectAdapter() {
        super("air.com.hkej.LJplus.jsapi.SettingsApi", "members/air.com.hkej.LJplus.jsapi.SettingsApi", false,
            SettingsApi.class);
    }

    @Override
    public void attach(Linker linker) {
        preferenceService = (Binding<PreferencesService>) linker.requestBinding(
            "air.com.hkej.LJplus.utils.PreferencesService", SettingsApi.class);
        trackerService = (Binding<TrackerService>) linker.requestBinding(
            "air.com.hkej.LJplus.analytics.TrackerService", SettingsApi.class);
        supertype = (Binding<JsApiService>) linker.requestBinding(
            "members/air.com.hkej.LJplus.jsapi.JsApiService", SettingsApi.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(preferenceService);
        getBindings.add(trackerService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SettingsApi get() {
        // The constructor receives the two services first; superclass fields are filled only
        // afterwards, so the SettingsApi constructor cannot rely on them.
        SettingsApi result = new SettingsApi(preferenceService.get(), trackerService.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SettingsApi object) {
        // SettingsApi has no injected fields of its own, so member injection only delegates to the
        // superclass binding.
        supertype.injectMembers(object);
    }
}
