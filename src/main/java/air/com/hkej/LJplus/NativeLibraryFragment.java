/*
 * Shows the library as a grid of folio covers with a search field that filters it. The constructor
 * injects the view model, preview provider and operation manager from the application graph, and
 * onCreate starts a LibraryUpdate. onCreateView builds a CoverAdapter over the view model's
 * displayable folios and wires each search edit to both the view model and the adapter's filter.
 * onDestroyView releases that adapter. The instance is retained, so onCreate runs once while the
 * view is rebuilt on each configuration change.
 */
package air.com.hkej.LJplus;

import air.com.hkej.LJplus.library.CoverAdapter;
import air.com.hkej.LJplus.library.CoverGridView;
import air.com.hkej.LJplus.library.model.LibraryViewModel;
import air.com.hkej.LJplus.library.operation.LibraryUpdate;
import air.com.hkej.LJplus.library.operation.OperationManager;
import air.com.hkej.LJplus.library.preview.FolioPreviewProvider;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import javax.inject.Inject;

public class NativeLibraryFragment extends Fragment {
    /* Services & Utils */

    @Inject LibraryViewModel _libraryViewModel;

    @Inject FolioPreviewProvider _folioPreviewProvider;

    @Inject OperationManager _operationManager;

    private CoverAdapter _coverAdapter;

    /* Constructors */

    public NativeLibraryFragment() {
        // Injection happens in the constructor, so the injected fields are set before any
        // lifecycle callback uses them.
        MainApplication.getApplication().getApplicationGraph().inject(this);

        // Kept across configuration changes, so onCreate, and with it the library update, is not
        // repeated when the activity is recreated.
        setRetainInstance(true);
    }

    /* Lifecycle */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads the stored folios; the view model rebuilds its list when the update is done.
        _operationManager.start(new LibraryUpdate());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.native_library_fragment, container, false);

        // A new adapter is made for each view and stored in _coverAdapter, so onDestroyView
        // releases the adapter of the view being destroyed.
        final CoverAdapter adapter = new CoverAdapter(getActivity(), _libraryViewModel, _folioPreviewProvider,
                _libraryViewModel.getDisplayableFolios());
        ((CoverGridView) view.findViewById(R.id.native_library_cover_grid)).setAdapter(adapter);
        _coverAdapter = adapter;

        ((EditText) view.findViewById(R.id.native_library_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String text = s.toString();
                // The constraint goes to the view model first, then the adapter filters on the
                // same text; every edit of the field triggers both.
                _libraryViewModel.setFilterConstraint(text);
                adapter.getFilter().filter(text);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Relies on onCreateView having run and set _coverAdapter; the release comes before the
        // superclass call.
        _coverAdapter.release();
        super.onDestroyView();
    }
}
