/*
 * A retained fragment that inflates the HTML library layout and, on each resume, may show the
 * usage-tracking opt-in prompt. It injects its three services from the application graph in its
 * constructor, so the graph must exist before the fragment is created.
 */
package air.com.hkej.LJplus;

import air.com.hkej.LJplus.analytics.TrackerServiceUtils;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.utils.PreferencesService;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

public class HtmlLibraryFragment extends Fragment {
    /* Services & Utils */

    @Inject PreferencesService _preferencesService;

    @Inject SettingsService _settingsService;

    @Inject TrackerServiceUtils _trackerServiceUtils;

    /* Constructors */

    public HtmlLibraryFragment(){
        MainApplication.getApplication().getApplicationGraph().inject(this);

        // Retaining the instance keeps it across configuration changes, so the hosting activity
        // finds it again by tag instead of making a new one.
        setRetainInstance(true);
    }

    /* Lifecycle */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics opt-in dialog
        final Boolean showOptInDialog = _settingsService.getBoolean("Analytics/ShowOptInDialog");
        // The prompt shows only when the setting is non-null and true and the analytics preference
        // has no stored value; a stored true or false skips it.
        if (showOptInDialog != null && showOptInDialog) {
            final Boolean isUserOptIn = _preferencesService.getBoolean(R.bool.pref_analytics);
            if (isUserOptIn == null) {
                _trackerServiceUtils.showEnableUsageTrackerPrompt(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.html_library_fragment, container, false);
    }
}
