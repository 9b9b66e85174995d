/*
 * Injectable singleton with no state and no methods of its own.
 */
package air.com.hkej.LJplus.pdf;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PdfManager {
    @Inject
    public PdfManager() {
    }
}
