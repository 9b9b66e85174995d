/*
 * Checks that CoverAdapter groups folios into rows of numColumns covers and hides the cells past
 * the last folio. It also checks that a recycled row view is handed back as the same object and
 * takes on a new column count after setNumColumns.
 */
package air.com.hkej.LJplus.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.library.model.LibraryViewModel;
import air.com.hkej.LJplus.library.preview.FolioPreviewProvider;
import air.com.hkej.LJplus.model.Folio;

import android.app.Activity;
import android.view.View;

import dagger.ObjectGraph;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoverAdapterTest {

    @Test
    public void rowsHoldNumColumnsFoliosAndTheLastRowIsPartFilled() {
        final ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
        final CoverAdapter adapter = new CoverAdapter(Robolectric.buildActivity(Activity.class).get(),
                graph.get(LibraryViewModel.class), graph.get(FolioPreviewProvider.class),
                Arrays.asList(new Folio(), new Folio(), new Folio()));
        adapter.setNumColumns(2);
        // Three folios in two columns make two rows, because the count rounds up.
        assertEquals(2, adapter.getCount());

        // A full row's view, reused for the last row, keeps its first cell and empties the second.
        final CoverGroup row = (CoverGroup) adapter.getView(0, null, null);
        assertEquals(View.VISIBLE, row.getCoverView(1).getVisibility());
        // Passing the row back as convertView must return that same object.
        assertSame(row, adapter.getView(1, row, null));
        assertEquals(View.VISIBLE, row.getCoverView(0).getVisibility());
        // The last row holds only the third folio, so its second cell is INVISIBLE and keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, row.getCoverView(1).getVisibility());

        adapter.setNumColumns(3);
        // Three columns fit all three folios in one row, and the reused view takes on the new
        // column count.
        assertEquals(1, adapter.getCount());
        assertEquals(3, ((CoverGroup) adapter.getView(0, row, null)).getNumColumns());
    }
}
