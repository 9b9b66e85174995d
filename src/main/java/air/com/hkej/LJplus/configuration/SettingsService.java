/*
 * Parses assets/settings.xml once, in the constructor, into a flat map from slash-joined element
 * paths to trimmed text, and answers string and boolean lookups from that map. A read or parse
 * failure is logged and leaves whatever entries were stored before it, so missing lookups return
 * null.
 */
package air.com.hkej.LJplus.configuration;

import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.utils.BaseXmlParser;

import android.content.Context;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The viewer settings of assets/settings.xml, read once: each leaf element's text under its slash
 * path below the root element, such as "Analytics/ShowOptInDialog".
 */
@Singleton
public class SettingsService extends BaseXmlParser {
    private final Map<String, String> _settings = new HashMap<String, String>();

    @Inject
    public SettingsService(Context context) {
        try {
            final InputStream stream = context.getAssets().open("settings.xml");
            try {
                final XmlPullParser parser = createParser(stream);
                // nextTag moves to the root start tag, so readElements begins with an empty path
                // and the root's name is left out.
                parser.nextTag();
                readElements(parser);
            } finally {
                stream.close();
            }
        } catch (Exception e) {
            DpsLog.e(DpsLogCategory.ACTIVITY, e, "Unable to read the viewer settings.");
        }
    }

    private void readElements(XmlPullParser parser) throws Exception {
        // The parser stands on the root element, which is not part of any path.
        final LinkedList<String> path = new LinkedList<String>();
        final StringBuilder text = new StringBuilder();
        int event;
        // Stops at the end of the document or at the root's end tag, which is recognized as an
        // END_TAG arriving while the path is empty.
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT && !(event == XmlPullParser.END_TAG && path.isEmpty())) {
            if (event == XmlPullParser.START_TAG) {
                path.add(parser.getName());
                // Text is cleared on each start tag, so an element stores only its own leaf text,
                // or for a parent the text after its last child.
                text.setLength(0);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                // Example: <Analytics><ShowOptInDialog> true </ShowOptInDialog></Analytics> stores
                // "Analytics/ShowOptInDialog" as "true", and the blank text before Analytics
                // closes is skipped.
                if (text.toString().trim().length() > 0) {
                    _settings.put(TextUtils.join("/", path), text.toString().trim());
                }
                text.setLength(0);
                path.removeLast();
            }
        }
    }

    public Boolean getBoolean(String path) {
        final String value = _settings.get(path);
        // Null when the path is absent; otherwise the conversion is done by
        // BaseXmlParser.convertToBoolean.
        return value == null ? null : convertToBoolean(value);
    }

    public String getString(String path) {
        return _settings.get(path);
    }

    public boolean isAdobeContentViewer() {
        // A missing setting, or one that converts to null, counts as false.
        return Boolean.TRUE.equals(getBoolean("IsAdobeContentViewer"));
    }
}
