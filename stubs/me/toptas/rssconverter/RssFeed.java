// Stand-in for the RSS converter library's feed: its items in document order.
package me.toptas.rssconverter;

import java.util.List;

public class RssFeed {
    private final List<RssItem> items;

    public RssFeed(List<RssItem> items) {
        this.items = items;
    }

    public List<RssItem> getItems() {
        return items;
    }
}
