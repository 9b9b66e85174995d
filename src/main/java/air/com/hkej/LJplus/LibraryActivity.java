/*
 * Library screen that hosts one library fragment, choosing an HTML or a native implementation
 * according to whether HTML library assets are available. It can also open an authentication
 * dialog, passing the dialog the activity's injected services. The services are injected from the
 * application graph in the constructor, so the graph must be created before the activity.
 */
package air.com.hkej.LJplus;

import air.com.hkej.LJplus.auth.AuthProgressDialogFactory;
import air.com.hkej.LJplus.auth.AuthenticationFragment;
import air.com.hkej.LJplus.auth.AuthenticationHandlerFactory;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.purchasing.PurchasingActivity;
import air.com.hkej.LJplus.utils.AssetUtils;
import air.com.hkej.LJplus.utils.DeviceUtils;
import air.com.hkej.LJplus.utils.ExternalIntentHandler;
import air.com.hkej.LJplus.utils.NetworkUtils;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class LibraryActivity extends PurchasingActivity {
    /* Injected dependencies */

    @Inject AuthenticationHandlerFactory _authenticationHandlerFactory;
    @Inject AuthProgressDialogFactory _authProgressDialogFactory;
    @Inject LibraryModel _libraryModel;
    @Inject DeviceUtils _deviceUtils;
    @Inject NetworkUtils _networkUtils;
    @Inject ExternalIntentHandler _externalIntentHandler;
    @Inject SettingsService _settingsService;
    @Inject AssetUtils _assetUtils;

    /* Constructors */

    public LibraryActivity() {
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    /* Lifecycle */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch that carries FLAG_ACTIVITY_NEW_TASK into a task where this activity is not the
        // root finishes before any layout is set. For example, NEW_TASK set with isTaskRoot false
        // ends here, while the same flags as task root carry on.
        if (!isTaskRoot() && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK) {
            DpsLog.w(DpsLogCategory.ACTIVITY, "FolioActivity should only launch as the root activity. Finishing.");
            finish();
            return;
        }

        _deviceUtils.setOrientationFromManifestLock(this);
        super.setContentView(R.layout.library_activity);

        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        final String fragmentTag = "libraryFragmentTag";
        // A fragment kept from an earlier instance, such as the retained HTML fragment after a
        // rotation, is found by this tag and reused.
        Fragment libraryFragment = getFragmentManager().findFragmentByTag(fragmentTag);

        if (libraryFragment == null) {
            if (isHTMLLibraryEnabled()) {
                libraryFragment = new HtmlLibraryFragment();
            } else {
                libraryFragment = new NativeLibraryFragment();
            }
        }

        // replace runs even for a reused fragment, so the container ends up holding the tagged
        // fragment.
        ft.replace(R.id.library_activity_fragment_container, libraryFragment, fragmentTag);

        ft.commit();
    }

    /**
     * Shows authentication fragment
     */
    public void showAuthentication() {
        final String tag = "authDialog";
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);

        if (fragment == null) {
            final AuthenticationFragment authenticationFragment = new AuthenticationFragment();

            authenticationFragment.init(
                    _libraryModel,
                    _authenticationHandlerFactory,
                    _authProgressDialogFactory,
                    _networkUtils,
                    _settingsService,
                    _externalIntentHandler
            );

            authenticationFragment.show(getFragmentManager(), tag);

            // show only schedules the dialog's transaction; running it now makes the dialog
            // findable by tag, so an immediate second call shows nothing.
            getFragmentManager().executePendingTransactions();
        }
    }

    public boolean shouldDisableNativeAlert() {
        return this.isHTMLLibraryEnabled();
    }

    private boolean isHTMLLibraryEnabled() {
        return _assetUtils.isHtmlLibraryAvailable();
    }
}
