/*
 * Holds four byte counters for a download: total, downloaded, validated and extracted. Only the
 * downloaded count has a setter, and it is protected. The other counters change only through
 * override, which copies this object's values into a target and replaces any that are given as
 * non-null. equals and hashCode both cover all four counters, so two progress values compare by
 * their counts.
 */
package air.com.hkej.LJplus.library.operation;

/**
 * Download progress representation.<br/>
 * <br/>
 * Has a helper to copy and override 
 * certain properties.
 * 
 */
public class DownloadProgress  {

	private long _totalBytes;
	private long _bytesDownloaded;
	private long _bytesValidated;
	private long _bytesExtracted;
	
	public DownloadProgress(long totalUncompressedSize) {
		// Validated and extracted stay zero unless override writes them.
		_totalBytes = 0;
		_bytesDownloaded = 0;
		_bytesValidated = 0;
		_bytesExtracted = 0;
		
		_totalBytes = totalUncompressedSize;
	}

	protected void setBytesDownloaded(long bytesDownloaded) {
		_bytesDownloaded = bytesDownloaded;
	}
	
	public long getTotalBytes() {
		return _totalBytes;
	}
	
	public long getBytesDownloaded() {
		return _bytesDownloaded;
	}
	
	public long getBytesValidated() {
		return _bytesValidated;
	}
	
	public long getBytesExtracted() {
		return _bytesExtracted;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each long is folded into an int by XOR-ing its upper and lower 32 bits, then combined
		// with the usual prime-31 hash.
		result = prime * result
				+ (int) (_bytesDownloaded ^ (_bytesDownloaded >>> 32));
		result = prime * result
				+ (int) (_bytesExtracted ^ (_bytesExtracted >>> 32));
		result = prime * result
				+ (int) (_bytesValidated ^ (_bytesValidated >>> 32));
		result = prime * result + (int) (_totalBytes ^ (_totalBytes >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals a plain
		// DownloadProgress even when the counts match.
		if (getClass() != obj.getClass())
			return false;
		DownloadProgress other = (DownloadProgress) obj;
		if (_bytesDownloaded != other._bytesDownloaded)
			return false;
		if (_bytesExtracted != other._bytesExtracted)
			return false;
		if (_bytesValidated != other._bytesValidated)
			return false;
		if (_totalBytes != other._totalBytes)
			return false;
		return true;
	}

	/**
	 * Writes into target, not into this object; a null argument keeps this object's value. For
	 * example, override(t, null, 500L, null, null) copies the total, validated and extracted
	 * counts and sets downloaded to 500. Note that extracted comes before validated in the
	 * argument list.
	 */
	protected void override(DownloadProgress target, 
							Long totalBytes, 
							Long bytesDownloaded, 
							Long bytesExtracted,
							Long bytesValidated) {
		target._totalBytes = totalBytes != null ? totalBytes : _totalBytes;
		target._bytesDownloaded = bytesDownloaded != null ? bytesDownloaded : _bytesDownloaded;
		target._bytesValidated = bytesValidated != null ? bytesValidated : _bytesValidated;
		target._bytesExtracted = bytesExtracted != null ? bytesExtracted : _bytesExtracted;
	}

}
