/*
 * Turns a flat folio list into grid rows for a list view, where each row is one CoverGroup holding
 * _numColumns CoverView cells. The list is replaced whenever the library view model's changed
 * signal fires; the swap happens on the UI thread and is followed by a redraw, and release
 * detaches that listener. The filter asks the view model to recompute its displayable folios, and
 * any new list reaches the adapter through the same change handler.
 */
package air.com.hkej.LJplus.library;

import air.com.hkej.LJplus.library.model.LibraryViewModel;
import air.com.hkej.LJplus.library.preview.FolioPreviewProvider;
import air.com.hkej.LJplus.library.preview.PreviewLoadPriority;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.signal.Signal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.List;

/**
 * Provides views for a cover image collection
 */
public class CoverAdapter extends BaseAdapter implements Filterable {
    private final LibraryViewModel _libraryViewModel;
    private final Activity _activity;
    private List<Folio> _folioList = null;
    private CoverFilter _coverFilter = null;
    /**
     * Starts at one, so row arithmetic works before the grid view sets a width-based count.
     */
    private int _numColumns = 1;
    private int _verticalSpacing;
    private int _horizontalSpacing;
    private final Signal.Handler<Void> _changeHandler;
    /**
     * One generator, created with the IN_VIEW load reason, is shared by every CoverGroup this
     * adapter builds.
     */
    private final PreviewLoadPriority.PreviewLoadPriorityGenerator _loadPriorityGenerator;

    FolioPreviewProvider _previewProvider;

    public CoverAdapter(final Activity activity, final LibraryViewModel libraryViewModel, final FolioPreviewProvider provider, List<Folio> folioList) {
        _previewProvider = provider;
        _activity = activity;
        _folioList = folioList;
        _libraryViewModel = libraryViewModel;
        _changeHandler = new Signal.Handler<Void>() {
            @Override
            public void onDispatch(final Void aVoid) {
                setFolioList(libraryViewModel.getDisplayableFolios());
            }
        };

        libraryViewModel.getChangedSignal().add(_changeHandler);

        _loadPriorityGenerator = new PreviewLoadPriority.PreviewLoadPriorityGenerator(
                PreviewLoadPriority.LoadReason.IN_VIEW);
    }

    /** Stops following the view model, so the adapter and its activity can be let go. */
    public void release() {
        _libraryViewModel.getChangedSignal().remove(_changeHandler);
    }

    public void setNumColumns(int numColumns) {
        // Zero or negative counts are ignored, which keeps getCount from dividing by zero; an
        // unchanged count causes no redraw.
        if (numColumns > 0 && _numColumns != numColumns) {
            _numColumns = numColumns;
            notifyDataSetChanged();
        }
    }

    /**
     * No redraw is requested, so new spacing reaches only CoverGroups created after this call.
     */
    public void setSpacing(int horizontalSpacing, int verticalSpacing) {
        _verticalSpacing = verticalSpacing;
        _horizontalSpacing = horizontalSpacing;
    }

    @Override
    public int getCount() {
        // Counts rows, not folios: 7 folios in 3 columns give ceil(7/3) = 3 rows.
        return (int)(_folioList == null ? 0 : Math.ceil((double)_folioList.size() / _numColumns));

    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Object getItem(final int position) {
        // Row 2 of 7 folios in 3 columns spans min 6 to max 7, a one-item sublist.
        final int min = _numColumns * position;
        final int max = Math.min(min + _numColumns, _folioList.size());

        return _folioList == null ? null : _folioList.subList(min, max);
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final CoverGroup view;

        // A recycled row is reused only when its cell count matches, so after a column change
        // every row is rebuilt.
        if (convertView instanceof CoverGroup && (((CoverGroup)convertView).getNumColumns() == _numColumns)) {
            view = (CoverGroup)convertView;
        } else {
            view = new CoverGroup(_activity, _numColumns, _horizontalSpacing, _verticalSpacing, _loadPriorityGenerator, _previewProvider);
        }

        for (int col = 0; col < _numColumns; ++col) {
            final int cellIndex = (_numColumns * position) + col;
            final CoverView coverView = view.getCoverView(col);


            // Cells past the end of the list are cleared, so a recycled row does not keep old
            // folios; with 7 folios in 3 columns, cells 7 and 8 of the last row get null.
            if (cellIndex < _folioList.size()) {

                coverView.setFolio(_folioList == null ? null : _folioList.get(cellIndex));
            } else {
                coverView.setFolio(null);
            }
        }

        return view;
    }

    private void setFolioList(final List<Folio> newList) {
        // The swap and notifyDataSetChanged run on the UI thread, where the list reads its
        // adapter.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null lists, and lists equal to the current one, are ignored, which avoids a
                // needless redraw.
                if (newList != null && !newList.equals(_folioList)) {
                    _folioList = newList;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public Filter getFilter() {
        if (_coverFilter == null) {
            _coverFilter = new CoverFilter();
        }

        return _coverFilter;
    }

    private class CoverFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            _libraryViewModel.updateDisplayableFolios();
            return null;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

        }
    }
}
