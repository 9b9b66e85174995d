/*
 * Declares nothing, so its instances carry no state or behaviour.
 */
package air.com.hkej.LJplus.image;

public class BitmapPool {
}
