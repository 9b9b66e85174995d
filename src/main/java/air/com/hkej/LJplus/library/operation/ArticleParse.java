/*
 * Operation that reads an article's manifest file, parses it, and applies the result to the
 * article. doWork builds the manifest path from the article's root directory and opens a stream
 * through the injected factories. It hands the stream to the XML reader along with the
 * binding-side flag, then updates the article with the descriptor and the operation's _key.
 * Missing-file and reader errors are logged and rethrown. The stream is closed in every case once
 * it has been opened.
 */
package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.foliomodel.parser.FolioReaderException;
import air.com.hkej.LJplus.foliomodel.parser.FolioXmlReader;
import air.com.hkej.LJplus.model.Article;
import air.com.hkej.LJplus.model.vo.ArticleDescriptor;
import air.com.hkej.LJplus.persistence.PersistenceManager;
import air.com.hkej.LJplus.utils.FileUtils;
import air.com.hkej.LJplus.utils.factories.StreamFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URISyntaxException;

import javax.inject.Inject;

public class ArticleParse extends Operation<Void> {
	
	@Inject
	FolioXmlReader _folioXmlReader;
	
	@Inject
	StreamFactory _streamFactory;
	
	@Inject
	FileUtils _fileUtils;
	
	@Inject
	PersistenceManager _persistenceManager;

	
	private Article _article;

	/**
	 * Passed unchanged to the XML reader.
	 */
	boolean _isRightBinding = false;
	
	public ArticleParse(Article article, boolean isRightBinding) {
		super(true);
		
		_article = article;
		_isRightBinding = isRightBinding;
		
		// The article is recorded as the owner of this operation.
		setOwner(article);
	}

	@Override
	public void doWork() throws FileNotFoundException, URISyntaxException, FolioReaderException, Throwable {
		final String articleManifest = "Folio.xml";
		final String articleFolioXmlSystemPath;
		InputStream articleInputStream = null;
		File articleRoot;
		
		try {
			articleRoot =  _article.getRoot();
			// The path is the root plus the separator plus the fixed manifest name; for example,
			// root /data/a1 gives /data/a1/Folio.xml.
			articleFolioXmlSystemPath = articleRoot.getAbsolutePath() 
					+ File.separatorChar + articleManifest;
			File f = _fileUtils.createFile(articleFolioXmlSystemPath);
			// The stream opened here is closed when the read is done or has failed.
			articleInputStream = _streamFactory.createFileInputStream(f);
			ArticleDescriptor descriptor = _folioXmlReader.readArticleFolioXml(articleInputStream, articleRoot, _isRightBinding);
			// The descriptor is applied together with the operation key inherited from Operation.
			_article.updateWith(_key, descriptor);
		}
		catch(FileNotFoundException fnfe) {
			// The exception's message names the missing path; the exception is rethrown so the
			// operation records the failure.
			DpsLog.e(DpsLogCategory.FOLIO_PROCESSING, fnfe, "Article manifest was not found %s", fnfe.getMessage());
			throw fnfe;
		} catch (FolioReaderException e) {
			DpsLog.e(DpsLogCategory.FOLIO_PROCESSING, e, "Exception thrown while reading folio.");
			throw e;
		} finally {
			// The stream is still null if the failure came before it opened, such as a missing
			// root or file.
			if (articleInputStream != null) {
				articleInputStream.close();
			}
		}
		
		
	}
}
