package air.com.hkej.LJplus.library.operation;

import com.j256.ormlite.field.DatabaseField;

import javax.inject.Inject;

/**
 * A download, handed to the DownloadManager, which watches it while it runs.
 */
public abstract class BaseFolioDownload<T extends DownloadProgress> extends Operation<T> {

	@Inject
	static DownloadManager _downloadManager;

	@DatabaseField(generatedId = true)
	private int _id;

	/**
	 * Downloads are always state-changing. With no owner set, OperationManager changes no model.
	 */
	public BaseFolioDownload() {
		super(true);
	}

	@Override
	public void doWork() throws Throwable {
		_downloadManager.monitor(this);
	}
}
