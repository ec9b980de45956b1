// Stand-in for the RSS converter factory of a Retrofit RSS converter library: parses an RSS
// document's <item>s (title, link, pubDate) with the JDK's DOM parser.
package me.toptas.rssconverter;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class RssConverterFactory implements retrofit2.Converter<RssFeed> {
    public static RssConverterFactory create() {
        return new RssConverterFactory();
    }

    @Override
    public RssFeed convert(InputStream body) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder().parse(body)
                .getElementsByTagName("item");
        List<RssItem> items = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element item = (Element) nodes.item(i);
            // Only these three fields are read; the library's items also carry a description and
            // an image.
            items.add(new RssItem(text(item, "title"), text(item, "link"), text(item, "pubDate")));
        }
        return new RssFeed(items);
    }

    // Trimmed text of the first such child, or null when the item has none.
    private static String text(Element item, String tag) {
        NodeList l = item.getElementsByTagName(tag);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }
}
