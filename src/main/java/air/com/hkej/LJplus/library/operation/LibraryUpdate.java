/*
 * A state-changing operation owned by the LibraryModel that reads every stored folio and refills
 * the model's folio map with them, keyed by product id.
 */
package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.persistence.PersistenceManager;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Makes the library model's folios the stored ones.
 */
public class LibraryUpdate extends Operation<Void> {

	@Inject
	LibraryModel _libraryModel;

	@Inject
	PersistenceManager _persistenceManager;

	public LibraryUpdate() {
		super(true);
		setOwner(_libraryModel);
	}

	@Override
	public void doWork() throws Throwable {
		final List<Folio> folios = _persistenceManager.getFolios();
		final Map<String, Folio> modelFolios = _libraryModel.getFolios();
		// Clearing first drops folios that are no longer stored. If two folios share a product id,
		// the later one in the list wins.
		modelFolios.clear();
		for (Folio folio : folios) {
			modelFolios.put(folio.getProductId(), folio);
		}
	}
}
