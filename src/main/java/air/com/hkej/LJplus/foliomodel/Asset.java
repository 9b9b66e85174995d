package air.com.hkej.LJplus.foliomodel;

import java.net.URI;

/**
 * A file of an article, its uri resolved against the article's folder.
 */
public class Asset {
    /**
     * After FolioXmlReader this is absolute: the href resolved against the article's folder.
     */
    public URI uri;
}
