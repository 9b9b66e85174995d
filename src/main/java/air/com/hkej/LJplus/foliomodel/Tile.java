package air.com.hkej.LJplus.foliomodel;

/**
 * One page of an article: its content and an optional browse thumbnail.
 */
public class Tile {
    /**
     * Either field stays null when the tile has no element for it.
     */
    public Asset content;
    public Asset browseThumbnail;
}
