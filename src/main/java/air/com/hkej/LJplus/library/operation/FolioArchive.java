package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.model.Folio;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import javax.inject.Inject;

/**
 * Tells the DownloadManager that a folio's archive is available; its owner is that folio.
 */
@DatabaseTable
public class FolioArchive extends Operation<Void> {

	@Inject
	static DownloadManager _downloadManager;

	@DatabaseField(generatedId = true)
	private int _id;

	@DatabaseField(foreign = true)
	private Folio _folio;

	/**
	 * The no-argument constructor is the one ORMLite uses to rebuild stored rows; those rows get
	 * no owner.
	 */
	FolioArchive() {
		super(true);
	}

	/**
	 * The owner is the folio, so the folio's current state-changing operation is set while this
	 * runs.
	 */
	public FolioArchive(Folio folio) {
		this();
		_folio = folio;
		setOwner(folio);
	}

	@Override
	public void doWork() throws Throwable {
		_downloadManager.informOfArchive(_folio);
	}
}
