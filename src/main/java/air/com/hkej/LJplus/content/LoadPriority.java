/*
 * Holds only the ContentType enum: tile background, foreground and viewport.
 */
package air.com.hkej.LJplus.content;

public class LoadPriority {

    public enum ContentType { TILE_BACKGROUND, TILE_FOREGROUND, TILE_VIEWPORT }
}
