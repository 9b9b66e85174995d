/*
 * Builds AssetRenderer instances: generic assets get both PDF flags false, while PDF assets carry
 * the thumbnail and viewport flags the caller passes.
 */
package air.com.hkej.LJplus.content;

import air.com.hkej.LJplus.foliomodel.Asset;
import air.com.hkej.LJplus.foliomodel.PdfAsset;
import air.com.hkej.LJplus.model.Article;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RendererFactory {

    @Inject
    public RendererFactory() {
    }

    public AssetRenderer rendererForAsset(Article article, Asset asset) {
        // A renderer made here never has the thumbnail or viewport flag set.
        return new AssetRenderer(article, asset, false, false);
    }

    public AssetRenderer rendererForPdfAsset(Article article, PdfAsset asset, boolean isThumbnail, boolean isViewport) {
        return new AssetRenderer(article, asset, isThumbnail, isViewport);
    }
}
