/*
 * Checks parseDateString for UTC and offset dates and for empty input.
 */
package air.com.hkej.LJplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BaseXmlParserTest {

    @Test
    public void parsesUtcAndOffsetDates() throws Exception {
        assertEquals(1398938400000L, BaseXmlParser.parseDateString("2014-05-01T10:00:00Z").getTime());
        // 10:00 at +08:00 is 02:00 UTC, 8 h (28,800,000 ms) earlier than the line above.
        assertEquals(1398909600000L, BaseXmlParser.parseDateString("2014-05-01T10:00:00+08:00").getTime());
        // Empty text yields null instead of an exception.
        assertNull(BaseXmlParser.parseDateString(""));
    }
}
