/*
 * Marks an Asset as HTML; FolioXmlReader creates it for type html.
 */
package air.com.hkej.LJplus.foliomodel;

public class HtmlAsset extends Asset {
}
