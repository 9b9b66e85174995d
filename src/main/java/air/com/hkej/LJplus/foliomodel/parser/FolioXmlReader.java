/*
 * Turns an article's Folio.xml into an ArticleDescriptor in one pull-parser pass. The article
 * root's attributes fill the descriptor, each tile element becomes a Tile, and each element inside
 * a tile becomes an Asset whose href is resolved against the article folder. XML and I/O failures
 * become FolioReaderException, a bad href surfaces as URISyntaxException, and right-binding folios
 * get their tiles reversed at the end.
 */
package air.com.hkej.LJplus.foliomodel.parser;

import air.com.hkej.LJplus.foliomodel.Asset;
import air.com.hkej.LJplus.foliomodel.HtmlAsset;
import air.com.hkej.LJplus.foliomodel.PdfAsset;
import air.com.hkej.LJplus.foliomodel.RasterAsset;
import air.com.hkej.LJplus.foliomodel.Tile;
import air.com.hkej.LJplus.model.vo.ArticleDescriptor;
import air.com.hkej.LJplus.utils.BaseXmlParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Reads an article's Folio.xml (the format is described in the README):
 * {@code <article id title trusted>} holding {@code <tile>} elements, each with a
 * {@code <content type href/>} and an optional {@code <thumbnail type href/>}; type is raster,
 * pdf or html, href a uri relative to the article's folder.
 */
public class FolioXmlReader extends BaseXmlParser {

    @Inject
    public FolioXmlReader() {
    }

    public ArticleDescriptor readArticleFolioXml(InputStream stream, File root, boolean isRightBinding) throws FolioReaderException, URISyntaxException {
        final ArticleDescriptor descriptor = new ArticleDescriptor();
        try {
            final XmlPullParser parser = createParser(stream);
            parser.nextTag();
            // Any root other than article throws XmlPullParserException, which is reported as a
            // malformed Folio.xml.
            parser.require(XmlPullParser.START_TAG, null, "article");
            descriptor.id = parser.getAttributeValue(null, "id");
            descriptor.title = parser.getAttributeValue(null, "title");
            descriptor.trustedContent = convertToBoolean(parser.getAttributeValue(null, "trusted"));
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                parser.require(XmlPullParser.START_TAG, null, "tile");
                final Tile tile = new Tile();
                while (parser.nextTag() == XmlPullParser.START_TAG) {
                    final Asset asset = readAsset(parser, root);
                    // Only the name thumbnail is special: any other child sets content, and a
                    // later one replaces an earlier one.
                    if (parser.getName().equals("thumbnail")) {
                        tile.browseThumbnail = asset;
                    } else {
                        tile.content = asset;
                    }
                    // Steps past the asset's end tag, so asset elements must be empty: text or
                    // children inside them make nextTag throw.
                    parser.nextTag();
                }
                descriptor.tiles.add(tile);
            }
        } catch (XmlPullParserException e) {
            throw new FolioReaderException("Malformed Folio.xml", e);
        } catch (IOException e) {
            throw new FolioReaderException("Unable to read Folio.xml", e);
        }
        if (isRightBinding) {
            // Applied after parsing, so tiles read as A, B, C end up as C, B, A.
            Collections.reverse(descriptor.tiles);
        }
        return descriptor;
    }

    private static Asset readAsset(XmlPullParser parser, File root) throws FolioReaderException, URISyntaxException {
        final String type = parser.getAttributeValue(null, "type");
        final Asset asset;
        if ("raster".equals(type)) {
            asset = new RasterAsset();
        } else if ("pdf".equals(type)) {
            asset = new PdfAsset();
        } else if ("html".equals(type)) {
            asset = new HtmlAsset();
        } else {
            // A missing type attribute gives the message Unknown asset type null, and there is no
            // cause to wrap.
            throw new FolioReaderException("Unknown asset type " + type, null);
        }
        // File.toURI ends with a slash when root is an existing directory, so href img/p1.jpg in
        // folder a resolves to a/img/p1.jpg. An absolute href is kept as it is, and a missing href
        // makes new URI throw NullPointerException.
        asset.uri = root.toURI().resolve(new URI(parser.getAttributeValue(null, "href")));
        return asset;
    }
}
