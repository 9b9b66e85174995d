/*
 * Checks application start-up under Robolectric. The object graph exists, statically injected
 * classes work, and the viewer version is stored. The library activity shows the native library
 * and becomes current, and a duplicate new-task launch closes itself. The image disc cache names
 * files without the query string, and viewer exceptions put their code in the message.
 */
package air.com.hkej.LJplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.hkej.LJplus.persistence.UpgradeHelper;
import air.com.hkej.LJplus.signal.collection.SignalingArrayList;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startBuildsGraphInjectsStaticsAndStoresViewerVersion() {
        assertNotNull(MainApplication.getApplication().getApplicationGraph());
        // SignalingArrayList reads its statically injected factory when it is built.
        assertNotNull(new SignalingArrayList<String>().getAddSignal());
        // Robolectric starts a new application for each test, so this value is written during this
        // test's own start-up.
        assertEquals("31.2.0", PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext())
                .getString(UpgradeHelper.LAST_VIEWER_VERSION_KEY, null));
    }

    @Test
    public void libraryScreenShowsNativeLibraryWithoutHtmlLibraryAsset() {
        final Activity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // setup drives the activity through create and resume, so the fragment is committed and
        // the activity reported current by the time these checks run.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.library_activity_fragment_container)
                instanceof NativeLibraryFragment);
        assertEquals(activity, MainApplication.getCurrentActivity());
    }

    @Test
    public void secondCopyStartedWithNewTaskOffTheTaskRootFinishes() {
        final Intent intent = new Intent(MainApplication.getAppContext(), LibraryActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class, intent);
        // The task-root flag is set before create, since the test expects the activity to be
        // finishing as soon as create returns.
        shadowOf(controller.get()).setIsTaskRoot(false);
        assertTrue(controller.create().get().isFinishing());

        // Same intent without the task-root override; this copy must stay open, so the new-task
        // flag alone does not cause finishing.
        final ActivityController<LibraryActivity> root = Robolectric.buildActivity(LibraryActivity.class, intent);
        assertFalse(root.create().get().isFinishing());
    }

    @Test
    public void imageCacheFileNameIgnoresQueryString() {
        // Builds the loader straight from the module's provider rather than taking it from the
        // graph.
        final ImageLoader imageLoader = new ApplicationModule(MainApplication.getApplication()).provideImageLoader();
        final String name = imageLoader.getDiscCache().get("http://localhost/cover.jpg").getName();
        // The same path with ?version=2 must map to the same cache file, while a different path
        // must not.
        assertEquals(name, imageLoader.getDiscCache().get("http://localhost/cover.jpg?version=2").getName());
        assertNotEquals(name, imageLoader.getDiscCache().get("http://localhost/other.jpg").getName());
    }

    @Test
    public void viewerExceptionMessageCarriesItsCode() {
        // The empty braces make an anonymous subclass; the expected message shows the format, the
        // text followed by (Code NAME).
        final ViewerException exception = new ViewerException(ViewerExceptionCode.NOT_FOUND, "Missing") { };
        assertEquals("Missing (Code NOT_FOUND)", exception.getMessage());
        assertEquals(ViewerExceptionCode.NOT_FOUND, exception.getErrorCode());
    }
}
