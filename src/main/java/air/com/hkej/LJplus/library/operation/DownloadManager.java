package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.model.Folio;

public interface DownloadManager {
	
	/** Start listening to the provided download. */
	public void monitor(BaseFolioDownload<?> download);
	
	/** 
	 * Inform this manager of a newly available archive 
	 * for the provided folio.
	 */
	public void informOfArchive(Folio folio);
	
}
