package air.com.hkej.LJplus.model;

import air.com.hkej.LJplus.model.vo.ArticleDescriptor;
import air.com.hkej.LJplus.signal.SignalFactory;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;

import javax.inject.Inject;

/**
 * One article of a folio, kept in the folder named by its article id below the folio's root.
 */
@DatabaseTable
public class Article {

	@Inject
	static SignalFactory _signalFactory;

	@DatabaseField(generatedId = true)
	private int _id;

	@DatabaseField(foreign = true)
	private Folio _folio;

	@DatabaseField
	private String _articleId;

	private ArticleDescriptor _descriptor;

	private boolean _trustedContent;

	private String _namedAnchor;

	/**
	 * ORMLite fills a foreign Folio with at least its id, the product id, so this gives
	 * filesDir/folios/<productId>/<articleId>.
	 */
	public File getRoot() {
		return new File(_folio.getRoot(), _articleId);
	}

	/**
	 * Takes what was read from the article's Folio.xml.
	 */
	public void updateWith(Object key, ArticleDescriptor descriptor) {
		_descriptor = descriptor;
		_trustedContent = descriptor.trustedContent;
	}

	/**
	 * Hands the anchor out once; later calls return null until it is set again.
	 */
	public String getAndResetNamedAnchor() {
		final String anchor = _namedAnchor;
		_namedAnchor = null;
		return anchor;
	}

	public boolean isTrustedContent() {
		return _trustedContent;
	}
}
