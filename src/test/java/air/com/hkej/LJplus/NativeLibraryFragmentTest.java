/*
 * Drives the native library screen under Robolectric. Folios are stored through
 * LibraryViewModelTest.insert, LibraryActivity is started, and the cover grid is read back as text
 * rows of title and number. The tests cover row width per screen configuration, previews loaded
 * from a file URL, search filtering, an empty database, the entitlement banner's presence and its
 * hiding after sign-in, and handler cleanup on the library models. List changes and image loads
 * arrive later, so each check goes through await, which sleeps and advances the main looper until
 * a condition holds or its passes run out.
 */
package air.com.hkej.LJplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import air.com.hkej.LJplus.entitlement.EntitlementService;
import air.com.hkej.LJplus.library.CoverGridView;
import air.com.hkej.LJplus.library.CoverGroup;
import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.library.model.LibraryViewModel;
import air.com.hkej.LJplus.library.model.LibraryViewModelTest;
import air.com.hkej.LJplus.persistence.ApplicationOpenHelper;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import entitlementserver.EntitlementServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The native library as LibraryActivity shows it when no HTML library asset is built in. */
@RunWith(RobolectricTestRunner.class)
public class NativeLibraryFragmentTest {
    /**
     * Expected rows for the three stored folios at two covers a row: ordered by day, newest first,
     * which leaves Spring 1 alone in the second row.
     */
    private static final String THREE = "[Autumn 3, Summer 2], [Spring 1]";

    /**
     * Gives each test a fresh directory for the cover image and banner archive, removed
     * afterwards.
     */
    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    @Test
    @Config(qualifiers = "w320dp-h640dp-port")
    public void narrowPortraitShowsTwoCoversARowNewestFirst() {
        storeThree();
        assertRows(THREE, start());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void wideLandscapeShowsSixCoversARowWithTheirPreviews() throws Exception {
        storeThree();
        final File cover = _folder.newFile("cover.png");
        // A small blank PNG is enough, since the check is only that the image view gets a
        // drawable.
        ImageIO.write(new BufferedImage(6, 8, BufferedImage.TYPE_INT_RGB), "png", cover);
        // Points every folio's preview at the local file through the graph's database helper,
        // before the activity starts and reads the folios.
        MainApplication.getApplication().getApplicationGraph().get(ApplicationOpenHelper.class).getWritableDatabase()
                .execSQL("UPDATE folio SET _previewUrl = ?", new Object[] { "file://" + cover.getPath() });
        final LibraryActivity activity = start();
        assertRows("[Autumn 3, Summer 2, Spring 1]", activity);
        // The rows show a single group, so child 0 is not a CoverGroup and child 1 holds the
        // covers; column 2 is Spring 1, whose first child is the image.
        final ImageView preview = (ImageView) ((CoverGroup) grid(activity).getChildAt(1)).getCoverView(2).getChildAt(0);
        // The image loader fills the view asynchronously, so the test waits for the drawable
        // before asserting.
        await(() -> preview.getDrawable() != null);
        assertNotNull(preview.getDrawable());
    }

    @Test
    public void searchTextLeavesTheMatchingFolios() {
        storeThree();
        final LibraryActivity activity = start();
        assertRows(THREE, activity);
        ((EditText) activity.findViewById(R.id.native_library_search)).setText("summ");
        assertRows("[Summer 2]", activity);
    }

    @Test
    public void emptyDatabaseGivesAnEmptyGrid() {
        final LibraryActivity activity = start();
        // First waits for the view model to produce its list, even an empty one, because an empty
        // grid also shows before loading finishes.
        await(() -> MainApplication.getApplication().getApplicationGraph().get(LibraryViewModel.class).getDisplayableFolios() != null);
        await(() -> false); // lets the posted list change and the frames run
        // With no CoverGroup children, rows joins nothing and gives the empty string.
        assertEquals("", rows(activity));
    }

    @Test
    public void bannerHeaderOnlyWithItsAssetAndHiddenOnSignIn() throws Exception {
        // With no banner asset in the app, the banner view is not in the layout at all.
        assertNull(start().findViewById(R.id.entitlement_banner));

        final File apk = _folder.newFile("banner.apk");
        // Writes a zip whose only entry is the banner page under assets, then adds it as an asset
        // path so the next activity finds that asset.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/banner/index.html"));
            zip.write("<p>Subscribe</p>".getBytes("UTF-8"));
        }
        MainApplication.getAppContext().getAssets().addAssetPath(apk.getPath());
        // A new activity is started, since the first one was built before the asset existed.
        final View banner = start().findViewById(R.id.entitlement_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner loads the page from the android_asset URL that matches the zip entry.
        assertEquals("file:///android_asset/banner/index.html", shadowOf((WebView) banner).getLastLoadedUrl());

        // The stub listens on 8421, the port in the shipped entitlement URL; finally stops it even
        // if sign-in throws.
        final HttpServer server = EntitlementServer.start(8421, Path.of("stubs/entitlement-server/users.txt"));
        try {
            MainApplication.getApplication().getApplicationGraph().get(EntitlementService.class).signIn("reader", "letmein");
        } finally {
            server.stop(0);
        }
        // Idling runs the main-looper work queued by sign-in, after which the banner must be gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void recreatedOrClosedLibraryLeavesNoListenerOnTheModels() throws Exception {
        // Baselines are taken before any activity exists, since the graph's singletons may already
        // hold other handlers.
        final Signal<?> model = MainApplication.getApplication().getApplicationGraph().get(LibraryModel.class).getChangedSignal();
        final Signal<?> viewModel = MainApplication.getApplication().getApplicationGraph().get(LibraryViewModel.class).getChangedSignal();
        final int modelHandlers = handlers(model), viewModelHandlers = handlers(viewModel);
        final ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        controller.recreate();
        // After recreate only one extra handler per model remains, so the destroyed instance
        // removed its own.
        assertEquals(modelHandlers + 1, handlers(model));
        assertEquals(viewModelHandlers + 1, handlers(viewModel));
        controller.pause().stop().destroy();
        // A full teardown must bring both counts back to the baseline.
        assertEquals(modelHandlers, handlers(model));
        assertEquals(viewModelHandlers, handlers(viewModel));
    }

    /** How many handlers the signal holds. */
    private static int handlers(Signal<?> signal) throws Exception {
        // Reads the private _handlers list by reflection; renaming that field or changing it from
        // a List breaks this helper.
        final Field field = SignalFactory.SignalImpl.class.getDeclaredField("_handlers");
        field.setAccessible(true);
        return ((List<?>) field.get(signal)).size();
    }

    private static void storeThree() {
        // Inserted out of day order, so the expected rows show the grid sorts rather than keeping
        // insertion order.
        insert("spring", "Spring", "1", "2024-03-01");
        insert("autumn", "Autumn", "3", "2024-09-01");
        insert("summer", "Summer", "2", "2024-06-01");
    }

    private static void insert(String id, String title, String number, String day) {
        // Each folio gets the same fixed flags and nulls, so only id, title, number and day differ
        // between them.
        LibraryViewModelTest.insert(id, title, number, day, false, true, false, null, null);
    }

    private static LibraryActivity start() {
        // setup runs create through resume, so each call gives a new, resumed library activity.
        return Robolectric.buildActivity(LibraryActivity.class).setup().get();
    }

    private static void assertRows(String expected, LibraryActivity activity) {
        // Waits for the grid to match, then asserts, so a timeout fails with both strings shown.
        await(() -> expected.equals(rows(activity)));
        assertEquals(expected, rows(activity));
    }

    /** Runs the main looper and its frames until done, for at most two seconds. */
    private static void await(BooleanSupplier done) {
        // Each pass sleeps for background work, then advances the main looper's clock by as much
        // so posted tasks and frames run; 50 passes of 20 ms give one second of each.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static CoverGridView grid(LibraryActivity activity) {
        return activity.findViewById(R.id.native_library_cover_grid);
    }

    /** The grid's rows as the covers' titles and numbers; empty cells are left out. */
    private static String rows(LibraryActivity activity) {
        final CoverGridView grid = grid(activity);
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Other children, such as a header, are skipped.
            if (grid.getChildAt(i) instanceof CoverGroup) {
                final CoverGroup group = (CoverGroup) grid.getChildAt(i);
                final List<String> covers = new ArrayList<>();
                for (int col = 0; col < group.getNumColumns(); col++) {
                    if (group.getCoverView(col).getVisibility() == View.VISIBLE) {
                        // Children 1 and 2 of a cover are read as the title and number text views;
                        // a change to the cover layout must update these indexes.
                        covers.add(((TextView) group.getCoverView(col).getChildAt(1)).getText() + " "
                                + ((TextView) group.getCoverView(col).getChildAt(2)).getText());
                    }
                }
                // List.toString gives the bracketed, comma-separated form used in THREE, such as
                // [Autumn 3, Summer 2].
                rows.add(covers.toString());
            }
        }
        return String.join(", ", rows);
    }
}
