/*
 * Checks how sign-in failures become EntitlementException codes and user-facing messages, both
 * from EntitlementXmlParser on canned server answers and from EntitlementService when no server
 * can be reached.
 */
package air.com.hkej.LJplus.entitlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.R;
import air.com.hkej.LJplus.ViewerExceptionCode;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntitlementServiceTest {

    @Test
    public void parserReadsTheErrorAnswers() throws Exception {
        assertFailure(ViewerExceptionCode.INVALID_CREDENTIALS, R.string.auth_error_invalid_credentials,
                "<signInResult><error>Unknown user name or wrong password</error></signInResult>");
        // A result with an empty token element is a bad response, not a parse error.
        assertFailure(ViewerExceptionCode.BAD_RESPONSE, R.string.auth_error_server, "<signInResult><token/></signInResult>");
        // Plain text that is not XML is a parse error, yet it shows the same server message as a
        // bad response.
        assertFailure(ViewerExceptionCode.PARSE_ERROR, R.string.auth_error_server, "Service Unavailable");
    }

    @Test
    public void unreachableServerIsNetworkUnavailable() {
        try {
            // The sign-in must throw here; a normal return reaches fail().
            MainApplication.getApplication().getApplicationGraph().get(EntitlementService.class).signIn("reader", "letmein");
            fail();
        } catch (EntitlementException e) {
            assertEquals(ViewerExceptionCode.NETWORK_UNAVAILABLE, e.getErrorCode());
            assertEquals(MainApplication.getResourceString(R.string.auth_error_network), e.getUserFacingErrorMessage());
        }
    }

    /**
     * Parses one answer, requires it to throw, and compares both the error code and the resolved
     * text of the message resource.
     */
    private static void assertFailure(ViewerExceptionCode code, int message, String answer) throws Exception {
        try {
            new EntitlementXmlParser().readToken(new ByteArrayInputStream(answer.getBytes("UTF-8")));
            fail(answer);
        } catch (EntitlementException e) {
            assertEquals(code, e.getErrorCode());
            assertEquals(MainApplication.getResourceString(message), e.getUserFacingErrorMessage());
        }
    }
}
