/*
 * Declares the public class FolioDescriptorUtils, which has only Java's implicit default
 * constructor.
 */
package air.com.hkej.LJplus.utils;

public class FolioDescriptorUtils {
}
