/*
 * Registers the provider methods of ApplicationModule with the Dagger 1 runtime. getBindings puts
 * one Binding per provided type into the map, keyed by that type's fully qualified name. Each
 * binding's get() forwards to the matching method on the module instance held by the base adapter.
 * Bindings that take arguments first receive them from the Linker in attach, then report them in
 * getDependencies so the graph can check them, and finally read them in get. The static arrays
 * tell the runtime which types may be members-injected, which classes receive static injection,
 * and that no other modules are included.
 */
package air.com.hkej.LJplus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The type parameter ties this adapter to ApplicationModule, and the base class supplies the
 * module field that the bindings below wrap, since getBindings uses it without declaring it.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<air.com.hkej.LJplus.ApplicationModule> {
  /**
   * Members-injection keys: each entry is a fully qualified class name with the members/ prefix.
   * Each one names a type whose injected fields the graph may fill through inject(), and these are
   * the entry points checked when the graph is validated.
   */
  private static final String[] INJECTS = { "members/air.com.hkej.LJplus.utils.ActivityLifecycleService", "members/air.com.hkej.LJplus.utils.AlertUtils", "members/air.com.hkej.LJplus.analytics.AnalyticsAppStartCloseMonitor", "members/air.com.hkej.LJplus.jsapi.AnalyticsApi", "members/air.com.hkej.LJplus.analytics.AnalyticsFolioController", "members/air.com.hkej.LJplus.analytics.AnalyticsOverlayTrackingMonitor", "members/air.com.hkej.LJplus.persistence.ApplicationOpenHelper", "members/air.com.hkej.LJplus.model.Article", "members/air.com.hkej.LJplus.folioview.cache.ArticleCacheUtilities", "members/air.com.hkej.LJplus.folioview.controller.ArticleContentViewController", "members/air.com.hkej.LJplus.folioview.view.ArticleInfoView", "members/air.com.hkej.LJplus.library.operation.ArticleParse", "members/air.com.hkej.LJplus.folioview.controller.ArticleViewController", "members/air.com.hkej.LJplus.content.AssetView", "members/air.com.hkej.LJplus.auth.AuthenticationHandler", "members/air.com.hkej.LJplus.auth.AuthenticationHandlerFactory", "members/air.com.hkej.LJplus.auth.AuthProgressDialogFactory", "members/air.com.hkej.LJplus.utils.concurrent.BackgroundExecutor", "members/air.com.hkej.LJplus.image.BitmapFactory", "members/air.com.hkej.LJplus.image.BitmapPool", "members/air.com.hkej.LJplus.utils.BitmapUtils", "members/air.com.hkej.LJplus.content.overlays.ButtonOverlayView", "members/air.com.hkej.LJplus.configuration.SettingsService", "members/air.com.hkej.LJplus.utils.ConnectivityBroadcastReceiver", "members/air.com.hkej.LJplus.content.ContentFactory", "members/air.com.hkej.LJplus.content.delegates.ContentLifecycleDelegateFactory", "members/air.com.hkej.LJplus.folioview.model.ContentViewModel", "members/air.com.hkej.LJplus.library.CoverGridView", "members/air.com.hkej.LJplus.library.CoverView", "members/air.com.hkej.LJplus.content.overlays.CrossfadeOverlayView", "members/air.com.hkej.LJplus.content.CrossfadeView", "members/air.com.hkej.LJplus.content.overlays.CustomVideoControls", "members/air.com.hkej.LJplus.content.overlays.CustomVideoView", "members/air.com.hkej.LJplus.jsapi.DeviceApi", "members/air.com.hkej.LJplus.jsapi.ConfigurationApi", "members/air.com.hkej.LJplus.utils.DeviceUtils", "members/air.com.hkej.LJplus.jsapi.DialogApi", "members/air.com.hkej.LJplus.entitlement.DirectEntitlementParser", "members/air.com.hkej.LJplus.entitlement.DirectEntitlementService", "members/air.com.hkej.LJplus.distribution.DistributionService", "members/air.com.hkej.LJplus.webview.DpsAbstractWebView", "members/air.com.hkej.LJplus.webview.DpsWebViewClient", "members/air.com.hkej.LJplus.webview.DpsWebViewGestureListener", "members/air.com.hkej.LJplus.webview.DpsWebViewJavascriptInterface", "members/air.com.hkej.LJplus.library.EntitlementBannerView", "members/air.com.hkej.LJplus.entitlement.EntitlementService", "members/air.com.hkej.LJplus.entitlement.EntitlementXmlParser", "members/air.com.hkej.LJplus.utils.ExternalIntentHandler", "members/air.com.hkej.LJplus.utils.FileUtils", "members/air.com.hkej.LJplus.model.Folio", "members/air.com.hkej.LJplus.folioview.FolioActivity", "members/air.com.hkej.LJplus.library.operation.FolioArchive", "members/air.com.hkej.LJplus.utils.FolioDescriptorUtils", "members/air.com.hkej.LJplus.model.FolioFactory", "members/air.com.hkej.LJplus.jsapi.FolioDataApi", "members/air.com.hkej.LJplus.library.operation.FolioDownload", "members/air.com.hkej.LJplus.library.FolioOpenController", "members/air.com.hkej.LJplus.library.operation.FolioParse", "members/air.com.hkej.LJplus.library.preview.FolioPreviewProvider", "members/air.com.hkej.LJplus.library.preview.FolioPreviewProviderDependencyFactory", "members/air.com.hkej.LJplus.library.operation.FolioPurchase", "members/air.com.hkej.LJplus.library.operation.FolioUpdate", "members/air.com.hkej.LJplus.folioview.controller.FolioViewController", "members/air.com.hkej.LJplus.folioview.model.FolioViewModel", "members/air.com.hkej.LJplus.folioview.controller.FolioViewUtils", "members/air.com.hkej.LJplus.foliomodel.parser.FolioXmlReader", "members/air.com.hkej.LJplus.library.operation.GetFolioInfo", "members/air.com.hkej.LJplus.content.overlays.FullscreenVideoActivity", "members/air.com.hkej.LJplus.HtmlLibraryFragment", "members/air.com.hkej.LJplus.library.HtmlLibraryView", "members/air.com.hkej.LJplus.content.HtmlAssetView", "members/air.com.hkej.LJplus.net.HttpUrlConnectionFactory", "members/air.com.hkej.LJplus.utils.HttpUtils", "members/air.com.hkej.LJplus.content.overlays.ImageOverlayView", "members/air.com.hkej.LJplus.content.overlays.ImagePanOverlayView", "members/air.com.hkej.LJplus.content.overlays.ImageSequenceOverlayView", "members/air.com.hkej.LJplus.webview.JavascriptEventToViewerGesture", "members/air.com.hkej.LJplus.jsapi.JsApiMediator", "members/air.com.hkej.LJplus.utils.JsonUtils", "members/air.com.hkej.LJplus.LibraryActivity", "members/air.com.hkej.LJplus.jsapi.LibraryApi", "members/air.com.hkej.LJplus.jsapi.LibraryApiMediator", "members/air.com.hkej.LJplus.library.model.LibraryModel", "members/air.com.hkej.LJplus.library.operation.LibraryUpdate", "members/air.com.hkej.LJplus.library.model.LibraryViewModel", "members/air.com.hkej.LJplus.library.operation.LoadPreview", "members/air.com.hkej.LJplus.content.MediaPlaybackManager", "members/air.com.hkej.LJplus.utils.MediaUtils", "members/air.com.hkej.LJplus.content.MemoryManager", "members/air.com.hkej.LJplus.persistence.ModelObjectCache", "members/air.com.hkej.LJplus.content.overlays.MultiStateOverlayView", "members/air.com.hkej.LJplus.NativeLibraryFragment", "members/air.com.hkej.LJplus.folioview.controller.NavigationController", "members/air.com.hkej.LJplus.utils.NetworkUtils", "members/air.com.hkej.LJplus.utils.NotificationHelper", "members/air.com.hkej.LJplus.analytics.OmnitureTracker", "members/air.com.hkej.LJplus.library.operation.OperationFactory", "members/air.com.hkej.LJplus.library.operation.OperationManager", "members/air.com.hkej.LJplus.model.OtherFolioPart", "members/air.com.hkej.LJplus.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask", "members/air.com.hkej.LJplus.content.overlays.binding.OverlayActionTasks$ParallelActionTask", "members/air.com.hkej.LJplus.content.overlays.binding.OverlayBindingActionService", "members/air.com.hkej.LJplus.analytics.overlays.OverlayStartTracker", "members/air.com.hkej.LJplus.analytics.overlays.OverlayTracker", "members/air.com.hkej.LJplus.library.operation.PartDownload", "members/air.com.hkej.LJplus.pdf.PdfManager", "members/air.com.hkej.LJplus.persistence.PersistenceManager", "members/air.com.hkej.LJplus.library.operation.PersistenceUtils", "members/air.com.hkej.LJplus.library.PreviewCachingStrategyFactory", "members/air.com.hkej.LJplus.utils.PreferencesService", "members/air.com.hkej.LJplus.purchasing.PurchasingServiceFactory", "members/air.com.hkej.LJplus.jsapi.ReadingApi", "members/air.com.hkej.LJplus.jsapi.ReadingApiMediator", "members/air.com.hkej.LJplus.library.operation.RegisterReceipt", "members/air.com.hkej.LJplus.content.RendererFactory", "members/air.com.hkej.LJplus.utils.RenditionUtils", "members/air.com.hkej.LJplus.content.overlays.ScrollableFrameOverlayView", "members/air.com.hkej.LJplus.utils.factories.ScrollerFactory", "members/air.com.hkej.LJplus.folioview.view.ScrollView2D", "members/air.com.hkej.LJplus.placeholder.SdcardBrowserActivity", "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder", "members/air.com.hkej.LJplus.model.Section", "members/air.com.hkej.LJplus.library.operation.SectionDownload", "members/air.com.hkej.LJplus.library.operation.SectionUpdate", "members/air.com.hkej.LJplus.library.settings.SettingsActivity", "members/air.com.hkej.LJplus.jsapi.SettingsApi", "members/air.com.hkej.LJplus.library.settings.SettingsFragment", "members/air.com.hkej.LJplus.utils.SharedPreferencesFactory", "members/air.com.hkej.LJplus.signal.SignalFactory", "members/air.com.hkej.LJplus.library.operation.SignIn", "members/air.com.hkej.LJplus.library.operation.SignOut", "members/air.com.hkej.LJplus.instantviewing.InstantDownloadUtils", "members/air.com.hkej.LJplus.instantviewing.InstantViewingUtils", "members/air.com.hkej.LJplus.library.operation.StackDownloadManager", "members/air.com.hkej.LJplus.utils.factories.StreamFactory", "members/air.com.hkej.LJplus.model.Subscription", "members/air.com.hkej.LJplus.library.operation.Subscribe", "members/air.com.hkej.LJplus.jsapi.TransactionApi", "members/air.com.hkej.LJplus.utils.concurrent.ThreadUtils", "members/air.com.hkej.LJplus.folioview.toc.TocListAdapter", "members/air.com.hkej.LJplus.folioview.toc.TocListView", "members/air.com.hkej.LJplus.folioview.toc.TocListItemView", "members/air.com.hkej.LJplus.analytics.TrackerService", "members/air.com.hkej.LJplus.analytics.TrackerServiceUtils", "members/android.support.v4.util.TimeUtils", "members/air.com.hkej.LJplus.persistence.UpgradeHelper", "members/air.com.hkej.LJplus.analytics.overlays.VideoOverlayTracker", "members/air.com.hkej.LJplus.content.overlays.VideoOverlayView", "members/air.com.hkej.LJplus.folioview.model.VideoOverlayViewModel", "members/air.com.hkej.LJplus.folioview.controller.ViewControllerFactory", "members/com.adobe.dps.sdk.ViewerSdkService", "members/air.com.hkej.LJplus.utils.factories.ViewFactory", "members/air.com.hkej.LJplus.library.operation.ViewFolio", "members/air.com.hkej.LJplus.content.overlays.web.WebOverlayView", "members/air.com.hkej.LJplus.WebViewActivity", "members/air.com.hkej.LJplus.web.WebViewUtils" };
  /**
   * Classes whose static injected fields are set when the graph performs static injection. These
   * are the same thirteen classes, in the same order, as the staticInjections attribute of the
   * module annotation.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { air.com.hkej.LJplus.image.BitmapFactory.class, air.com.hkej.LJplus.folioview.controller.FolioViewUtils.class, air.com.hkej.LJplus.library.operation.BaseFolioDownload.class, air.com.hkej.LJplus.library.operation.BaseSectionDownload.class, air.com.hkej.LJplus.library.operation.FolioArchive.class, air.com.hkej.LJplus.model.Article.class, air.com.hkej.LJplus.model.Folio.class, air.com.hkej.LJplus.model.OtherFolioPart.class, air.com.hkej.LJplus.model.Section.class, air.com.hkej.LJplus.signal.collection.SignalingHashMap.class, air.com.hkej.LJplus.signal.collection.SignalingArrayList.class, air.com.hkej.LJplus.model.Subscription.class, com.adobe.reader.ARApp.class };
  /**
   * Empty, so this adapter contributes only its own bindings and brings in no further modules.
   */
  private static final Class<?>[] INCLUDES = {  };

  public ApplicationModule$$ModuleAdapter() {
    // Passes the keys and classes above, then false for overrides, the includes, true for complete
    // and true for library. This matches the module annotation, which sets library and leaves the
    // other two at their defaults. Because it is a library module, the graph does not report
    // bindings that no entry point uses.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  protected air.com.hkej.LJplus.ApplicationModule newModule() {
    return new ApplicationModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    map.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.put("air.com.hkej.LJplus.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    map.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    map.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    map.put("air.com.hkej.LJplus.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    map.put("air.com.hkej.LJplus.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    map.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    map.put("air.com.hkej.LJplus.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    map.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    map.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Application>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideApplication()
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<android.app.Application>
      implements Provider<android.app.Application> {
    /**
     * The module whose provider method get() calls; it is set once in the constructor and never
     * replaced.
     */
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // Arguments are the provide key, no members key, false for singleton, and the provider
      // method's name as the required-by label shown in linker errors. Since it is not a
      // singleton, every get() calls provideApplication again, and that method returns the same
      // stored application each time.
      super("android.app.Application", null, false, "air.com.hkej.LJplus.ApplicationModule.provideApplication()");
      this.module = module;
      // Marks the binding as coming from a library module, so it is not reported as unused when
      // nothing requests an Application.
      setLibrary(true);
    }

    @Override
    public android.app.Application get() {
      // This provider method takes no arguments, so there is nothing to link and neither attach
      // nor getDependencies is overridden.
      return module.provideApplication();
    }
  }

  /**
   * A {@code Binding<MainApplication>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideMainApplication()
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<air.com.hkej.LJplus.MainApplication>
      implements Provider<air.com.hkej.LJplus.MainApplication> {
    private final ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(ApplicationModule module) {
      // Another non-singleton binding over the same application object, registered under the
      // concrete MainApplication key so consumers can use its own methods.
      super("air.com.hkej.LJplus.MainApplication", null, false, "air.com.hkej.LJplus.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public air.com.hkej.LJplus.MainApplication get() {
      return module.provideMainApplication();
    }
  }

  /**
   * A {@code Binding<Context>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideContext()
   */
  public static final class ProvideContextProvidesAdapter extends Binding<android.content.Context>
      implements Provider<android.content.Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // Context resolves to the same object as the two bindings above, under a third key; a
      // non-singleton flag costs nothing because the module returns its stored field.
      super("android.content.Context", null, false, "air.com.hkej.LJplus.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.Context get() {
      return module.provideContext();
    }
  }

  /**
   * A {@code Binding<ObjectGraph>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideGraph()
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<dagger.ObjectGraph>
      implements Provider<dagger.ObjectGraph> {
    private final ApplicationModule module;

    public ProvideGraphProvidesAdapter(ApplicationModule module) {
      // Lets injected objects receive the application's graph itself, so they can call get or
      // inject on it later; the graph is read from the application on every request.
      super("dagger.ObjectGraph", null, false, "air.com.hkej.LJplus.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public dagger.ObjectGraph get() {
      return module.provideGraph();
    }
  }

  /**
   * A {@code Binding<Resources>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideResources()
   */
  public static final class ProvideResourcesProvidesAdapter extends Binding<android.content.res.Resources>
      implements Provider<android.content.res.Resources> {
    private final ApplicationModule module;

    public ProvideResourcesProvidesAdapter(ApplicationModule module) {
      // Not singleton, so each request asks the application for its Resources again instead of
      // keeping the first result.
      super("android.content.res.Resources", null, false, "air.com.hkej.LJplus.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.res.Resources get() {
      return module.provideResources();
    }
  }

  /**
   * A {@code Binding<ApplicationOpenHelper>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#providesApplicationOpenHelper(android.content.Context)
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<air.com.hkej.LJplus.persistence.ApplicationOpenHelper>
      implements Provider<air.com.hkej.LJplus.persistence.ApplicationOpenHelper> {
    private final ApplicationModule module;
    /**
     * Stays null until attach runs, so get() depends on the linker having linked this binding
     * first.
     */
    private Binding<android.content.Context> appContext;

    public ProvidesApplicationOpenHelperProvidesAdapter(ApplicationModule module) {
      // Here the singleton flag is true, matching @Singleton on providesApplicationOpenHelper: the
      // runtime keeps the first helper produced and hands that instance to every later request.
      super("air.com.hkej.LJplus.persistence.ApplicationOpenHelper", null, true, "air.com.hkej.LJplus.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Asks the linker for the Context binding, naming ApplicationModule as the requester in
      // error messages; in the map above that key belongs to ProvideContextProvidesAdapter.
      appContext = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", ApplicationModule.class);
    }

    @Override
    public air.com.hkej.LJplus.persistence.ApplicationOpenHelper get() {
      // Reads the Context from the linked binding and passes it to the provider method, which
      // creates and injects the database helper.
      return module.providesApplicationOpenHelper(appContext.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing appContext lets the graph include it in validation and cycle checks;
      // injectMembersBindings is left untouched because this binding injects no fields.
      getBindings.add(appContext);
    }
  }

  /**
   * A {@code Binding<DownloadManager>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideDownloadManager()
   */
  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<air.com.hkej.LJplus.library.operation.DownloadManager>
      implements Provider<air.com.hkej.LJplus.library.operation.DownloadManager> {
    private final ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(ApplicationModule module) {
      // Singleton, so one download manager is built on the first request and shared by every
      // consumer afterwards.
      super("air.com.hkej.LJplus.library.operation.DownloadManager", null, true, "air.com.hkej.LJplus.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public air.com.hkej.LJplus.library.operation.DownloadManager get() {
      return module.provideDownloadManager();
    }
  }

  /**
   * A {@code Binding<ConnectivityManager>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideConnectivityManager()
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<android.net.ConnectivityManager>
      implements Provider<android.net.ConnectivityManager> {
    private final ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(ApplicationModule module) {
      // Singleton, so the system service lookup happens once and the same ConnectivityManager is
      // reused.
      super("android.net.ConnectivityManager", null, true, "air.com.hkej.LJplus.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.net.ConnectivityManager get() {
      return module.provideConnectivityManager();
    }
  }

  /**
   * A {@code Binding<AuthenticationProvider>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideAuthenticationProvider(air.com.hkej.LJplus.configuration.SettingsService)
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<air.com.hkej.LJplus.auth.AuthenticationProvider>
      implements Provider<air.com.hkej.LJplus.auth.AuthenticationProvider> {
    private final ApplicationModule module;
    /**
     * SettingsService has no entry in this module's getBindings map, so the linker has to resolve
     * it from elsewhere in the graph when attach runs.
     */
    private Binding<air.com.hkej.LJplus.configuration.SettingsService> settingsService;

    public ProvideAuthenticationProviderProvidesAdapter(ApplicationModule module) {
      super("air.com.hkej.LJplus.auth.AuthenticationProvider", null, true, "air.com.hkej.LJplus.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requests the settings binding by its class-name key, with ApplicationModule as the label
      // for any missing-binding error.
      settingsService = (Binding<air.com.hkej.LJplus.configuration.SettingsService>) linker.requestBinding("air.com.hkej.LJplus.configuration.SettingsService", ApplicationModule.class);
    }

    @Override
    public air.com.hkej.LJplus.auth.AuthenticationProvider get() {
      // The module picks the concrete provider from a value on these settings. Because this
      // binding is a singleton, the choice made on the first get() holds for the life of the
      // graph.
      return module.provideAuthenticationProvider(settingsService.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the settings binding as a dependency so validation fails early if it cannot be
      // resolved.
      getBindings.add(settingsService);
    }
  }

  /**
   * A {@code Binding<ImageLoader>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideImageLoader()
   */
  public static final class ProvideImageLoaderProvidesAdapter extends Binding<com.nostra13.universalimageloader.core.ImageLoader>
      implements Provider<com.nostra13.universalimageloader.core.ImageLoader> {
    private final ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(ApplicationModule module) {
      // Singleton, so the global image loader is configured only through the first request on this
      // graph.
      super("com.nostra13.universalimageloader.core.ImageLoader", null, true, "air.com.hkej.LJplus.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.nostra13.universalimageloader.core.ImageLoader get() {
      return module.provideImageLoader();
    }
  }

  /**
   * A {@code Binding<ScheduledExecutorService>} which implements
   * {@link javax.inject.Provider}.
   *
   * @see ApplicationModule#provideScheduledExecutor()
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<java.util.concurrent.ScheduledExecutorService>
      implements Provider<java.util.concurrent.ScheduledExecutorService> {
    private final ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(ApplicationModule module) {
      // Singleton, so one thread pool is created and every consumer schedules work on the same
      // executor.
      super("java.util.concurrent.ScheduledExecutorService", null, true, "air.com.hkej.LJplus.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public java.util.concurrent.ScheduledExecutorService get() {
      // Each call reaches the module only until the runtime has cached the first pool, because the
      // binding is flagged as singleton.
      return module.provideScheduledExecutor();
    }
  }
}
