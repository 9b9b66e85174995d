/*
 * Declares an injectable singleton, RenditionUtils, whose no-argument constructor does nothing.
 */
package air.com.hkej.LJplus.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RenditionUtils {
    @Inject
    public RenditionUtils() {
    }
}
