/*
 * A sign-in failure at the entitlement server that keeps its ViewerExceptionCode and turns it into
 * a localized message for the user.
 */
package air.com.hkej.LJplus.entitlement;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.R;
import air.com.hkej.LJplus.ViewerException;
import air.com.hkej.LJplus.ViewerExceptionCode;

/**
 * A failed sign-in at the entitlement server.
 */
public class EntitlementException extends ViewerException {
    private final static long serialVersionUID = 1L;

    public EntitlementException(final ViewerExceptionCode code, final String message) {
        super(code, message);
    }

    public EntitlementException(final ViewerExceptionCode code, final String message, final Throwable cause) {
        super(code, message, cause);
    }

    @Override
    public String getUserFacingErrorMessage() {
        // Only INVALID_CREDENTIALS and NETWORK_UNAVAILABLE get their own text; every other code,
        // such as PARSE_ERROR or BAD_RESPONSE from EntitlementXmlParser, gets the generic server
        // message.
        switch (getErrorCode()) {
            case INVALID_CREDENTIALS:
                return MainApplication.getResourceString(R.string.auth_error_invalid_credentials);
            case NETWORK_UNAVAILABLE:
                return MainApplication.getResourceString(R.string.auth_error_network);
            default:
                return MainApplication.getResourceString(R.string.auth_error_server);
        }
    }
}
