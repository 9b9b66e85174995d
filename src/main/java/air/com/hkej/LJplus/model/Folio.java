/*
 * A persisted library issue, keyed by product id, with read-only getters for its stored columns.
 * Its files live under a per-product folder in the app's files directory. While an operation
 * changes the folio, OperationManager records that operation here; unlike the columns, this
 * operation is not stored.
 */
package air.com.hkej.LJplus.model;

import air.com.hkej.LJplus.library.operation.Operation;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

/**
 * One issue of the library, stored by its product id.
 */
@DatabaseTable
public class Folio {

	/**
	 * Static injection must happen before getRoot is called, because getRoot reads this field.
	 */
	@Inject
	static Context _context;

	@DatabaseField(id = true)
	private String _productId;

	@DatabaseField
	private String _magazineTitle;

	@DatabaseField
	private String _folioNumber;

	@DatabaseField
	private Date _date;

	/**
	 * This is a Boolean, so isStage returns null when no value is stored.
	 */
	@DatabaseField
	private Boolean _stage;

	@DatabaseField
	private boolean _free;

	@DatabaseField
	private boolean _viewable;

	@DatabaseField
	private String _entitlementType;

	@DatabaseField
	private String _price;

	@DatabaseField
	private String _previewUrl;

	private Operation<?> _currentStateChangingOperation;

	public String getProductId() {
		return _productId;
	}

	public String getMagazineTitle() {
		return _magazineTitle;
	}

	public String getFolioNumber() {
		return _folioNumber;
	}

	public Date getDate() {
		return _date;
	}

	public Boolean isStage() {
		return _stage;
	}

	public boolean isFree() {
		return _free;
	}

	public boolean isViewable() {
		return _viewable;
	}

	public String getEntitlementType() {
		return _entitlementType;
	}

	public String getPrice() {
		return _price;
	}

	public String getPreviewUrl() {
		return _previewUrl;
	}

	/**
	 * The folder the folio's files are kept in: files dir / folios / product id.
	 */
	public File getRoot() {
		// Example: product id p1 gives <filesDir>/folios/p1.
		return new File(new File(_context.getFilesDir(), "folios"), _productId);
	}

	public Operation<?> getCurrentStateChangingOperation() {
		return _currentStateChangingOperation;
	}

	/**
	 * Unlike LibraryModel's setter, this dispatches no change.
	 */
	public void setCurrentStateChangingOperation(Operation<?> operation) {
		_currentStateChangingOperation = operation;
	}
}
