// Stand-in for the RSS converter library's item: c() title, b() link, a() pubDate (null if absent).
package d.a.a;

public class c_2 {
    private final String title;
    private final String link;
    private final String pubDate;

    public c_2(String title, String link, String pubDate) {
        this.title = title;
        this.link = link;
        this.pubDate = pubDate;
    }

    public String c() {
        return title;
    }

    public String b() {
        return link;
    }

    public String a() {
        return pubDate;
    }
}
