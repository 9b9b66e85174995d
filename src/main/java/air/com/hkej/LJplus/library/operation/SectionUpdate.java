/*
 * Persisted section update download with FolioDownloadProgress, adding nothing to its base.
 */
package air.com.hkej.LJplus.library.operation;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class SectionUpdate extends BaseSectionDownload<FolioDownloadProgress> {
}
