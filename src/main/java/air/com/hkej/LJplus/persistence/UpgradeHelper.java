package air.com.hkej.LJplus.persistence;

import air.com.hkej.LJplus.MainApplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Brings stored data up to the running viewer version. No migration step is known for this
 * version, so an upgrade only records the version.
 */
@Singleton
public class UpgradeHelper {
    public static final String LAST_VIEWER_VERSION_KEY = "lastViewerVersion";

    private final Context _context;

    @Inject
    public UpgradeHelper(Context context) {
        _context = context;
    }

    public void upgradeViewer() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_context);
        final String currentVersion = MainApplication.VIEWER_VERSION.toString();
        // On first run nothing is stored, so null differs from the version and the version is
        // written.
        if (!currentVersion.equals(preferences.getString(LAST_VIEWER_VERSION_KEY, null))) {
            // commit writes the value before this method returns.
            preferences.edit().putString(LAST_VIEWER_VERSION_KEY, currentVersion).commit();
        }
    }
}
