package air.com.hkej.LJplus.distribution;

import air.com.hkej.LJplus.auth.AuthenticationProvider;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in: the content viewer's sign-in service (setting IsAdobeContentViewer) is not part of
 * the project, so this provider is never authenticated and its signal never fires.
 */
@Singleton
public class DistributionService implements AuthenticationProvider {
    private final Signal<Boolean> _authenticationChangedSignal;

    @Inject
    public DistributionService(SignalFactory signalFactory) {
        _authenticationChangedSignal = signalFactory.createSignal();
    }

    @Override
    public boolean isAuthenticated() {
        return false;
    }

    @Override
    public Signal<Boolean> getAuthenticationChangedSignal() {
        return _authenticationChangedSignal;
    }

    /**
     * Nothing to clear: this provider holds no signed-in state.
     */
    @Override
    public void signOut() {
    }
}
