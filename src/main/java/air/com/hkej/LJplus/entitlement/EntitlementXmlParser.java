package air.com.hkej.LJplus.entitlement;

import air.com.hkej.LJplus.ViewerExceptionCode;
import air.com.hkej.LJplus.utils.BaseXmlParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Reads the entitlement server's sign-in answer: a root element holding either a token element
 * or an error element whose text says why the sign-in was refused.
 */
public class EntitlementXmlParser extends BaseXmlParser {

    @Inject
    public EntitlementXmlParser() {
    }

    /**
     * @return the token of a successful sign-in
     * @throws EntitlementException INVALID_CREDENTIALS for a refusal, BAD_RESPONSE for an answer
     *         with neither, PARSE_ERROR for one that is not XML
     */
    public String readToken(InputStream inputStream) throws EntitlementException, IOException {
        // An IOException leaves unwrapped, and EntitlementService reports it as
        // NETWORK_UNAVAILABLE.
        String token = null;
        String error = null;
        try {
            final XmlPullParser parser = createParser(inputStream);
            // This moves onto the root element; its name is not checked.
            parser.nextTag();
            // This walks the root's direct children and stops at the root's end tag. Unknown
            // children are skipped with their contents.
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                if ("token".equals(parser.getName())) {
                    token = readXmlText(parser);
                } else if ("error".equals(parser.getName())) {
                    error = readXmlTextNoFail(parser);
                } else {
                    skipTag(parser);
                }
            }
        } catch (XmlPullParserException e) {
            throw new EntitlementException(ViewerExceptionCode.PARSE_ERROR, "The sign-in answer could not be read", e);
        }

        // The error is checked first, so an answer holding both a token and an error counts as a
        // refusal. A repeated element keeps only its last value.
        if (error != null) {
            throw new EntitlementException(ViewerExceptionCode.INVALID_CREDENTIALS, "Sign-in refused: " + error);
        }
        if (token == null) {
            throw new EntitlementException(ViewerExceptionCode.BAD_RESPONSE, "The sign-in answer holds no token");
        }
        return token;
    }
}
