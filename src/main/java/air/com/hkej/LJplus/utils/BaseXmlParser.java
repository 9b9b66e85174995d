/*
 * Static helpers for subclasses that read XML with a pull parser. They create a parser without
 * namespace processing, read an element's text, skip subtrees, and convert text to numbers,
 * booleans and dates. The text readers expect the parser to sit on a START_TAG and leave it on the
 * matching END_TAG, so callers can step through sibling elements. Date parsing goes through a
 * shared SimpleDateFormat subclass that first rewrites ISO 8601 zone suffixes into a form its Z
 * pattern accepts.
 */
package air.com.hkej.LJplus.utils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helper class for parsing XML from the Android PullParser class
 */
public class BaseXmlParser {

  private static final DateFormat _dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US) {
    @Override
    public Date parse(String string, ParsePosition position) {
      // A trailing Z marks UTC; it is replaced with GMT, which the Z pattern letter accepts as a
      // general time zone when parsing.
      if (string.endsWith("Z")) {
        String gmtString = string.substring(0, string.length() - 1) + "GMT";
        return super.parse(gmtString, position);
      }
      else {
        // Drops the colon from a final numeric offset, because the Z pattern expects +hhmm: a
        // suffix of +08:00 becomes +0800. The lookahead matches only a colon followed by exactly
        // two digits at the end, so the colons in the time of day stay.
        String colonlessString = string.replaceFirst(":(?=[0-9]{2}$)","");
        return super.parse(colonlessString, position);
      }
    }
  };

  /**
   * With namespaces off, tag names come back with any prefix as written. Passing a null encoding
   * lets the parser detect it from the stream.
   */
  protected static XmlPullParser createParser(InputStream inputStream) throws XmlPullParserException {
    XmlPullParser parser = PullParserFactory.getInstance().buildParser();
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
    parser.setInput(inputStream, null);
    return parser;
  }

  protected static String readXmlText(XmlPullParser parser) throws XmlPullParserException, IOException {
    // If the next event is text, the text is returned and nextTag moves the parser onto the
    // closing tag. For an empty element the next event is the end tag itself, so null is returned.
    if (parser.next() == XmlPullParser.TEXT) {
      String text = parser.getText();
      parser.nextTag();
      return text;
    }
    else {
      return null;
    }
  }

  /**
   * Turns the null from an empty element into an empty string.
   */
  protected static String readXmlTextNoFail(XmlPullParser parser) throws XmlPullParserException, IOException {
    String text = readXmlText(parser);
    if (text == null)
      return "";
    return text;
  }

  /**
   * An empty element reads as 0, while non-numeric text throws NumberFormatException from the
   * conversion.
   */
  protected static int readTextAsInt(XmlPullParser parser) throws XmlPullParserException, IOException {
    return convertToInt(readXmlText(parser));
  }

  protected static boolean readTextAsBoolean(XmlPullParser parser) throws XmlPullParserException, IOException {
    return convertToBoolean(readXmlText(parser));
  }

  /**
   * Only the exact text true gives true, and an empty element gives defaultValue.
   */
  protected static boolean readTextAsBoolean(XmlPullParser parser, boolean defaultValue) throws XmlPullParserException, IOException {
    return convertToBoolean(readXmlText(parser), defaultValue);
  }

  protected static void skipTag(XmlPullParser parser) throws XmlPullParserException, IOException {
    // Call this with the parser on a START_TAG. depth starts at 1 for that tag, and the loop ends
    // once its matching END_TAG is consumed. For <a><b/></a> starting at a, the start of b gives
    // 2, the end of b gives 1 and the end of a gives 0. Text events leave depth unchanged.
    int depth = 1;
    while (depth != 0) {
      switch (parser.next()) {
        case XmlPullParser.END_TAG:
          depth--;
          break;
        case XmlPullParser.START_TAG:
          depth++;
          break;
      }
    }
  }

  public static int convertToInt(String text) {
    return convertToInt(text, 0);
  }

  public static int convertToInt(String text, int defaultValue) {
    // Only null falls back to the default; an empty or non-numeric string makes parseInt throw
    // NumberFormatException.
    return (text != null) ? Integer.parseInt(text) : defaultValue;
  }

  public static long convertToLong(String text, long defaultValue) {
    return (text != null) ? Long.parseLong(text) : defaultValue;
  }

  public static boolean convertToBoolean(String text) {
    return convertToBoolean(text, false);
  }

  public static boolean convertToBoolean(String text, boolean defaultValue) {
    // The comparison is case-sensitive, so TRUE or True give false rather than the default.
    return (text != null) ? text.equals("true") : defaultValue;
  }

  /**
   * Returns null for null or empty input. Otherwise DateFormat.parse throws ParseException when
   * the rewritten text does not match from its start.
   */
  public static Date parseDateString(String dateText) throws ParseException {
    //ISO 8601 format: yyyy-MM-dd'T'HH:mm:ssZ
    //but SimpleDateFormat does not support 'Z' with colon inside timezone part
    if (dateText == null || dateText.isEmpty())
      return null;
    return _dateParser.parse(dateText);
  }

}
