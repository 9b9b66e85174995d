package air.com.hkej.LJplus.model.vo;

import air.com.hkej.LJplus.foliomodel.Tile;

import java.util.ArrayList;
import java.util.List;

/**
 * What FolioXmlReader read from an article's Folio.xml.
 */
public class ArticleDescriptor {
    public String id;
    public String title;
    public boolean trustedContent;
    /**
     * Starts empty, never null, so readers can append tiles at once.
     */
    public List<Tile> tiles = new ArrayList<Tile>();
}
