/*
 * Settings screen that fills its content with a new SettingsFragment and takes its
 * current-activity tracking from PurchasingActivity.
 */
package air.com.hkej.LJplus.library.settings;

import air.com.hkej.LJplus.purchasing.PurchasingActivity;

import android.os.Bundle;

/**
 * The settings screen: shows the SettingsFragment.
 */
public class SettingsActivity extends PurchasingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replacing android.R.id.content makes the fragment fill the activity's content area.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
