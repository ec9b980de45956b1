/*
 * Assigns RssFragment's list, spinner, tile and label fields from the inflated fragment_rss
 * layout, looking each view up by id and checking its type. ButterKnife.bind in onCreateView
 * creates this binding, so every field is filled before onCreateView touches it.
 * findRequiredViewAsType throws, naming the field, when an id is missing or the view has another
 * type, so layout ids and field types must stay in step.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvavia.channelnine.tvhd.R;

public class RssFragment_ViewBinding<T extends RssFragment> implements Unbinder
{
    protected T target;

    public RssFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        // The three day tiles are RelativeLayouts and the two bottom buttons are LinearLayouts,
        // matching the field types declared in RssFragment.
        target.yesterday_rl = Utils.findRequiredViewAsType(source, R.id.yesterday_rl, "field 'yesterday_rl'", RelativeLayout.class);
        target.today_rl = Utils.findRequiredViewAsType(source, R.id.today_rl, "field 'today_rl'", RelativeLayout.class);
        target.tommorow_rl = Utils.findRequiredViewAsType(source, R.id.tommorow_rl, "field 'tommorow_rl'", RelativeLayout.class);
        target.live_score_rl = Utils.findRequiredViewAsType(source, R.id.live_score_rl, "field 'live_score_rl'", LinearLayout.class);
        target.live_tv_rl = Utils.findRequiredViewAsType(source, R.id.live_tv_rl, "field 'live_tv_rl'", LinearLayout.class);

        target.first_tv = Utils.findRequiredViewAsType(source, R.id.first_tv, "field 'first_tv'", TextView.class);
        target.middle_tv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middle_tv'", TextView.class);
        target.last_tv = Utils.findRequiredViewAsType(source, R.id.last_tv, "field 'last_tv'", TextView.class);


    }
}
