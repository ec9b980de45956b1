/*
 * Holds a server answer for an "other" channel: a list of links, each with a display name and an
 * address.
 */
package com.solvavia.channelnine.tvhd.OtherLinkData;

import java.util.List;

/** The server's answer for an "other" channel: named links to pick from. */
public class OtherLinkResponse {
    private List<Link> links;

    public List<Link> getLinks() {
        return links;
    }

    /**
     * One choice for the user: the name shown and the link it opens.
     */
    public static class Link {
        private String name;
        private String link;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }
    }
}
