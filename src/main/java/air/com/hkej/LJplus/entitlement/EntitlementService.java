/*
 * Signs a user in by POSTing a form-encoded userName and password to the URL in the
 * Entitlement/ServerUrl setting, and has EntitlementXmlParser read the token from the reply. The
 * token and user name are the shared sign-in state. signIn sets both only after the whole exchange
 * works, signOut clears both, and isAuthenticated only tests the token. Each change is announced
 * on the authentication-changed signal as true or false.
 */
package air.com.hkej.LJplus.entitlement;

import air.com.hkej.LJplus.ViewerExceptionCode;
import air.com.hkej.LJplus.auth.AuthenticationProvider;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.net.HttpUrlConnectionFactory;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Signs the user in at the entitlement server (setting Entitlement/ServerUrl): a form POST of
 * userName and password, answered with a token (see EntitlementXmlParser).
 */
@Singleton
public class EntitlementService implements AuthenticationProvider {
    private final SettingsService _settingsService;
    private final HttpUrlConnectionFactory _httpUrlConnectionFactory;
    private final EntitlementXmlParser _entitlementXmlParser;
    /**
     * Created once per service; listeners get true after each successful signIn and false on each
     * signOut.
     */
    private final SignalFactory.SignalImpl<Boolean> _authenticationChangedSignal;

    private String _token;
    private String _userName;

    @Inject
    public EntitlementService(SettingsService settingsService, HttpUrlConnectionFactory httpUrlConnectionFactory,
                              EntitlementXmlParser entitlementXmlParser, SignalFactory signalFactory) {
        _settingsService = settingsService;
        _httpUrlConnectionFactory = httpUrlConnectionFactory;
        _entitlementXmlParser = entitlementXmlParser;
        _authenticationChangedSignal = signalFactory.createSignal();
    }

    /**
     * Blocks on the network: call it off the UI thread.
     */
    public void signIn(String userName, String password) throws EntitlementException {
        final String token;
        try {
            final HttpURLConnection connection = _httpUrlConnectionFactory.openConnection(
                    new URL(_settingsService.getString("Entitlement/ServerUrl")));
            try {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                final OutputStream outputStream = connection.getOutputStream();
                // Encoding keeps characters such as & or = inside one value, so a password a&b=c
                // is sent as password=a%26b%3Dc.
                outputStream.write(("userName=" + URLEncoder.encode(userName, "UTF-8")
                        + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes("UTF-8"));
                // Closing the body before getInputStream finishes the request so the reply can be
                // read.
                outputStream.close();
                final InputStream inputStream = connection.getInputStream();
                try {
                    token = _entitlementXmlParser.readToken(inputStream);
                } finally {
                    inputStream.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Any IOException becomes NETWORK_UNAVAILABLE, including a malformed configured URL
            // (MalformedURLException) and an HTTP error status, for which getInputStream throws.
            throw new EntitlementException(ViewerExceptionCode.NETWORK_UNAVAILABLE, "The sign-in server could not be reached", e);
        }

        // Reached only once a token was read, so a failed attempt leaves any earlier token and
        // user name as they were.
        _token = token;
        _userName = userName;
        // The fields are set before dispatching, so listeners that call getToken or
        // isAuthenticated see the new state.
        _authenticationChangedSignal.dispatch(true);
    }

    public String getToken() {
        return _token;
    }

    public String getUserName() {
        return _userName;
    }

    @Override
    public boolean isAuthenticated() {
        return _token != null;
    }

    @Override
    public Signal<Boolean> getAuthenticationChangedSignal() {
        return _authenticationChangedSignal;
    }

    @Override
    public void signOut() {
        _token = null;
        _userName = null;
        // Dispatches false even when no user was signed in.
        _authenticationChangedSignal.dispatch(false);
    }
}
