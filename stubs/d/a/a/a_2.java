// Stand-in for the RSS converter factory of a Retrofit RSS converter library: parses an RSS
// document's <item>s (title, link, pubDate) with the JDK's DOM parser.
package d.a.a;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class a_2 implements g.Converter<RssFeed> {
    public static a_2 a() {
        return new a_2();
    }

    @Override
    public RssFeed convert(InputStream body) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder().parse(body)
                .getElementsByTagName("item");
        List<c_2> items = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element item = (Element) nodes.item(i);
            items.add(new c_2(text(item, "title"), text(item, "link"), text(item, "pubDate")));
        }
        return new RssFeed(items);
    }

    // Trimmed text of the first such child, or null when the item has none.
    private static String text(Element item, String tag) {
        NodeList l = item.getElementsByTagName(tag);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }
}
