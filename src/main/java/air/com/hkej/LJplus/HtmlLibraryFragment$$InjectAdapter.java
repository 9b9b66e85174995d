/*
 * Dagger binding that supplies HtmlLibraryFragment instances and fills their three injected
 * service fields. The linker first calls attach to resolve one binding per field by its type key.
 * getDependencies then reports those bindings so the graph can link them. Only after that may get
 * or injectMembers run, since both dereference the fields set in attach.
 */
package air.com.hkej.LJplus;

import air.com.hkej.LJplus.analytics.TrackerServiceUtils;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.utils.PreferencesService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for air.com.hkej.LJplus.HtmlLibraryFragment.
 */
public final class HtmlLibraryFragment$$InjectAdapter extends Binding<HtmlLibraryFragment> implements MembersInjector<HtmlLibraryFragment>, Provider<HtmlLibraryFragment> {
  private Binding<PreferencesService> _preferencesService;
  private Binding<SettingsService> _settingsService;
  private Binding<TrackerServiceUtils> _trackerServiceUtils;

  public HtmlLibraryFragment$$InjectAdapter() {
    // The first key lets the graph construct the fragment and the members key lets it inject an
    // existing one; the false flag means no singleton, so each get builds a new fragment.
    super("air.com.hkej.LJplus.HtmlLibraryFragment", "members/air.com.hkej.LJplus.HtmlLibraryFragment", false, HtmlLibraryFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _preferencesService = (Binding<PreferencesService>) linker.requestBinding("air.com.hkej.LJplus.utils.PreferencesService", HtmlLibraryFragment.class);
    _settingsService = (Binding<SettingsService>) linker.requestBinding("air.com.hkej.LJplus.configuration.SettingsService", HtmlLibraryFragment.class);
    _trackerServiceUtils = (Binding<TrackerServiceUtils>) linker.requestBinding("air.com.hkej.LJplus.analytics.TrackerServiceUtils", HtmlLibraryFragment.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_preferencesService);
    injectMembersBindings.add(_settingsService);
    injectMembersBindings.add(_trackerServiceUtils);
  }

  @Override
  public HtmlLibraryFragment get() {
    HtmlLibraryFragment result = new HtmlLibraryFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HtmlLibraryFragment object) {
    // Each value comes from the binding resolved in attach, so calling this before attach would
    // dereference a null binding.
    object._preferencesService = _preferencesService.get();
    object._settingsService = _settingsService.get();
    object._trackerServiceUtils = _trackerServiceUtils.get();
  }

}
