/*
 * Hands out XML pull parsers from Android's Xml class through one shared instance; each
 * buildParser call gives a new parser.
 */
package air.com.hkej.LJplus.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public class PullParserFactory {
    private static final PullParserFactory _instance = new PullParserFactory();

    public static PullParserFactory getInstance() {
        return _instance;
    }

    public XmlPullParser buildParser() {
        return Xml.newPullParser();
    }
}
