/*
 * Supplies the application-wide objects of a Dagger 1 graph from the MainApplication passed to the
 * constructor, which most provider methods read through the shared _app field. Plain providers
 * return the application under three types, plus its Resources and its graph. Singleton providers
 * build the database helper, download manager, connectivity manager, authentication provider,
 * image loader and scheduled executor once per graph. The graph, database-helper and
 * authentication providers call _app.getApplicationGraph(), so the application must have built and
 * stored its graph before any of those is first requested.
 */
package air.com.hkej.LJplus;

import air.com.hkej.LJplus.analytics.AnalyticsAppStartCloseMonitor;
import air.com.hkej.LJplus.analytics.AnalyticsFolioController;
import air.com.hkej.LJplus.analytics.AnalyticsOverlayTrackingMonitor;
import air.com.hkej.LJplus.analytics.OmnitureTracker;
import air.com.hkej.LJplus.analytics.TrackerService;
import air.com.hkej.LJplus.analytics.TrackerServiceUtils;
import air.com.hkej.LJplus.analytics.overlays.OverlayStartTracker;
import air.com.hkej.LJplus.analytics.overlays.OverlayTracker;
import air.com.hkej.LJplus.analytics.overlays.VideoOverlayTracker;
import air.com.hkej.LJplus.auth.AuthProgressDialogFactory;
import air.com.hkej.LJplus.auth.AuthenticationHandler;
import air.com.hkej.LJplus.auth.AuthenticationHandlerFactory;
import air.com.hkej.LJplus.auth.AuthenticationProvider;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.content.AssetView;
import air.com.hkej.LJplus.content.ContentFactory;
import air.com.hkej.LJplus.content.CrossfadeView;
import air.com.hkej.LJplus.content.HtmlAssetView;
import air.com.hkej.LJplus.content.MediaPlaybackManager;
import air.com.hkej.LJplus.content.MemoryManager;
import air.com.hkej.LJplus.content.RendererFactory;
import air.com.hkej.LJplus.content.delegates.ContentLifecycleDelegateFactory;
import air.com.hkej.LJplus.content.overlays.ButtonOverlayView;
import air.com.hkej.LJplus.content.overlays.CrossfadeOverlayView;
import air.com.hkej.LJplus.content.overlays.CustomVideoControls;
import air.com.hkej.LJplus.content.overlays.CustomVideoView;
import air.com.hkej.LJplus.content.overlays.FullscreenVideoActivity;
import air.com.hkej.LJplus.content.overlays.ImageOverlayView;
import air.com.hkej.LJplus.content.overlays.ImagePanOverlayView;
import air.com.hkej.LJplus.content.overlays.ImageSequenceOverlayView;
import air.com.hkej.LJplus.content.overlays.MultiStateOverlayView;
import air.com.hkej.LJplus.content.overlays.ScrollableFrameOverlayView;
import air.com.hkej.LJplus.content.overlays.VideoOverlayView;
import air.com.hkej.LJplus.content.overlays.binding.OverlayActionTasks;
import air.com.hkej.LJplus.content.overlays.binding.OverlayBindingActionService;
import air.com.hkej.LJplus.content.overlays.web.WebOverlayView;
import air.com.hkej.LJplus.distribution.DistributionService;
import air.com.hkej.LJplus.entitlement.DirectEntitlementParser;
import air.com.hkej.LJplus.entitlement.DirectEntitlementService;
import air.com.hkej.LJplus.entitlement.EntitlementService;
import air.com.hkej.LJplus.entitlement.EntitlementXmlParser;
import air.com.hkej.LJplus.foliomodel.parser.FolioXmlReader;
import air.com.hkej.LJplus.folioview.FolioActivity;
import air.com.hkej.LJplus.folioview.cache.ArticleCacheUtilities;
import air.com.hkej.LJplus.folioview.controller.ArticleContentViewController;
import air.com.hkej.LJplus.folioview.controller.ArticleViewController;
import air.com.hkej.LJplus.folioview.controller.FolioViewController;
import air.com.hkej.LJplus.folioview.controller.FolioViewUtils;
import air.com.hkej.LJplus.folioview.controller.NavigationController;
import air.com.hkej.LJplus.folioview.controller.ViewControllerFactory;
import air.com.hkej.LJplus.folioview.model.ContentViewModel;
import air.com.hkej.LJplus.folioview.model.FolioViewModel;
import air.com.hkej.LJplus.folioview.model.VideoOverlayViewModel;
import air.com.hkej.LJplus.folioview.toc.TocListAdapter;
import air.com.hkej.LJplus.folioview.toc.TocListItemView;
import air.com.hkej.LJplus.folioview.toc.TocListView;
import air.com.hkej.LJplus.folioview.view.ArticleInfoView;
import air.com.hkej.LJplus.folioview.view.ScrollView2D;
import air.com.hkej.LJplus.image.BitmapFactory;
import air.com.hkej.LJplus.image.BitmapPool;
import air.com.hkej.LJplus.instantviewing.InstantDownloadUtils;
import air.com.hkej.LJplus.instantviewing.InstantViewingUtils;
import air.com.hkej.LJplus.jsapi.AnalyticsApi;
import air.com.hkej.LJplus.jsapi.ConfigurationApi;
import air.com.hkej.LJplus.jsapi.DeviceApi;
import air.com.hkej.LJplus.jsapi.DialogApi;
import air.com.hkej.LJplus.jsapi.FolioDataApi;
import air.com.hkej.LJplus.jsapi.JsApiMediator;
import air.com.hkej.LJplus.jsapi.LibraryApi;
import air.com.hkej.LJplus.jsapi.LibraryApiMediator;
import air.com.hkej.LJplus.jsapi.ReadingApi;
import air.com.hkej.LJplus.jsapi.ReadingApiMediator;
import air.com.hkej.LJplus.jsapi.SettingsApi;
import air.com.hkej.LJplus.jsapi.TransactionApi;
import air.com.hkej.LJplus.library.CoverGridView;
import air.com.hkej.LJplus.library.CoverView;
import air.com.hkej.LJplus.library.EntitlementBannerView;
import air.com.hkej.LJplus.library.FolioOpenController;
import air.com.hkej.LJplus.library.HtmlLibraryView;
import air.com.hkej.LJplus.library.PreviewCachingStrategyFactory;
import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.library.model.LibraryViewModel;
import air.com.hkej.LJplus.library.operation.ArticleParse;
import air.com.hkej.LJplus.library.operation.BaseFolioDownload;
import air.com.hkej.LJplus.library.operation.BaseSectionDownload;
import air.com.hkej.LJplus.library.operation.DownloadManager;
import air.com.hkej.LJplus.library.operation.FolioArchive;
import air.com.hkej.LJplus.library.operation.FolioDownload;
import air.com.hkej.LJplus.library.operation.FolioParse;
import air.com.hkej.LJplus.library.operation.FolioPurchase;
import air.com.hkej.LJplus.library.operation.FolioUpdate;
import air.com.hkej.LJplus.library.operation.GetFolioInfo;
import air.com.hkej.LJplus.library.operation.LibraryUpdate;
import air.com.hkej.LJplus.library.operation.LoadPreview;
import air.com.hkej.LJplus.library.operation.OperationFactory;
import air.com.hkej.LJplus.library.operation.OperationManager;
import air.com.hkej.LJplus.library.operation.PartDownload;
import air.com.hkej.LJplus.library.operation.PersistenceUtils;
import air.com.hkej.LJplus.library.operation.RegisterReceipt;
import air.com.hkej.LJplus.library.operation.SectionDownload;
import air.com.hkej.LJplus.library.operation.SectionUpdate;
import air.com.hkej.LJplus.library.operation.SignIn;
import air.com.hkej.LJplus.library.operation.SignOut;
import air.com.hkej.LJplus.library.operation.StackDownloadManager;
import air.com.hkej.LJplus.library.operation.Subscribe;
import air.com.hkej.LJplus.library.operation.ViewFolio;
import air.com.hkej.LJplus.library.preview.FolioPreviewProvider;
import air.com.hkej.LJplus.library.preview.FolioPreviewProviderDependencyFactory;
import air.com.hkej.LJplus.library.settings.SettingsActivity;
import air.com.hkej.LJplus.library.settings.SettingsFragment;
import air.com.hkej.LJplus.model.Article;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.model.FolioFactory;
import air.com.hkej.LJplus.model.OtherFolioPart;
import air.com.hkej.LJplus.model.Section;
import air.com.hkej.LJplus.model.Subscription;
import air.com.hkej.LJplus.net.HttpUrlConnectionFactory;
import air.com.hkej.LJplus.pdf.PdfManager;
import air.com.hkej.LJplus.persistence.ApplicationOpenHelper;
import air.com.hkej.LJplus.persistence.ModelObjectCache;
import air.com.hkej.LJplus.persistence.PersistenceManager;
import air.com.hkej.LJplus.persistence.UpgradeHelper;
import air.com.hkej.LJplus.placeholder.SdcardBrowserActivity;
import air.com.hkej.LJplus.purchasing.PurchasingServiceFactory;
import air.com.hkej.LJplus.signal.SignalFactory;
import air.com.hkej.LJplus.signal.collection.SignalingArrayList;
import air.com.hkej.LJplus.signal.collection.SignalingHashMap;
import air.com.hkej.LJplus.utils.ActivityLifecycleService;
import air.com.hkej.LJplus.utils.AlertUtils;
import air.com.hkej.LJplus.utils.BitmapUtils;
import air.com.hkej.LJplus.utils.ConnectivityBroadcastReceiver;
import air.com.hkej.LJplus.utils.DeviceUtils;
import air.com.hkej.LJplus.utils.ExternalIntentHandler;
import air.com.hkej.LJplus.utils.FileUtils;
import air.com.hkej.LJplus.utils.FolioDescriptorUtils;
import air.com.hkej.LJplus.utils.HttpUtils;
import air.com.hkej.LJplus.utils.JsonUtils;
import air.com.hkej.LJplus.utils.MediaUtils;
import air.com.hkej.LJplus.utils.NetworkUtils;
import air.com.hkej.LJplus.utils.NotificationHelper;
import air.com.hkej.LJplus.utils.PreferencesService;
import air.com.hkej.LJplus.utils.RenditionUtils;
import air.com.hkej.LJplus.utils.SharedPreferencesFactory;
import air.com.hkej.LJplus.utils.concurrent.BackgroundExecutor;
import air.com.hkej.LJplus.utils.concurrent.ThreadUtils;
import air.com.hkej.LJplus.utils.factories.ScrollerFactory;
import air.com.hkej.LJplus.utils.factories.StreamFactory;
import air.com.hkej.LJplus.utils.factories.ViewFactory;
import air.com.hkej.LJplus.web.WebViewUtils;
import air.com.hkej.LJplus.webview.DpsAbstractWebView;
import air.com.hkej.LJplus.webview.DpsWebViewClient;
import air.com.hkej.LJplus.webview.DpsWebViewGestureListener;
import air.com.hkej.LJplus.webview.DpsWebViewJavascriptInterface;
import air.com.hkej.LJplus.webview.JavascriptEventToViewerGesture;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dagger.ObjectGraph;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

/**
 * library = true stops the graph from reporting provided types that no entry point uses.
 * staticInjections names classes whose static injected fields are set when the graph performs
 * static injection. injects names the entry-point types that are checked at validation and may be
 * passed to inject().
 */
@dagger.Module (library = true, staticInjections = {
  BitmapFactory.class,
  FolioViewUtils.class,
  BaseFolioDownload.class,
  BaseSectionDownload.class,
  FolioArchive.class,
  Article.class,
  Folio.class,
  OtherFolioPart.class,
  Section.class,
  SignalingHashMap.class,
  SignalingArrayList.class,
  Subscription.class,
  ARApp.class
}, injects = {
  ActivityLifecycleService.class,
  AlertUtils.class,
  AnalyticsAppStartCloseMonitor.class,
  AnalyticsApi.class,
  AnalyticsFolioController.class,
  AnalyticsOverlayTrackingMonitor.class,
  ApplicationOpenHelper.class,
  Article.class,
  ArticleCacheUtilities.class,
  ArticleContentViewController.class,
  ArticleInfoView.class,
  ArticleParse.class,
  ArticleViewController.class,
  AssetView.class,
  AuthenticationHandler.class,
  AuthenticationHandlerFactory.class,
  AuthProgressDialogFactory.class,
  BackgroundExecutor.class,
  BitmapFactory.class,
  BitmapPool.class,
  BitmapUtils.class,
  ButtonOverlayView.class,
  SettingsService.class,
  ConnectivityBroadcastReceiver.class,
  ContentFactory.class,
  ContentLifecycleDelegateFactory.class,
  ContentViewModel.class,
  CoverGridView.class,
  CoverView.class,
  CrossfadeOverlayView.class,
  CrossfadeView.class,
  CustomVideoControls.class,
  CustomVideoView.class,
  DeviceApi.class,
  ConfigurationApi.class,
  DeviceUtils.class,
  DialogApi.class,
  DirectEntitlementParser.class,
  DirectEntitlementService.class,
  DistributionService.class,
  DpsAbstractWebView.class,
  DpsWebViewClient.class,
  DpsWebViewGestureListener.class,
  DpsWebViewJavascriptInterface.class,
  EntitlementBannerView.class,
  EntitlementService.class,
  EntitlementXmlParser.class,
  ExternalIntentHandler.class,
  FileUtils.class,
  Folio.class,
  FolioActivity.class,
  FolioArchive.class,
  FolioDescriptorUtils.class,
  FolioFactory.class,
  FolioDataApi.class,
  FolioDownload.class,
  FolioOpenController.class,
  FolioParse.class,
  FolioPreviewProvider.class,
  FolioPreviewProviderDependencyFactory.class,
  FolioPurchase.class,
  FolioUpdate.class,
  FolioViewController.class,
  FolioViewModel.class,
  FolioViewUtils.class,
  FolioXmlReader.class,
  GetFolioInfo.class,
  FullscreenVideoActivity.class,
  HtmlLibraryFragment.class,
  HtmlLibraryView.class,
  HtmlAssetView.class,
  HttpUrlConnectionFactory.class,
  HttpUtils.class,
  ImageOverlayView.class,
  ImagePanOverlayView.class,
  ImageSequenceOverlayView.class,
  JavascriptEventToViewerGesture.class,
  JsApiMediator.class,
  JsonUtils.class,
  LibraryActivity.class,
  LibraryApi.class,
  LibraryApiMediator.class,
  LibraryModel.class,
  LibraryUpdate.class,
  LibraryViewModel.class,
  LoadPreview.class,
  MediaPlaybackManager.class,
  MediaUtils.class,
  MemoryManager.class,
  ModelObjectCache.class,
  MultiStateOverlayView.class,
  NativeLibraryFragment.class,
  NavigationController.class,
  NetworkUtils.class,
  NotificationHelper.class,
  OmnitureTracker.class,
  OperationFactory.class,
  OperationManager.class,
  OtherFolioPart.class,
  OverlayActionTasks.OpenLinkActionTask.class,
  OverlayActionTasks.ParallelActionTask.class,
  OverlayBindingActionService.class,
  OverlayStartTracker.class,
  OverlayTracker.class,
  PartDownload.class,
  PdfManager.class,
  PersistenceManager.class,
  PersistenceUtils.class,
  PreviewCachingStrategyFactory.class,
  PreferencesService.class,
  PurchasingServiceFactory.class,
  ReadingApi.class,
  ReadingApiMediator.class,
  RegisterReceipt.class,
  RendererFactory.class,
  RenditionUtils.class,
  ScrollableFrameOverlayView.class,
  ScrollerFactory.class,
  ScrollView2D.class,
  SdcardBrowserActivity.class,
  ViewerSdkService.SdkBinder.class,
  Section.class,
  SectionDownload.class,
  SectionUpdate.class,
  SettingsActivity.class,
  SettingsApi.class,
  SettingsFragment.class,
  SharedPreferencesFactory.class,
  SignalFactory.class,
  SignIn.class,
  SignOut.class,
  InstantDownloadUtils.class,
  InstantViewingUtils.class,
  StackDownloadManager.class,
  StreamFactory.class,
  Subscription.class,
  Subscribe.class,
  TransactionApi.class,
  ThreadUtils.class,
  TocListAdapter.class,
  TocListView.class,
  TocListItemView.class,
  TrackerService.class,
  TrackerServiceUtils.class,
  UpgradeHelper.class,
  VideoOverlayTracker.class,
  VideoOverlayView.class,
  VideoOverlayViewModel.class,
  ViewControllerFactory.class,
  ViewerSdkService.class,
  ViewFactory.class,
  ViewFolio.class,
  WebOverlayView.class,
  WebViewActivity.class,
  WebViewUtils.class
})
public class ApplicationModule
{
	// Set only by the one-argument constructor; the no-argument constructor leaves it null. Every
	// provider method except provideConnectivityManager, provideImageLoader and
	// provideScheduledExecutor reads it.
	private MainApplication _app;

	// The form to use when building the graph, since it supplies the application that the
	// _app-based providers return or call into.
	public ApplicationModule(MainApplication app)
	{
		super();
		_app = app;
	}

	// Leaves _app null; the adapter's newModule creates the module through this constructor.
	public ApplicationModule()
	{
	}

	// Application, MainApplication and Context all return this same object, so consumers can ask
	// for whichever of the three types they need and still share one instance.
	@Provides
	Application provideApplication()
	{
		return _app;
	}

	@Provides
	MainApplication provideMainApplication()
	{
		return _app;
	}
	
	@Provides
	Context provideContext()
	{
		return _app;
	}
	
	// Lets injected classes receive the graph and request or inject objects from it later; the
	// graph belongs to the application and is not created here.
	@Provides
	ObjectGraph provideGraph()
	{
		return _app.getApplicationGraph();
	}
	
	// Forwards to the application's own Resources, with no caching at this level.
	@Provides
	Resources provideResources()
	{
		return _app.getResources();
	}

	// Singleton, so the helper is obtained and injected once per graph, and later requests reuse
	// it.
	@Provides
	@Singleton
	ApplicationOpenHelper providesApplicationOpenHelper(Context appContext)
	{
		// OrmLite's OpenHelperManager has to know the helper class before getHelper is called, so
		// the class is registered first.
		OpenHelperManager.setOpenHelperClass(ApplicationOpenHelper.class);
		// OrmLite, not Dagger, constructs the helper here, so its injected fields are still empty
		// at this point.
		ApplicationOpenHelper openHelper = OpenHelperManager.getHelper(appContext, ApplicationOpenHelper.class);
		// Fills those fields through the application graph, which accepts the helper because
		// ApplicationOpenHelper is listed in injects; without this step the helper would be
		// returned with its injected fields empty.
		_app.getApplicationGraph().inject(openHelper);
		return openHelper;
	}

	@Provides
	@Singleton
	DownloadManager provideDownloadManager()
	{
		// The binding has type DownloadManager, but the object is a StackDownloadManager built
		// around the application; @Singleton makes all consumers share this one manager.
		return new StackDownloadManager(_app);
	}
	
	@Provides
	@Singleton
	ConnectivityManager provideConnectivityManager()
	{
		// Looks up the system service through the static MainApplication.getAppContext() rather
		// than _app, and casts because getSystemService returns Object.
		return (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	@Provides
	@Singleton
	AuthenticationProvider provideAuthenticationProvider(SettingsService settings)
	{
		// For example, when isAdobeContentViewer() is true every consumer of
		// AuthenticationProvider gets DistributionService; otherwise each gets EntitlementService.
		// Because the method is @Singleton, the setting is read once, on the first request, and a
		// later change does not switch the provider.
		if(settings.isAdobeContentViewer())
		{
			// Both implementations are taken from the graph rather than constructed here, so the
			// graph builds each one and supplies its own dependencies.
			return _app.getApplicationGraph().get(DistributionService.class);
		}
		else
		{
			return _app.getApplicationGraph().get(EntitlementService.class);
		}
	}
	
	@Provides
	@Singleton
	ImageLoader provideImageLoader()
	{
		// Uses the static application context, not _app, both for the loader configuration and to
		// locate the cache directory.
		Context context = MainApplication.getAppContext();
		
		// These defaults cache downloaded images on disk only, with memory caching turned off, for
		// every display call that does not pass its own options.
		DisplayImageOptions defaultOptions =
	    		new DisplayImageOptions.Builder()
	        		.cacheOnDisc(true)
	        		.cacheInMemory(false)
	        		.build();
		
		// Loader threads run at NORM_PRIORITY - 2, that is 5 - 2 = 3, below ordinary threads. The
		// disk cache has no size limit and lives in the app's own cache directory. LIFO processing
		// means the most recently queued image request starts first.
		ImageLoaderConfiguration config =
		        new ImageLoaderConfiguration.Builder(context)
		        	.threadPriority(Thread.NORM_PRIORITY - 2)
		        	.defaultDisplayImageOptions(defaultOptions)
		        	.discCache(new UnlimitedDiscCache(StorageUtils.getIndividualCacheDirectory(context),new Md5FileNameGenerator (){
		        		@Override
						public String generate(String imageUri) {
							// The cache file name is built from the URL without its query string.
							int queryStart = imageUri.indexOf("?");
							// For example, img.jpg?v=2 gives indexOf 7 and only img.jpg is hashed,
							// so img.jpg?v=3 maps to the same cache file. A URI with no question
							// mark gives -1 and is hashed whole.
							return super.generate(queryStart < 0 ? imageUri : imageUri.substring(0, queryStart)); 
						}
		        	}))
		            .tasksProcessingOrder(QueueProcessingType.LIFO)
		            .build();
		
		// Configures the process-wide ImageLoader instance and returns that same object, so code
		// calling ImageLoader.getInstance() directly shares this configuration.
		ImageLoader.getInstance().init(config);
		return ImageLoader.getInstance();
	}
	
	@Provides
	@Singleton
	ScheduledExecutorService provideScheduledExecutor()
	{
		// Keeps six core threads, named through the ThreadUtils factory with the ScheduledExecutor
		// label; as a singleton, the pool is created once and shared by every consumer.
		return Executors.newScheduledThreadPool(6, 
				ThreadUtils.getNamedThreadFactory("ScheduledExecutor"));
	}
}
