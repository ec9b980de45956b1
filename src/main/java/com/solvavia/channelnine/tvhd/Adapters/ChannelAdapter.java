/*
 * Binds a list of Channel objects to list rows by inflating the given row layout and filling its
 * name text.
 */
package com.solvavia.channelnine.tvhd.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavia.channelnine.tvhd.ChannelData.Channel;
import com.solvavia.channelnine.tvhd.R;

import java.util.List;

/** List rows of a category: each shows the channel's name. */
public class ChannelAdapter extends ArrayAdapter<Channel> {
    private final int resource;

    public ChannelAdapter(Context context, int resource, List<Channel> channels) {
        super(context, resource, channels);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // Rows that the list hands back are reused; only a new row is inflated, and it is not
        // attached to the parent because the list adds it itself.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ((TextView) row.findViewById(R.id.channel_name)).setText(getItem(position).getName());
        return row;
    }
}
