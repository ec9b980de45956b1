/*
 * Holds the stream link that Gson reads from an individual channel's response.
 */
package com.solvavia.channelnine.tvhd.IndividualLinkData;

/** The server's answer for an "individual" channel: its stream link. */
public class IndividualLinkResponse {
    private String link;

    public String getLink() {
        return link;
    }
}
