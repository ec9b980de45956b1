// Stand-in for the RSS converter library's item: title, link and pubDate (null if absent).
package me.toptas.rssconverter;

public class RssItem {
    private final String title;
    private final String link;
    private final String pubDate;

    public RssItem(String title, String link, String pubDate) {
        this.title = title;
        this.link = link;
        this.pubDate = pubDate;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getPublishDate() {
        return pubDate;
    }
}
