/*
 * Creates and upgrades the viewer's SQLite database through ORMLite. onCreate makes one table for
 * each persisted class. onUpgrade drops all of those tables and creates them again, so stored rows
 * do not survive a version change.
 */
package air.com.hkej.LJplus.persistence;

import air.com.hkej.LJplus.R;
import air.com.hkej.LJplus.library.operation.FolioArchive;
import air.com.hkej.LJplus.library.operation.FolioDownload;
import air.com.hkej.LJplus.library.operation.FolioUpdate;
import air.com.hkej.LJplus.library.operation.SectionDownload;
import air.com.hkej.LJplus.library.operation.SectionUpdate;
import air.com.hkej.LJplus.library.preview.FolioPreviewRecord;
import air.com.hkej.LJplus.model.Article;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.model.OtherFolioPart;
import air.com.hkej.LJplus.model.Section;
import air.com.hkej.LJplus.model.Subscription;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The viewer's database; its table configs come from res/raw/ormlite_config.txt, which
 * ViewerDatabaseConfigUtil writes.
 */
public class ApplicationOpenHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "viewer.db";
	/**
	 * Raising this makes onUpgrade run on existing installs, which discards every stored row.
	 */
	private static final int DATABASE_VERSION = 1;

	/** The persisted classes, as ViewerDatabaseConfigUtil lists them. */
	private static final Class<?>[] CLASSES = new Class[] {
		FolioPreviewRecord.class
		, Folio.class
		, Article.class
		, Section.class
		, OtherFolioPart.class
		, SectionDownload.class
		, FolioDownload.class
		, FolioUpdate.class
		, FolioArchive.class
		, SectionUpdate.class
		, Subscription.class
	};

	public ApplicationOpenHelper(Context context) {
		// Passing the config resource lets ORMLite take its table configs from that file instead
		// of reading annotations at runtime.
		super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class<?> c : CLASSES) {
				TableUtils.createTable(connectionSource, c);
			}
		} catch (SQLException e) {
			// The override cannot throw SQLException, so the exception is rethrown unchecked and
			// opening the database fails.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			for (Class<?> c : CLASSES) {
				// Errors are ignored while dropping, so a table missing from the old schema does
				// not stop the upgrade.
				TableUtils.dropTable(connectionSource, c, true);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		// Recreates the tables from the same CLASSES list.
		onCreate(database, connectionSource);
	}
}
