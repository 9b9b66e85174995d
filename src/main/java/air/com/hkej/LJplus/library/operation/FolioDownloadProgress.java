/*
 * Folio download progress, built only from the total uncompressed size.
 */
package air.com.hkej.LJplus.library.operation;

public class FolioDownloadProgress extends DownloadProgress {

	public FolioDownloadProgress(long totalUncompressedSize) {
		super(totalUncompressedSize);
	}
}
