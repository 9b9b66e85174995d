/*
 * Performs one sign-in per call. EntitlementService.signIn runs on the BackgroundExecutor and any
 * ViewerException is captured. A second runnable, posted through ThreadUtils.runOnUiThread, then
 * calls the listener with success or with that exception. Dependencies come from the application
 * graph in the constructor.
 */
package air.com.hkej.LJplus.auth;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.ViewerException;
import air.com.hkej.LJplus.entitlement.EntitlementService;
import air.com.hkej.LJplus.utils.concurrent.BackgroundExecutor;
import air.com.hkej.LJplus.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

/**
 * Runs a sign-in off the UI thread and reports its outcome to the listener on the UI thread.
 */
public class AuthenticationHandler {
    public interface Listener {
        void onSignInSucceeded();

        void onSignInFailed(ViewerException exception);
    }

    @Inject EntitlementService _entitlementService;
    @Inject BackgroundExecutor _backgroundExecutor;
    @Inject ThreadUtils _threadUtils;

    private final Listener _listener;

    /**
     * Package-private, so code outside the package gets an instance through
     * AuthenticationHandlerFactory.
     */
    AuthenticationHandler(Listener listener) {
        MainApplication.getApplication().getApplicationGraph().inject(this);
        _listener = listener;
    }

    public void signIn(final String userName, final String password) {
        _backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Only ViewerException is caught; any other exception ends the background runnable
                // before the listener is notified.
                ViewerException failure = null;
                try {
                    _entitlementService.signIn(userName, password);
                } catch (ViewerException e) {
                    failure = e;
                }

                // Copied into a final local so the UI-thread runnable can capture it.
                final ViewerException exception = failure;
                _threadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (exception == null) {
                            _listener.onSignInSucceeded();
                        } else {
                            _listener.onSignInFailed(exception);
                        }
                    }
                });
            }
        });
    }
}
