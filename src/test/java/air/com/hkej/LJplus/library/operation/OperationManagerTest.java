/*
 * Runs library operations through the OperationManager and checks what LibraryModel and
 * LibraryViewModel show afterwards. It covers a library update that lists folios newest first, a
 * failing update that leaves the earlier state and list untouched, sign-out with its
 * property-change sequence, and a download and archive. Folio rows come from
 * LibraryViewModelTest's insert helper, and private fields are read by reflection to check held
 * downloads and attached handlers.
 */
package air.com.hkej.LJplus.library.operation;

import static air.com.hkej.LJplus.library.model.LibraryViewModelTest.ids;
import static air.com.hkej.LJplus.library.model.LibraryViewModelTest.insert;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.library.model.LibraryViewModel;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.model.PropertyChange;
import air.com.hkej.LJplus.signal.SignalFactory;


import dagger.ObjectGraph;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperationManagerTest {
    /**
     * These three are taken from the application graph again before each test in setUp.
     */
    private OperationManager _operationManager;
    private LibraryModel _libraryModel;
    private LibraryViewModel _viewModel;

    @Before
    public void setUp() {
        final ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
        _operationManager = graph.get(OperationManager.class);
        _libraryModel = graph.get(LibraryModel.class);
        _viewModel = graph.get(LibraryViewModel.class);
    }

    /** Starts the operation through the manager and waits until its removed signal has reached its other handlers. */
    private <T> Operation<T> run(Operation<T> operation) throws InterruptedException {
        final CountDownLatch removed = new CountDownLatch(1);
        // The latch handler is added to the removed signal during work-done, so it comes after the
        // handlers attached when the operation was started. Handlers run in the order they were
        // added, as SignalFactoryTest shows.
        operation.getWorkDoneSignal().add(o -> operation.getRemovedSignal().add(r -> removed.countDown()));
        _operationManager.start(operation);
        assertTrue(removed.await(5, SECONDS));
        return operation;
    }

    /**
     * addOnce counts only the first change after this call, so it must be called before the action
     * being watched.
     */
    private CountDownLatch viewModelChanged() {
        final CountDownLatch changed = new CountDownLatch(1);
        _viewModel.getChangedSignal().addOnce(o -> changed.countDown());
        return changed;
    }

    private static Object field(Object object, Class<?> type, String name) throws Exception {
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    @Test
    public void libraryUpdateLoadsStoredFoliosAndViewModelListsThemNewestFirstUnlessItFails() throws Exception {
        insert("old", "Old", "1", "2024-01-01", false, true, false, null, null);
        insert("new", "New", "2", "2024-02-01", false, true, false, null, null);
        // Both folios were inserted with distinct dates (2024-02-01 after 2024-01-01), so newest
        // first gives new, old.
        CountDownLatch changed = viewModelChanged();
        run(new LibraryUpdate());
        assertEquals(Set.of("old", "new"), _libraryModel.getFolios().keySet());
        assertTrue(changed.await(5, SECONDS));
        assertEquals(List.of("new", "old"), ids(_viewModel.getDisplayableFolios()));

        // A stored date that cannot be read makes the next update fail; a refresh would now drop "new".
        insert("bad", "Bad", "3", "not a", false, true, false, null, null);
        // If the view model refreshed, this filter would leave only "old".
        _viewModel.setFilterConstraint("old");
        changed = viewModelChanged();
        final List<Operation<?>> workDone = new ArrayList<Operation<?>>();
        final LibraryUpdate failing = new LibraryUpdate();
        failing.getWorkDoneSignal().add(workDone::add);
        run(failing);
        assertNotNull(failing.getThrowable());
        // Work-done is dispatched exactly once even when the operation fails.
        assertEquals(List.of(failing), workDone);
        // The library model's current operation is cleared after a failure as well as after
        // success.
        assertNull(_libraryModel.getCurrentStateChangingOperation());
        assertEquals(Set.of("old", "new"), _libraryModel.getFolios().keySet());
        // No view-model change within 300 ms, and the unfiltered list below, show that the failed
        // update caused no refresh.
        assertFalse(changed.await(300, MILLISECONDS));
        assertEquals(List.of("new", "old"), ids(_viewModel.getDisplayableFolios()));
    }

    @Test
    public void signOutSignsOutAndViewModelListsTheFolios() throws Throwable {
        insert("old", "Old", "1", "2024-01-01", false, true, false, null, null);
        insert("new", "New", "2", "2024-02-01", false, true, false, null, null);
        // doWork runs the update synchronously, outside the manager, only to load the folios
        // before the test begins.
        new LibraryUpdate().doWork();
        final List<String> changes = new ArrayList<String>();
        _libraryModel.getChangedSignal().add(list -> {
            for (PropertyChange<LibraryModel> change : list) {
                changes.add(change.getPropertyName());
            }
        });
        final CountDownLatch changed = viewModelChanged();

        run(new SignOut());
        assertTrue(changed.await(5, SECONDS));
        assertEquals(List.of("new", "old"), ids(_viewModel.getDisplayableFolios()));
        // The operation is set, isSignedIn changes, and then the operation is cleared, in that
        // order.
        assertEquals(List.of("currentStateChangingOperation", "isSignedIn", "currentStateChangingOperation"), changes);
        assertFalse(_libraryModel.isSignedIn());
    }

    @Test
    public void downloadAndArchiveAreSeenByViewModelAndDownloadIsHeldWhileItRuns() throws Throwable {
        insert("folio", "Title", "1", "2024-01-01", false, true, false, null, null);
        new LibraryUpdate().doWork();
        final Folio folio = _libraryModel.getFolios().get("folio");
        final StackDownloadManager manager = (StackDownloadManager) BaseFolioDownload._downloadManager;
        final List<Object> seen = new ArrayList<Object>();

        final FolioDownload download = new FolioDownload();
        // Records whether the download is still in the manager's _downloads while its work-done
        // handlers run.
        download.getWorkDoneSignal().add(o -> seen.add(manager._downloads.contains(download)));
        final FolioArchive archive = new FolioArchive(folio);
        // Records the folio's current operation at archive work-done, expected to be the archive
        // itself.
        archive.getWorkDoneSignal().add(o -> seen.add(folio.getCurrentStateChangingOperation()));
        run(download);
        run(archive);

        assertEquals(List.of(true, archive), seen);
        assertFalse(manager._downloads.contains(download));
        assertNull(folio.getCurrentStateChangingOperation());
        assertTrue(_operationManager.getCurrentOperations().isEmpty());
        // Reads the removed signals' private handler lists to check that the view model attached
        // its own done handlers to both operations.
        final Class<?> signal = SignalFactory.SignalImpl.class;
        assertTrue(((List<?>) field(download.getRemovedSignal(), signal, "_handlers"))
                .contains(field(_viewModel, LibraryViewModel.class, "_folioDownloadDoneHandler")));
        assertTrue(((List<?>) field(archive.getRemovedSignal(), signal, "_handlers"))
                .contains(field(_viewModel, LibraryViewModel.class, "_folioArchiveDoneHandler")));
    }
}
