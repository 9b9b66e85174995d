/*
 * Marks an Asset as PDF; FolioXmlReader creates it for type pdf.
 */
package air.com.hkej.LJplus.foliomodel;

public class PdfAsset extends Asset {
}
