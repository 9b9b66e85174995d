/*
 * Turns an article tile's content asset into a displayable IContent view, choosing the view type
 * by the asset's runtime class. contentForTile takes the tile's browse thumbnail as an optional
 * branding image and routes raster, PDF and HTML content to a private builder each. Raster and PDF
 * content become a CrossfadeView that layers an optional branding AssetView under the content;
 * HTML becomes an HtmlAssetView with no branding. Renderers come from the injected
 * RendererFactory, and every view is handed the shared SignalFactory.
 */
package air.com.hkej.LJplus.content;

import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.foliomodel.HtmlAsset;
import air.com.hkej.LJplus.foliomodel.PdfAsset;
import air.com.hkej.LJplus.foliomodel.RasterAsset;
import air.com.hkej.LJplus.foliomodel.Tile;
import air.com.hkej.LJplus.folioview.controller.FolioViewUtils;
import air.com.hkej.LJplus.folioview.model.FolioViewModel;
import air.com.hkej.LJplus.image.BitmapFactory;
import air.com.hkej.LJplus.model.Article;
import air.com.hkej.LJplus.pdf.PdfManager;
import air.com.hkej.LJplus.signal.SignalFactory;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope gives the object graph one factory instance holding these injected
 * collaborators.
 */
@Singleton
public class ContentFactory {

    /**
     * Package-private so the generated injection adapter can assign these fields after
     * construction.
     */
    @Inject RendererFactory _rendererFactory;
    @Inject FolioViewUtils _folioViewUtils;
    @Inject BitmapFactory _bitmapFactory;
    @Inject PdfManager _pdfManager;
    @Inject FolioViewModel _folioViewModel;
    @Inject SignalFactory _signalFactory;

    /**
     * Empty constructor; the fields are filled afterwards by field injection, as the adapter's get
     * method does.
     */
    @Inject
    public ContentFactory() {
    }

    public IContent contentForTile(Article article, Tile tile, Context context) {

        // Stays null when the tile is null or its content is none of the three handled asset
        // types, so callers must handle a null result.
        IContent content = null;

        if (tile != null) {
            RasterAsset branding = null;
            // A thumbnail of any other asset type is dropped without error, and the tile then has
            // no branding.
            if (tile.browseThumbnail instanceof RasterAsset) {
                branding = (RasterAsset) tile.browseThumbnail;
            }

            // The instanceof checks run in the order raster, PDF, HTML; null content fails all
            // three and the method returns null.
            if (tile.content instanceof RasterAsset) {
                content = contentForRasterAsset(article, (RasterAsset) tile.content, branding, context);

            } else if (tile.content instanceof PdfAsset) {
                content = contentForPdfAsset(article, (PdfAsset) tile.content, branding, context);

            } else if (tile.content instanceof HtmlAsset) {
                content = contentForHtmlAsset(article, (HtmlAsset) tile.content, branding, context);

            }

        }

        return content;

    }

    /**
     * Builds a two-layer crossfade: the branding image at background priority beneath the content
     * image at foreground priority, with null in the third-layer slot.
     */
    private CrossfadeView contentForRasterAsset(
        Article article,
        RasterAsset contentAsset,
        RasterAsset brandingAsset,
        Context context
    ) {

        AssetView backgroundAssetView = null;

        // With no branding the background view stays null, and the crossfade is built with only
        // the content layer.
        if (brandingAsset != null) {
            backgroundAssetView = new AssetView(
                context,
                brandingAsset,
                _rendererFactory.rendererForAsset(article, brandingAsset),
                LoadPriority.ContentType.TILE_BACKGROUND,
                _signalFactory
            );
        }

        // The content renderer is requested separately from the branding one, each for the same
        // article and its own asset.
        AssetView contentAssetView = new AssetView(
            context,
            contentAsset,
            _rendererFactory.rendererForAsset(article, contentAsset),
            LoadPriority.ContentType.TILE_FOREGROUND,
            _signalFactory
        );

        // create tile view
        return new CrossfadeView(
            context,
            LoadPriority.ContentType.TILE_BACKGROUND,
            backgroundAssetView,
            contentAssetView,
            null,
            _signalFactory,
            -1
        );
    }

    /**
     * As on the raster path, branding is optional: with none the crossfade gets a null background.
     */
    private CrossfadeView contentForPdfAsset(
        Article article,
        PdfAsset contentAsset,
        RasterAsset brandingAsset,
        Context context
    ) {

        // Both uris are logged; a missing branding asset logs as null.
        DpsLog.d(DpsLogCategory.FOLIO_VIEW, "%s -- %s", contentAsset.uri.toString(), brandingAsset == null ? null : brandingAsset.uri.toString());

        // base view
        AssetView backgroundAssetView = brandingAsset == null ? null : new AssetView(
            context,
            brandingAsset,
            _rendererFactory.rendererForAsset(article, brandingAsset),
            LoadPriority.ContentType.TILE_BACKGROUND,
            _signalFactory
        );

        // bitmap view
        AssetView bitmapAssetView = new AssetView(
            context,
            contentAsset,
            _rendererFactory.rendererForPdfAsset(article, contentAsset, false, false),
            LoadPriority.ContentType.TILE_FOREGROUND,
            _signalFactory
        );

        // extras view
        AssetView extrasAssetView = new AssetView(
            context,
            contentAsset,
            _rendererFactory.rendererForPdfAsset(article, contentAsset, false, true),
            LoadPriority.ContentType.TILE_VIEWPORT,
            _signalFactory
        );

        // tile view
        return new CrossfadeView(
            context,
            LoadPriority.ContentType.TILE_BACKGROUND,
            backgroundAssetView,
            bitmapAssetView,
            extrasAssetView,
            _signalFactory,
            -1
        );
    }

    /**
     * HTML content gets a single HtmlAssetView instead of a crossfade; the branding argument is
     * not used, so HTML tiles show no branding layer.
     */
    private IContent contentForHtmlAsset(
        Article article,
        HtmlAsset contentAsset,
        RasterAsset brandingAsset,
        Context context
    ) {

        DpsLog.v(DpsLogCategory.HTML, "contentForHtmlAsset");

        // The view receives the article's named anchor, fetched through getAndResetNamedAnchor
        // when the view is built, and the article's trusted-content flag.
        return new HtmlAssetView(
            context,
            contentAsset,
            LoadPriority.ContentType.TILE_FOREGROUND,
            article.getAndResetNamedAnchor(),
            article.isTrustedContent(),
            _signalFactory
        );

    }

}
