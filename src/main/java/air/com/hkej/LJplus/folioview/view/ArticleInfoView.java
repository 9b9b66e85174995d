/*
 * Declares no members, so its instances hold no state or behaviour.
 */
package air.com.hkej.LJplus.folioview.view;

public class ArticleInfoView {
}
