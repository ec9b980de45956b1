package com.solvavia.channelnine.tvhd.MainFootBall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills RssFragment's view fields from the inflated layout. Those fields are package-private, so
 * this class can assign them only while it stays in the same package.
 */
public class RssFragment_ViewBinding<T extends RssFragment> implements Unbinder
{
    protected T target;

    public RssFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each id must exist in the layout passed as source, with the view type named here; the
        // quoted text names the field being filled.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296486, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, 2131296539, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        target.yesterday_rl = Utils.findRequiredViewAsType(source, 2131296594, "field 'yesterday_rl'", RelativeLayout.class);
        target.today_rl = Utils.findRequiredViewAsType(source, 2131296559, "field 'today_rl'", RelativeLayout.class);
        target.tommorow_rl = Utils.findRequiredViewAsType(source, 2131296560, "field 'tommorow_rl'", RelativeLayout.class);
        target.live_score_rl = Utils.findRequiredViewAsType(source, 2131296436, "field 'live_score_rl'", LinearLayout.class);
        target.live_tv_rl = Utils.findRequiredViewAsType(source, 2131296437, "field 'live_tv_rl'", LinearLayout.class);

        target.first_tv = Utils.findRequiredViewAsType(source, 2131296401, "field 'first_tv'", TextView.class);
        target.middle_tv = Utils.findRequiredViewAsType(source, 2131296447, "field 'middle_tv'", TextView.class);
        target.last_tv = Utils.findRequiredViewAsType(source, 2131296429, "field 'last_tv'", TextView.class);


    }
}
