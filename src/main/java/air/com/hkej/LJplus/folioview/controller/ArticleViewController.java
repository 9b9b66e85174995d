/*
 * Holds one article with its index, an Android context and the placement values given at
 * construction. Every field is final and visible to the package, and no method here reads them.
 */
package air.com.hkej.LJplus.folioview.controller;

import air.com.hkej.LJplus.foliomodel.Dimension;
import air.com.hkej.LJplus.model.Article;

import android.content.Context;

/**
 * Controls the view of one article of the folio.
 */
public class ArticleViewController {
    final Article _article;
    final int _articleIndex;
    final Context _context;
    final int _panelIndex;
    final boolean _isPreviewPanel;
    final float _panX;
    final Dimension _pageNameBounds;

    /**
     * Stores every argument unchanged and validates none of them.
     */
    public ArticleViewController(Article article, int articleIndex, Context context, int panelIndex, boolean isPreviewPanel, float panX, Dimension pageNameBounds) {
        _article = article;
        _articleIndex = articleIndex;
        _context = context;
        _panelIndex = panelIndex;
        _isPreviewPanel = isPreviewPanel;
        _panX = panX;
        _pageNameBounds = pageNameBounds;
    }
}
