/*
 * Holds one article, its parsed descriptor, an Android context and the placement values given at
 * construction. All are final and visible to the whole package, and the class has no behaviour of
 * its own.
 */
package air.com.hkej.LJplus.folioview.controller;

import air.com.hkej.LJplus.foliomodel.Dimension;
import air.com.hkej.LJplus.model.Article;
import air.com.hkej.LJplus.model.vo.ArticleDescriptor;

import android.content.Context;

/**
 * Controls the content (the tiles of its descriptor) of one article.
 */
public class ArticleContentViewController {
    final Article _article;
    final ArticleDescriptor _descriptor;
    final Context _context;
    final int _windowIndex;
    final boolean _isPreviewPanel;
    final float _panX;
    final Dimension _pageNameBounds;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public ArticleContentViewController(Article article, ArticleDescriptor descriptor, Context context, int windowIndex, boolean isPreviewPanel, float panX, Dimension pageNameBounds) {
        _article = article;
        _descriptor = descriptor;
        _context = context;
        _windowIndex = windowIndex;
        _isPreviewPanel = isPreviewPanel;
        _panX = panX;
        _pageNameBounds = pageNameBounds;
    }
}
