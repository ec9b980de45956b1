/*
 * Holds the stream link that Gson reads from a channel link response.
 */
package com.solvavia.channelnine.tvhd.ChannelData;

/** The server's answer for a "channel" channel: its stream link. */
public class ChannelLinkResponse {
    private String link;

    public String getLink() {
        return link;
    }
}
