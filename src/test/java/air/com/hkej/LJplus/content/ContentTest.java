/*
 * Checks that ContentFactory turns the tiles of a parsed article Folio.xml into views, and that
 * ContentReadyHandler reports show and hide as its contents' ready states change. Each test
 * reparses the shared sample XML through descriptor(), so tiles are fresh objects on every call,
 * and tiles 0, 1 and 2 are used as raster, PDF and HTML tiles. The test class is itself the ready
 * listener and records each callback in _calls, so a whole sequence of shows and hides is compared
 * as one string. Ready states are forced by casting each content's lifecycle delegate to
 * ContentLifecycleDelegate.
 */
package air.com.hkej.LJplus.content;

import static air.com.hkej.LJplus.content.delegates.IContentLifecycle.ReadyState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.content.delegates.ContentLifecycleDelegate;
import air.com.hkej.LJplus.content.delegates.IContentLifecycle.ReadyState;
import air.com.hkej.LJplus.foliomodel.*;
import air.com.hkej.LJplus.foliomodel.parser.FolioXmlReader;
import air.com.hkej.LJplus.library.operation.ArticleParseTest;
import air.com.hkej.LJplus.model.Article;
import air.com.hkej.LJplus.model.vo.ArticleDescriptor;
import air.com.hkej.LJplus.utils.concurrent.ThreadUtils;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import dagger.ObjectGraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** ContentFactory on a Folio.xml's tiles; ContentReadyHandler on its content. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest implements ContentReadyHandler.ContentReadyListener {
    private Context _context = MainApplication.getAppContext();
    private ObjectGraph _graph = MainApplication.getApplication().getApplicationGraph();
    private ContentFactory _factory = _graph.get(ContentFactory.class);
    private Article _article = new Article();
    /**
     * Log of listener callbacks in order, as "show;" and "hide;" entries.
     */
    private StringBuilder _calls = new StringBuilder();

    @Test
    public void rasterAndPdfTilesGiveCrossfadeViewsOthersNull() throws Exception {
        // descriptor() parses anew on each call, so raster and pdf come from two separate
        // descriptors, and the identity checks below compare against these very Tile objects'
        // assets.
        Tile raster = descriptor().tiles.get(0), pdf = descriptor().tiles.get(1);
        // A raster tile gives two layers: its thumbnail, then its content.
        assertAssetViews((CrossfadeView) _factory.contentForTile(_article, raster, _context), raster.browseThumbnail, raster.content);
        // A PDF tile gives three layers, with its content asset used for both of the last two.
        assertAssetViews((CrossfadeView) _factory.contentForTile(_article, pdf, _context), pdf.browseThumbnail, pdf.content, pdf.content);
        // A tile holding a bare Asset, and a null tile, both get no view.
        Tile other = new Tile();
        other.content = new Asset();
        assertNull(_factory.contentForTile(_article, other, _context));
        assertNull(_factory.contentForTile(_article, null, _context));
    }

    @Test
    public void htmlTileLoadsItsFileWithTheReadingApiWhenTrusted() throws Exception {
        _article.updateWith(null, descriptor()); // its Folio.xml says trusted
        // The same checks run for the updated article and for a fresh Article that has no
        // descriptor.
        for (Article article : new Article[] { _article, new Article() }) {
            Tile html = descriptor().tiles.get(2);
            HtmlAssetView view = (HtmlAssetView) _factory.contentForTile(article, html, _context);
            ShadowWebView shadow = shadowOf(view);
            assertEquals(html.content.uri.toString(), shadow.getLastLoadedUrl());
            // Robolectric's WebView loads nothing by itself, so the page finish is fired by hand,
            // and the idle below runs whatever it posts to the main looper.
            shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(READY, view.getLifecycleDelegate().getReadyState());
            String script = shadow.getLastEvaluatedJavascript();
            // A script is evaluated exactly when the article is the trusted one.
            assertEquals(article == _article, script != null);
            if (script != null) {
                assertTrue(script, script.contains("\"ReadingAPIReady\""));
                // Each of the seven services must be listed by its path; for example, "reading"
                // must appear as "path":"readingService".
                for (String service : "reading transaction dialog device configuration analytics folioData".split(" ")) {
                    assertTrue(service, script.contains("\"path\":\"" + service + "Service\""));
                }
            }
        }
    }

    @Test
    public void readyHandlerShowsWhenAllAreReadyAndIgnoresWhileDisabled() throws Exception {
        IContent a = _factory.contentForTile(_article, descriptor().tiles.get(0), _context);
        IContent b = _factory.contentForTile(_article, descriptor().tiles.get(2), _context);
        // The handler calls this test back when both contents reach READY.
        ContentReadyHandler handler = new ContentReadyHandler("k", Arrays.asList(a, b), this, READY, _graph.get(ThreadUtils.class));
        ready(a, READY);
        // One of two contents ready is not enough, so there is no callback yet.
        assertEquals("", _calls.toString());
        ready(b, READY);
        // b becoming ready gives show, and a dropping back gives hide.
        ready(a, NOT_READY);
        assertEquals("show;hide;", _calls.toString());
        // While the handler is disabled, state changes produce no calls.
        handler.setEnabled(false);
        ready(a, READY);
        assertEquals("show;hide;", _calls.toString());
        // Re-enabling rechecks at once: both contents are ready again, so show is called without
        // any new state change.
        handler.setEnabled(true);
        assertEquals("show;hide;show;", _calls.toString());
        // A change made on another thread is not delivered synchronously; it shows up only after
        // the main looper is idled.
        Thread other = new Thread(() -> ready(b, NOT_READY));
        other.start();
        other.join();
        assertEquals("show;hide;show;", _calls.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("show;hide;show;hide;", _calls.toString());
    }

    public void onShowContent(Object key) {
        _calls.append("show;");
    }

    public void onHideContent(Object key) {
        _calls.append("hide;");
    }

    /**
     * Assumes each content's delegate is a ContentLifecycleDelegate; the cast throws otherwise.
     */
    private static void ready(IContent content, ReadyState state) {
        ((ContentLifecycleDelegate) content.getLifecycleDelegate()).setReadyState(state);
    }

    /**
     * Returns a new descriptor on every call, built from the XML shared with ArticleParseTest,
     * with the app's files directory as its base.
     */
    private ArticleDescriptor descriptor() throws Exception {
        return new FolioXmlReader().readArticleFolioXml(
                new ByteArrayInputStream(ArticleParseTest.XML.getBytes()), _context.getFilesDir(), false);
    }

    /** Back to front, at background, foreground, viewport priority. */
    private void assertAssetViews(ViewGroup view, Asset... assets) {
        // The child count must match exactly, so an extra or missing layer fails, and each asset
        // is matched by identity through the renderer.
        assertEquals(assets.length, view.getChildCount());
        for (int i = 0; i < assets.length; i++) {
            AssetView child = (AssetView) view.getChildAt(i);
            assertSame(assets[i], child._renderer._asset);
            assertEquals(i, child._contentType.ordinal());
        }
    }
}
