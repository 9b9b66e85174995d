package air.com.hkej.LJplus;

import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.persistence.UpgradeHelper;
import air.com.hkej.LJplus.utils.Version;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

/**
 * Static fields act as global access points; they are null until onCreate has run.
 */
public class MainApplication extends Application {
    private ObjectGraph _graph;

    private static Context _context;
    private static Activity _currentActivity;

    /**
     * Keep a handle on the singleton for static access to it
     */
    private static MainApplication _application;

    /**
     * The current viewer version, formatted as the other version numbers -- major, minor, revision.
     */
    public final static Version VIEWER_VERSION = new Version(31, 2, 0);

    /**
     * Minimum folio format version parsed and displayed by this viewer version.
     */
    public final static Version MINIMUM_PARSEABLE_FORMAT_VERSION = new Version(1, 7);

    @Override
    public void onCreate() {
        // Static handles are set before init, because graph construction and the upgrade step may
        // call getAppContext or getApplication.
        _context = getApplicationContext();
        _application = this;

        init();

        super.onCreate();
    }

    protected void init() {
        // Subclasses can override getModules to swap modules, for example to provide test
        // bindings.
        this._graph = ObjectGraph.create(getModules().toArray());
        // Static injection has to happen before the upgrade runs, so that static members used
        // during migration are already set.
        this._graph.injectStatics();

        // Execute any required data migrations
        this._graph.get(UpgradeHelper.class).upgradeViewer();
    }

    protected List<Object> getModules() {
        return Arrays.asList(new ApplicationModule(this));
    }

    public static Context getAppContext() {
        return MainApplication._context;
    }

    /**
     * @return The current activity that other components are bound to.
     */
    public static Activity getCurrentActivity() {
        return _currentActivity;
    }

    /**
     * Callers hold this reference statically; passing null clears it.
     */
    public static void setCurrentActivity(Activity currentActivity) {
        DpsLog.d(DpsLogCategory.ACTIVITY, "MainApplication.setCurrentActivity(): %s", currentActivity);
        _currentActivity = currentActivity;
    }

    /**
     * Static access to the singleton, for methods that cannot use dependency injection but still need access to
     * graph-provisioned objects.
     */
    public static MainApplication getApplication() {
        return _application;
    }

    /**
     * Static shortcut for pulling string resources in methods otherwise unable to access the global Context.
     *
     * @param resourceId
     *            The id of the String resource to look up.
     * @return The resource string defined by the given id.
     */
    public static String getResourceString(int resourceId) {
        // Fails with a NullPointerException if called before onCreate has set the context.
        return getAppContext().getResources().getString(resourceId);
    }

    public ObjectGraph getApplicationGraph() {
        return _graph;
    }
}
