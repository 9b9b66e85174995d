/*
 * Singleton that reads the stored folios through the ORMLite helper's DAO.
 */
package air.com.hkej.LJplus.persistence;

import air.com.hkej.LJplus.model.Folio;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PersistenceManager {

	private final ApplicationOpenHelper _openHelper;

	@Inject
	public PersistenceManager(ApplicationOpenHelper openHelper) {
		_openHelper = openHelper;
	}

	/** All stored folios. */
	public List<Folio> getFolios() throws SQLException {
		// Gives an empty list when nothing is stored; a SQLException is passed on to the caller.
		return _openHelper.getDao(Folio.class).queryForAll();
	}
}
