package air.com.hkej.LJplus.content;

import air.com.hkej.LJplus.foliomodel.Asset;
import air.com.hkej.LJplus.model.Article;

/**
 * What an AssetView renders: the article's asset, and for a PDF page whether it is its thumbnail
 * and whether it is the viewport layer.
 */
public class AssetRenderer {
    final Article _article;
    final Asset _asset;
    final boolean _isThumbnail;
    final boolean _isViewport;

    /**
     * Package-private: built through RendererFactory.
     */
    AssetRenderer(Article article, Asset asset, boolean isThumbnail, boolean isViewport) {
        _article = article;
        _asset = asset;
        _isThumbnail = isThumbnail;
        _isViewport = isViewport;
    }
}
