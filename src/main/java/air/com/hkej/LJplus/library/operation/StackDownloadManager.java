/*
 * Keeps each download passed to monitor on a stack and drops it when its removed signal fires.
 * Archive notices are only logged.
 */
package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.signal.Signal;

import java.util.Stack;

/**
 * Keeps the running downloads on a stack, each until its removed signal fires.
 */
public class StackDownloadManager implements DownloadManager {

	final Stack<BaseFolioDownload<?>> _downloads = new Stack<BaseFolioDownload<?>>();

	/**
	 * Removal is by identity from any position, so downloads need not end in stack order.
	 */
	private final Signal.Handler<Operation<?>> _removedHandler = new Signal.Handler<Operation<?>>() {

		@Override
		public void onDispatch(Operation<?> download) {
			_downloads.remove(download);
		}
	};

	public StackDownloadManager(MainApplication application) {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void monitor(BaseFolioDownload<?> download) {
		_downloads.push(download);
		// The raw cast lets the wildcard handler attach to the download's typed signal. addOnce
		// detaches the handler after that single dispatch.
		download.getRemovedSignal().addOnce((Signal.Handler) _removedHandler);
	}

	@Override
	public void informOfArchive(Folio folio) {
		DpsLog.i(DpsLogCategory.FOLIO_PROCESSING, "Archive available for folio %s", folio.getProductId());
	}
}
