package air.com.hkej.LJplus.auth;

import air.com.hkej.LJplus.signal.Signal;

/**
 * The service that signs the user in and out.
 */
public interface AuthenticationProvider {
    boolean isAuthenticated();

    /**
     * Dispatched with the new authentication state when it changes.
     */
    Signal<Boolean> getAuthenticationChangedSignal();

    void signOut();
}
