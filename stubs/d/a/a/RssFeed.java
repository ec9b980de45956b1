// Stand-in for the RSS converter library's feed: its items in document order.
package d.a.a;

import java.util.List;

public class RssFeed {
    private final List<c_2> items;

    public RssFeed(List<c_2> items) {
        this.items = items;
    }

    public List<c_2> getItems() {
        return items;
    }
}
