/*
 * Dagger 1 binding that builds ContentFactory instances and fills their six injected fields. The
 * linker first calls attach, which looks up a binding for each dependency by its class-name key.
 * getDependencies then reports those bindings to the graph, and get and injectMembers read from
 * them afterwards. All six are reported as members-injection dependencies because ContentFactory
 * receives them through fields, not through its constructor.
 */
package air.com.hkej.LJplus.content;

import air.com.hkej.LJplus.folioview.controller.FolioViewUtils;
import air.com.hkej.LJplus.folioview.model.FolioViewModel;
import air.com.hkej.LJplus.image.BitmapFactory;
import air.com.hkej.LJplus.pdf.PdfManager;
import air.com.hkej.LJplus.signal.SignalFactory;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding} of {@link ContentFactory}
 * and its members.
 */
public final class ContentFactory$$InjectAdapter extends Binding<ContentFactory>
  implements MembersInjector<ContentFactory>, Provider<ContentFactory> {
  /**
   * Each binding field stays null until attach runs, and is then shared by every instance this
   * adapter creates or injects.
   */
  private Binding<RendererFactory> _rendererFactory;
  private Binding<FolioViewUtils> _folioViewUtils;
  private Binding<BitmapFactory> _bitmapFactory;
  private Binding<PdfManager> _pdfManager;
  private Binding<FolioViewModel> _folioViewModel;
  private Binding<SignalFactory> _signalFactory;

  public ContentFactory$$InjectAdapter() {
    // The two key strings match requests for ContentFactory itself and for its members; the true
    // flag marks the binding as singleton-scoped, matching the class's @Singleton annotation.
    super("air.com.hkej.LJplus.content.ContentFactory", "members/air.com.hkej.LJplus.content.ContentFactory", true, ContentFactory.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified class name, and ContentFactory.class is passed
    // as the class that requires the binding.
    _rendererFactory = (Binding<RendererFactory>) linker.requestBinding("air.com.hkej.LJplus.content.RendererFactory", ContentFactory.class);
    _folioViewUtils = (Binding<FolioViewUtils>) linker.requestBinding("air.com.hkej.LJplus.folioview.controller.FolioViewUtils", ContentFactory.class);
    _bitmapFactory = (Binding<BitmapFactory>) linker.requestBinding("air.com.hkej.LJplus.image.BitmapFactory", ContentFactory.class);
    _pdfManager = (Binding<PdfManager>) linker.requestBinding("air.com.hkej.LJplus.pdf.PdfManager", ContentFactory.class);
    _folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("air.com.hkej.LJplus.folioview.model.FolioViewModel", ContentFactory.class);
    _signalFactory = (Binding<SignalFactory>) linker.requestBinding("air.com.hkej.LJplus.signal.SignalFactory", ContentFactory.class);
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // The get set is left untouched because construction takes no arguments, so every dependency
    // is used only during member injection.
    injectMembers.add(_rendererFactory);
    injectMembers.add(_folioViewUtils);
    injectMembers.add(_bitmapFactory);
    injectMembers.add(_pdfManager);
    injectMembers.add(_folioViewModel);
    injectMembers.add(_signalFactory);
  }

  @Override
  public ContentFactory get() {
    ContentFactory result = new ContentFactory();
    // The no-argument constructor leaves all six fields null, so the new instance goes through
    // injectMembers before it is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContentFactory object) {
    // Fields are assigned directly, which works because ContentFactory declares them
    // package-private in this same package.
    object._rendererFactory = _rendererFactory.get();
    object._folioViewUtils = _folioViewUtils.get();
    object._bitmapFactory = _bitmapFactory.get();
    object._pdfManager = _pdfManager.get();
    object._folioViewModel = _folioViewModel.get();
    object._signalFactory = _signalFactory.get();
  }
}
