/*
 * Persisted preview record whose only column is a generated integer id.
 */
package air.com.hkej.LJplus.library.preview;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class FolioPreviewRecord {

	@DatabaseField(generatedId = true)
	private int _id;
}
