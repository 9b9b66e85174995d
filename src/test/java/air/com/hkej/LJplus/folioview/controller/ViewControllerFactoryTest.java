/*
 * Checks that ViewControllerFactory passes each argument through to the controller it builds and
 * takes the remaining collaborators from the application object graph. For each controller, the
 * expected values and the controller's fields are compared as two lists in the same order, so one
 * assertion covers every field and a mismatch shows the whole row. Each create method is called
 * once with distinct values, and its result is checked before the next one is built.
 */
package air.com.hkej.LJplus.folioview.controller;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.foliomodel.Dimension;
import air.com.hkej.LJplus.model.*;
import air.com.hkej.LJplus.model.vo.ArticleDescriptor;
import air.com.hkej.LJplus.signal.SignalFactory;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewControllerFactoryTest {

    @Test
    public void buildsEachControllerFromItsArguments() {
        var graph = MainApplication.getApplication().getApplicationGraph();
        var factory = graph.get(ViewControllerFactory.class);
        var context = MainApplication.getAppContext();
        var article = new Article();
        var descriptor = new ArticleDescriptor();
        var folio = new Folio();
        var bounds = new Dimension(10, 20);
        var activity = Robolectric.buildActivity(Activity.class).get();

        // Distinct values such as 1, 2 and 3f for each parameter make a swapped pair of arguments
        // show up as a list mismatch.
        var a = factory.createArticleController(article, 1, context, 2, true, 3f, bounds);
        assertEquals(asList(article, 1, context, 2, true, 3f, bounds),
                asList(a._article, a._articleIndex, a._context, a._panelIndex, a._isPreviewPanel, a._panX, a._pageNameBounds));
        // Uses different numbers and the opposite boolean from the call above, so values cannot
        // leak between controllers unnoticed.
        var c = factory.createArticleContentController(article, descriptor, context, 4, false, 5f, bounds);
        assertEquals(asList(article, descriptor, context, 4, false, 5f, bounds),
                asList(c._article, c._descriptor, c._context, c._windowIndex, c._isPreviewPanel, c._panX, c._pageNameBounds));
        var f = factory.createFolioController(folio, context);
        assertEquals(asList(folio, context), asList(f._folio, f._context));
        // The back stack manager is given only the folio; its signal factory and view utils must
        // equal what the graph hands out.
        var b = factory.createBackStackManager(folio);
        assertEquals(asList(folio, graph.get(SignalFactory.class), graph.get(FolioViewUtils.class)),
                asList(b._folio, b._signalFactory, b._folioViewUtils));
        // The HUD controller's settings service must likewise equal the graph's.
        var h = factory.createHudViewController(activity, folio);
        assertEquals(asList(activity, graph.get(SettingsService.class), folio), asList(h._activity, h._settingsService, h._folio));
    }
}
