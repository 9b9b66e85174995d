/*
 * Declares an empty public class with no fields or methods.
 */
package air.com.hkej.LJplus.content.delegates;

public class ContentLifecycleDelegateFactory {
}
