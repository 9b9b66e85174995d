/*
 * Builds the folio view's controllers and hands each injected service only to the controllers that
 * take it. The back-stack manager gets the signal factory and view utilities, and the HUD
 * controller gets the settings service. The article, content and folio controllers are built from
 * the caller's arguments alone. The fields are filled by member injection after the no-argument
 * constructor runs, so the methods that read them need an instance obtained from the injector, not
 * one made with new.
 */
package air.com.hkej.LJplus.folioview.controller;

import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.foliomodel.Dimension;
import air.com.hkej.LJplus.model.Article;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.model.vo.ArticleDescriptor;
import air.com.hkej.LJplus.signal.SignalFactory;

import android.app.Activity;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ViewControllerFactory {

    @Inject
    SignalFactory _signalFactory;

    @Inject
    FolioViewUtils _folioViewUtils;

    @Inject
    SettingsService _settingsService;

    @Inject
    public ViewControllerFactory() {

    }

    public ArticleViewController createArticleController(Article article, int articleIndex, Context context, int panelIndex, boolean isPreviewPanel, float panX, Dimension pageNameBounds) {
        return new ArticleViewController(article, articleIndex, context, panelIndex, isPreviewPanel, panX, pageNameBounds);
    }

    public ArticleContentViewController createArticleContentController(Article article, ArticleDescriptor descriptor, Context context, int windowIndex, boolean isPreviewPanel, float panX, Dimension pageNameBounds) {
        return new ArticleContentViewController(article, descriptor, context, windowIndex, isPreviewPanel, panX, pageNameBounds);
    }

    public FolioViewController createFolioController(Folio folio, Context context) {
        return new FolioViewController(folio, context);
    }

    public FolioBackStackManager createBackStackManager(Folio folio) {
        return new FolioBackStackManager(folio, _signalFactory, _folioViewUtils);
    }

    /**
     * initWithFolio runs before the controller is returned, so callers get it already bound to the
     * given folio.
     */
    public HudViewController createHudViewController(Activity activity, Folio folio) {
        HudViewController controller = new HudViewController(activity, _settingsService);
        controller.initWithFolio(folio);
        return controller;
    }
}
