/*
 * Marks an Asset as raster; FolioXmlReader creates it for type raster.
 */
package air.com.hkej.LJplus.foliomodel;

public class RasterAsset extends Asset {
}
