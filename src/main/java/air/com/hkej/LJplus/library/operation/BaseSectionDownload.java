package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.signal.SignalFactory;

import javax.inject.Inject;

/**
 * A download of one section of a folio.
 */
public abstract class BaseSectionDownload<T extends DownloadProgress> extends BaseFolioDownload<T> {

	@Inject
	static SignalFactory _signalFactory;
}
