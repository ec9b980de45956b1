/*
 * Plain holder that Gson fills from the server's channel list; its type decides which link request
 * ChannelsFragment sends.
 */
package com.solvavia.channelnine.tvhd.ChannelData;

/** A channel in a category's list; type is "channel", "individual" or "other". */
public class Channel {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
