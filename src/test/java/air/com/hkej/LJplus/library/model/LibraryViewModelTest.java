/*
 * Checks which folios LibraryViewModel lists as displayable, how its filter matches, and how it
 * orders them. Each test writes rows straight into the folio table of the app database with
 * insert, runs LibraryUpdate.doWork to load them into the library model, and then calls update(),
 * which recomputes the list and returns product ids. Results are compared as sets where order is
 * not under test and as lists where it is.
 */
package air.com.hkej.LJplus.library.model;

import static org.junit.Assert.assertEquals;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.library.operation.LibraryUpdate;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.persistence.ApplicationOpenHelper;


import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryViewModelTest {
    private LibraryViewModel _viewModel;

    @Before
    public void setUp() {
        _viewModel = MainApplication.getApplication().getApplicationGraph().get(LibraryViewModel.class);
    }

    /** Stores a folio row by SQL in the app's database. */
    public static void insert(String id, String title, String number, String day, boolean stage, boolean free,
            boolean viewable, String entitlementType, String price) {
        final ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
        // A time of day is appended, so each day is stored as a full timestamp string.
        graph.get(ApplicationOpenHelper.class).getWritableDatabase().execSQL("INSERT INTO folio (_productId, _magazineTitle,"
                + " _folioNumber, _date, _stage, _free, _viewable, _entitlementType, _price) VALUES (?,?,?,?,?,?,?,?,?)",
                new Object[] { id, title, number, day + " 00:00:00.000000", stage, free, viewable, entitlementType, price });
    }

    /**
     * Keeps the folios' order, so order checks see the model's own order.
     */
    public static List<String> ids(List<Folio> folios) {
        final List<String> ids = new ArrayList<String>();
        for (Folio folio : folios) {
            ids.add(folio.getProductId());
        }
        return ids;
    }

    private List<String> update() {
        _viewModel.updateDisplayableFolios();
        return ids(_viewModel.getDisplayableFolios());
    }

    /**
     * Shorthand for a free folio that is not stage or viewable and has no entitlement type or
     * price.
     */
    private static void insert(String id, String title, String number, String day) {
        insert(id, title, number, day, false, true, false, null, null);
    }

    @Test
    public void listsViewableChangingFreeEntitledOrPricedFoliosAndOnlyFreeOrViewableForContentViewer() throws Throwable {
        insert("viewable", "T", "1", "2024-01-01", false, false, true, null, null);
        insert("free", "T", "1", "2024-01-01", false, true, false, null, null);
        insert("entitled", "T", "1", "2024-01-01", false, false, false, "subscription", null);
        // An empty entitlement type, but the folio has a price.
        insert("priced", "T", "1", "2024-01-01", false, false, false, "", "$1.99");
        // An empty entitlement type and price alone would not list this folio; it is listed only
        // because a state-changing operation is set on it below.
        insert("changing", "T", "1", "2024-01-01", false, false, false, "", "");
        // Not free, not viewable, no entitlement and no price, so it is never listed.
        insert("none", "T", "1", "2024-01-01", false, false, false, null, null);
        new LibraryUpdate().doWork();
        // Must come after doWork, because the folio exists in the model only once it has been
        // loaded.
        _viewModel._libraryModel.getFolios().get("changing").setCurrentStateChangingOperation(new LibraryUpdate());

        // The TreeSet drops order, so only membership is checked.
        assertEquals(Set.of("viewable", "free", "entitled", "priced", "changing"), new TreeSet<String>(update()));

        // A subclass is swapped in for the settings service, so the content-viewer branch is
        // taken.
        _viewModel._settingsService = new SettingsService(MainApplication.getAppContext()) {
            @Override
            public boolean isAdobeContentViewer() {
                return true;
            }
        };
        // In that mode only free or viewable folios remain; the entitled, priced and changing ones
        // are dropped.
        assertEquals(Set.of("viewable", "free"), new TreeSet<String>(update()));
    }

    @Test
    public void searchMatchesTitleNumberOrProductIdIgnoringCase() throws Throwable {
        insert("p-1", "Alpha", "No.7", "2024-01-03");
        insert("zeta", "Beta", "No.8", "2024-01-02");
        insert("p-3", "Gamma", "X", "2024-01-01");
        new LibraryUpdate().doWork();

        // Case is ignored, so "aLP" matches the title Alpha.
        _viewModel.setFilterConstraint("aLP");
        assertEquals(List.of("p-1"), update());
        // The folio number is matched as well.
        _viewModel.setFilterConstraint("no.8");
        assertEquals(List.of("zeta"), update());
        // Matches the product ids p-1 and p-3, while zeta contains no "p-" in any field.
        _viewModel.setFilterConstraint("P-");
        assertEquals(List.of("p-1", "p-3"), update());
        // An empty constraint removes the filter, so all three are listed, newest first.
        _viewModel.setFilterConstraint("");
        assertEquals(List.of("p-1", "zeta", "p-3"), update());
    }

    @Test
    public void ordersNewestFirstThenByTitleNumberAndStage() throws Throwable {
        // The two B2 rows differ only in stage, and the stage row sorts first.
        insert("B2", "B", "2", "2024-01-01", false, true, false, null, null);
        insert("B2stage", "B", "2", "2024-01-01", true, true, false, null, null);
        insert("B1", "b", "1", "2024-01-01");
        insert("a", "a", "9", "2024-01-01");
        insert("newest", "Z", "9", "2024-06-01");
        new LibraryUpdate().doWork();

        // The newest day comes first. On the same day, titles are compared ignoring case, so "a"
        // leads and the b and B rows follow by number, 1 before 2, with stage before non-stage.
        assertEquals(List.of("newest", "a", "B1", "B2stage", "B2"), update());
    }
}
