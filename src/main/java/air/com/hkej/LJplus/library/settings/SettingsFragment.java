package air.com.hkej.LJplus.library.settings;

import air.com.hkej.LJplus.R;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The preferences of res/xml/preferences.xml, kept in the default shared preferences.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lastViewerVersion value of UpgradeHelper is kept in these same default shared
        // preferences.
        addPreferencesFromResource(R.xml.preferences);
    }
}
