/*
 * Declares nothing, so its instances carry no state or behaviour.
 */
package air.com.hkej.LJplus.folioview.controller;

public class NavigationController {
}
