/*
 * Tests ArticleParse by writing a Folio.xml into a stored article's folder, running the parse
 * through the OperationManager and waiting for its work-done signal. The first parse checks the
 * tiles in document order and the trusted flag. A right-binding parse checks the same tiles in
 * reverse order. A missing file, truncated XML and an unknown content type must each end up as the
 * operation's throwable rather than being thrown. After success and after a parse error, no file
 * descriptor may stay open on Folio.xml.
 */
package air.com.hkej.LJplus.library.operation;

import static org.junit.Assert.*;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.foliomodel.Tile;
import air.com.hkej.LJplus.foliomodel.parser.FolioReaderException;
import air.com.hkej.LJplus.model.Article;
import air.com.hkej.LJplus.model.vo.ArticleDescriptor;
import air.com.hkej.LJplus.persistence.ApplicationOpenHelper;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.*;
import java.util.stream.Stream;

import dagger.ObjectGraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleParseTest {
    /**
     * Three tiles with distinct content types: raster and pdf each carry a raster thumbnail, and
     * the html tile has none, so the output of tiles() can show both forms.
     */
    public static final String XML = "<article id='a' title='T' trusted='true'>"
            + "<tile><content type='raster' href='p1.jpg'/><thumbnail type='raster' href='t1.jpg'/></tile>"
            + "<tile><content type='pdf' href='p2.pdf'/><thumbnail type='raster' href='t2.jpg'/></tile>"
            + "<tile><content type='html' href='p3.html'/></tile></article>";

    /**
     * Every helper takes its collaborators from this graph, so the parse runs on the
     * OperationManager and database the application itself uses.
     */
    private final ObjectGraph _graph = MainApplication.getApplication().getApplicationGraph();

    @Test
    public void readsTheTilesOfTheArticleFolderOrKeepsWhatFailed() throws Exception {
        Article article = storedArticle();
        write(article, XML);
        // A null throwable means the parse succeeded; each failing case below is read the same
        // way, from getThrowable() after the work-done signal.
        assertNull(parse(article, false));
        // Zero means the parse closed the file it read.
        assertEquals(0, openOn(new File(article.getRoot(), "Folio.xml")));
        assertEquals("RasterAsset p1.jpg t1.jpg;PdfAsset p2.pdf t2.jpg;HtmlAsset p3.html;", tiles(article));
        assertTrue(article.isTrustedContent());
        assertNull(parse(article, true));
        // With isRightBinding true, the same three tiles come back last-to-first.
        assertEquals("HtmlAsset p3.html;PdfAsset p2.pdf t2.jpg;RasterAsset p1.jpg t1.jpg;", tiles(article));
        new File(article.getRoot(), "Folio.xml").delete();
        // Deleting the file makes the operation record a FileNotFoundException instead of throwing
        // it out of start().
        assertTrue(parse(article, false) instanceof FileNotFoundException);
        write(article, "<article><tile>");
        assertTrue(parse(article, false) instanceof FolioReaderException);
        // The file must be closed on the error path too, not only after a successful parse.
        assertEquals(0, openOn(new File(article.getRoot(), "Folio.xml")));
        // An element that is well formed but has an unknown content type is also reported as a
        // FolioReaderException.
        write(article, "<article><tile><content type='video'/></tile></article>");
        assertTrue(parse(article, false) instanceof FolioReaderException);
    }

    /**
     * Inserts a folio row and an article row with raw SQL, then reads the article back through the
     * DAO so it is built the way the application builds it; get(0) relies on this being the only
     * article row.
     */
    private Article storedArticle() throws Exception {
        var helper = _graph.get(ApplicationOpenHelper.class);
        var db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO folio (_productId) VALUES ('f')");
        db.execSQL("INSERT INTO article VALUES (1, 'f', 'a')");
        return helper.getDao(Article.class).queryForAll().get(0);
    }

    /**
     * mkdirs is needed because the article folder may not exist yet, and Files.write replaces any
     * earlier Folio.xml so each case starts from its own text.
     */
    private static void write(Article article, String xml) throws IOException {
        article.getRoot().mkdirs();
        Files.write(new File(article.getRoot(), "Folio.xml").toPath(), xml.getBytes());
    }

    /**
     * The work-done handler is added before start(), so it cannot miss the signal. The 10 second
     * await fails the test instead of hanging it if the signal never comes.
     */
    private Throwable parse(Article article, boolean isRightBinding) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        ArticleParse parse = new ArticleParse(article, isRightBinding);
        parse.getWorkDoneSignal().add(operation -> done.countDown());
        _graph.get(OperationManager.class).start(parse);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return parse.getThrowable();
    }

    /** How many of this process's file descriptors are open on the file. */
    private static long openOn(File file) throws IOException {
        // readSymbolicLink returns resolved targets under /proc/self/fd, so the file is compared
        // in canonical form; a path with symlinks or relative parts would never match.
        Path path = file.getCanonicalFile().toPath();
        try (Stream<Path> descriptors = Files.list(Path.of("/proc/self/fd"))) {
            return descriptors.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(path);
                } catch (IOException e) {
                    return false; // closed while listed
                }
            }).count();
        }
    }

    /** Tiles as content kind and uris relative to the article's folder. */
    private static String tiles(Article article) throws Exception {
        // The parsed descriptor is reachable only through the private _descriptor field, so it is
        // read by reflection.
        Field field = Article.class.getDeclaredField("_descriptor");
        field.setAccessible(true);
        String text = "";
        for (Tile t : ((ArticleDescriptor) field.get(article)).tiles) {
            // Each tile becomes "Kind contentUri[ thumbnailUri];", and the thumbnail part is left
            // out when browseThumbnail is null.
            text += t.content.getClass().getSimpleName() + " " + t.content.uri + (t.browseThumbnail == null ? "" : " " + t.browseThumbnail.uri) + ";";
        }
        // For an existing directory File.toURI ends with a slash, so stripping it turns an
        // absolute uri into a name such as p1.jpg.
        return text.replace(article.getRoot().toURI().toString(), "");
    }
}
