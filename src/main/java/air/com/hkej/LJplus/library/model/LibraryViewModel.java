/*
 * Keeps a filtered, sorted list of folios for the UI and announces changes through its own signal.
 * It watches the library model, and when the model's current state-changing operation is a library
 * update or a sign-out, it waits for that operation to finish. If the operation succeeds, it
 * rebuilds the list on the background executor. A rebuild copies the model's folios and drops
 * those that fail the visibility rules or the text filter. It then sorts them and replaces the
 * published list, signalling only when the list has changed.
 */
package air.com.hkej.LJplus.library.model;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.library.operation.FolioArchive;
import air.com.hkej.LJplus.library.operation.FolioDownload;
import air.com.hkej.LJplus.library.operation.FolioDownloadProgress;
import air.com.hkej.LJplus.library.operation.LibraryUpdate;
import air.com.hkej.LJplus.library.operation.Operation;
import air.com.hkej.LJplus.library.operation.OperationManager;
import air.com.hkej.LJplus.library.operation.SignOut;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.model.PropertyChange;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;
import air.com.hkej.LJplus.utils.RenditionUtils;
import air.com.hkej.LJplus.utils.concurrent.BackgroundExecutor;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
/**
 * Singleton view model for the library, delivers a 
 * specific view onto the library intended for UI consumption.
 */
public class LibraryViewModel {
	
	@Inject
	BackgroundExecutor _executor;

	@Inject
	LibraryModel _libraryModel;
	
	@Inject
	OperationManager _operationManager;

	@Inject
	RenditionUtils _renditionUtils;
	
	@Inject
	SettingsService _settingsService;

	/**
	 * Stays null until the first rebuild, so getDisplayableFolios returns null before then; each
	 * rebuild replaces the whole list rather than editing it.
	 */
	private List<Folio> _displayableFolios = null;
	/**
	 * A null or empty value disables text filtering.
	 */
	private String _filterConstraint = null;
	
	private final SignalFactory.SignalImpl<Void> _changedSignal;
	
	/**
	 * Reads the current operation from the model itself rather than from the change payload, so it
	 * sees the model's value at dispatch time.
	 */
	private final Signal.Handler<List<PropertyChange<LibraryModel>>> _changeHandler =
	new Signal.Handler<List<PropertyChange<LibraryModel>>>() {

		@Override
		public void onDispatch(List<PropertyChange<LibraryModel>> changes) {
			for(PropertyChange<LibraryModel> change: changes) {
				if (change.getPropertyName().equals("currentStateChangingOperation")) {
					Operation op = _libraryModel.getCurrentStateChangingOperation();
					if (op instanceof LibraryUpdate || op instanceof SignOut) {
						// addOnce drops the handler after one dispatch, so each new update or
						// sign-out operation gets exactly one registration.
						op.getWorkDoneSignal().addOnce(_updateDoneHandler);
					}
				}
			}
		}
		
	};
	
	// When a library update or sign out operation finishes without error, update the displayed list.
	private final Signal.Handler<Operation<Void>> _updateDoneHandler =
	new Signal.Handler<Operation<Void>>() {

		@Override
		public void onDispatch(Operation<Void> operation) {
			// A failed operation leaves the displayed list untouched.
			if (operation.getThrowable() == null) {
				updateDisplayableFoliosAsync();
			}
		}
		
	};
	
	// Invoked when a folio download operation is removed; takes no action.
	private final Signal.Handler<Operation<FolioDownloadProgress>> _folioDownloadDoneHandler =
	new Signal.Handler<Operation<FolioDownloadProgress>>() {

		@Override
		public void onDispatch(Operation<FolioDownloadProgress> operation) {
		}
		
	};
	
	// Invoked when a folio archive operation is removed; takes no action.
	private final Signal.Handler<Operation<Void>> _folioArchiveDoneHandler =
	new Signal.Handler<Operation<Void>>() {

		@Override
		public void onDispatch(Operation<Void> operation) {
		}
		
	};
	
	private final Signal.Handler<List<Operation<?>>> _operationAddedHandler =
	new Signal.Handler<List<Operation<?>>>() {

		@SuppressWarnings("unchecked")
		@Override
		public void onDispatch(List<Operation<?>> newOperations) {
			// Only the first operation in the dispatched list is examined, so the list must hold
			// at least one element.
			Operation<?> operation = newOperations.get(0);
			if (operation != null) {
				if (operation instanceof FolioDownload) {
					final FolioDownload download = (FolioDownload)operation;
					// These removal handlers are registered with add, not addOnce, and do nothing
					// when they fire.
					download.getRemovedSignal().add(_folioDownloadDoneHandler);
				} else if (operation instanceof FolioArchive) {
					final FolioArchive archive = (FolioArchive)operation;
					archive.getRemovedSignal().add(_folioArchiveDoneHandler);
				}
			}
		}
	};
	
	/**
	 * Orders folios newest first, then by magazine title, folio number 
	 * and stage flag.
	 */
	public final Comparator<Folio> _folioComparator = new Comparator<Folio>() {

		@Override
		public int compare(Folio f1, Folio f2) {
			int result = 0;
			
			Date d1 = f1.getDate();
			Date d2 = f2.getDate();
			// A folio with no date sorts before one with a date; two undated folios tie and fall
			// through to the title.
			if (d1 == null && d2 == null) {
				result = 0;
			} else if (d1 == null) {
				result = -1;
			} else if (d2 == null) {
				result = 1;
			} else {
				// The comparison is negated so later dates come first: if d1 is after d2,
				// compareTo is positive and the result is negative, which places f1 first.
				result = - d1.compareTo(d2);
			}
			
			// Title, then folio number, then stage flag only break ties left by the previous key;
			// title and number compare case-insensitively, with null first.
			if (result == 0) {
				String s1 = f1.getMagazineTitle();
				String s2 = f2.getMagazineTitle();
				if (s1 == null && s2 == null) {
					result = 0;
				} else if (s1 == null) {
					result = -1;
				} else if (s2 == null) {
					result = 1;
				} else {
					result = s1.compareToIgnoreCase(s2);
				}
				
				if (result == 0) {
					s1 = f1.getFolioNumber();
					s2 = f2.getFolioNumber();
					if (s1 == null && s2 == null) {
						result = 0;
					} else if (s1 == null) {
						result = -1;
					} else if (s2 == null) {
						result = 1;
					} else {
						result = s1.compareToIgnoreCase(s2);
					}
				}
				
				if (result == 0) {
					Boolean b1 = f1.isStage();
					Boolean b2 = f2.isStage();
					// The arguments are reversed so true sorts before false: if b1 is true and b2
					// is false, the result is -1 and the stage folio comes first.
					result = b2.compareTo(b1);
				}				
			}
			
			return result;
		}};
	
	@Inject
	public LibraryViewModel(SignalFactory signalFactory,
							LibraryModel libraryModel) {
		// Injection through the application graph must happen before the next line, which uses
		// _operationManager.
		MainApplication.getApplication().getApplicationGraph().inject(this);

		_operationManager.getCurrentOperations().getAddSignal().add(_operationAddedHandler);
		
		_changedSignal = signalFactory.createSignal();

		// The subscription uses the constructor argument, while the handlers later read the
		// injected _libraryModel field.
		libraryModel.getChangedSignal().add(_changeHandler);
	}
	
	public SignalFactory.SignalImpl<Void> getChangedSignal() {
		return _changedSignal;
	}
	
	public void updateDisplayableFoliosAsync() {
		// The result is not returned; callers observe it through the changed signal, which fires
		// on the executor's thread.
		_executor.execute(new Runnable() {
			
			@Override
			public void run() {
				updateDisplayableFolios();
			}			
		});
	}
	
	public void updateDisplayableFolios() {
		
		// The filter is read once through the synchronized getter, so the whole pass uses one
		// value even if it is changed meanwhile.
		final String constraint = getFilterConstraint();
		// The folios are copied into a new list, so the iterator removals below do not touch the
		// model's map.
		final List<Folio> folios = new ArrayList<Folio>(_libraryModel.getFolios().values());
		final Iterator<Folio> folioIterator = folios.iterator();

		while(folioIterator.hasNext()) {
			final Folio folio = folioIterator.next();
			
			// With the content-viewer setting on, only free or viewable folios are kept; otherwise
			// a wider set qualifies.
			if (_settingsService.isAdobeContentViewer()) {
				// Only list folios that are free or viewable and match the filter.
				if (folio.isFree() || folio.isViewable()) {
					if (!folioMatchesConstraint(folio, constraint)) {
						folioIterator.remove();
					}
				} else {
					folioIterator.remove();
				}
			} else {
				// Only list folios that are viewable, being changed, free, 
				// entitled or priced, and that match the filter.
				if (!((folio.isViewable()) || 
					  (folio.getCurrentStateChangingOperation() != null) || 
					  (folio.isFree()) || 
					  (!Strings.isNullOrEmpty(folio.getEntitlementType())) || 
					  (!Strings.isNullOrEmpty(folio.getPrice())))) {
					folioIterator.remove();
				} else {
					if (!folioMatchesConstraint(folio, constraint)) {
						folioIterator.remove();
					}
				}
			}
		}
		
		Collections.sort(folios, _folioComparator);
		
		// On the first call _displayableFolios is null and equals returns false, so the first
		// rebuild always dispatches, even for an empty list.
		if (!folios.equals(_displayableFolios)) {
			_displayableFolios = folios;
			_changedSignal.dispatch(null);
		}
	}

	public List<Folio> getDisplayableFolios() {
		return _displayableFolios;
	}
	
	private boolean folioMatchesConstraint(Folio folio, CharSequence constraint) {
		if (constraint == null || constraint.length() == 0) {
			return true;
		}
		// Upper-cases the filter and matches it as a substring of title, folio number or product
		// id; for example, "abc" becomes "ABC" and matches the title "The ABC Weekly".
		String filter = constraint.toString().toUpperCase();
		return ((folio.getMagazineTitle() != null && folio.getMagazineTitle().toUpperCase().contains(filter)) 
				|| (folio.getFolioNumber() != null && folio.getFolioNumber().toUpperCase().contains(filter))
				|| (folio.getProductId() != null && folio.getProductId().toUpperCase().contains(filter)));
	}
	
	/**
	 * The filter setter and getter share this object's lock because rebuilds read the filter on
	 * the executor thread.
	 */
	public synchronized void setFilterConstraint(String constraint) {
		_filterConstraint = constraint;
	}
	
	public synchronized String getFilterConstraint(){
		return _filterConstraint;
	}

}
