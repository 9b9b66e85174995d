/*
 * A singleton with an injectable no-argument constructor and no other members.
 */
package air.com.hkej.LJplus.folioview.model;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioViewModel {

    @Inject
    public FolioViewModel() {
    }
}
