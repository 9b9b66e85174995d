package air.com.hkej.LJplus;

import com.j256.ormlite.android.apptools.OpenHelperManager;

/**
 * The app as it starts, but for ORMLite's process-wide database helper, which is let go first:
 * Robolectric gives every test a new application and database in the same process.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        // Must come before super.onCreate, which would otherwise reuse the previous test's helper.
        OpenHelperManager.setHelper(null);
        super.onCreate();
    }
}
