/*
 * Creates a new AuthenticationHandler for each listener; being injectable, it gives outside code a
 * way around the handler's package-private constructor.
 */
package air.com.hkej.LJplus.auth;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthenticationHandlerFactory {

    @Inject
    public AuthenticationHandlerFactory() {
    }

    public AuthenticationHandler createAuthenticationHandler(AuthenticationHandler.Listener listener) {
        return new AuthenticationHandler(listener);
    }
}
