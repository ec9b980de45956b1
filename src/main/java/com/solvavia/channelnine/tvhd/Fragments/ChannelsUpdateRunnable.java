/*
 * Shows a loaded channel list: run closes the progress dialog, wraps the given list in a new
 * ChannelAdapter with the channel_item row layout and sets it on the fragment's list view,
 * replacing any earlier adapter. It touches views, so it must run on the UI thread.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import com.solvavia.channelnine.tvhd.Adapters.ChannelAdapter;
import com.solvavia.channelnine.tvhd.R;

import java.util.List;

class ChannelsUpdateRunnable implements Runnable {
    final ChannelsFragment fragment;
    final List channels;


    ChannelsUpdateRunnable(ChannelsFragment fragment, List channels) {

        this.fragment = fragment;
        this.channels = channels;

    }

    @Override
    public void run() {

        fragment.progressDialog.dismiss();
        fragment.channelAdapter = new ChannelAdapter(fragment.context, R.layout.channel_item, channels);

        fragment.channelList.setAdapter(fragment.channelAdapter);
        fragment.channelAdapter.notifyDataSetChanged();


    }


}
