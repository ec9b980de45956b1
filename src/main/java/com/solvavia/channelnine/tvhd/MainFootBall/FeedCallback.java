package com.solvavia.channelnine.tvhd.MainFootBall;

import com.solvavia.channelnine.tvhd.Utility.Constant;

/** Shows the parsed feed as score cards; a failure only stops the spinner and says so. */
class FeedCallback implements g.Callback<d.a.a.RssFeed> {
    final RssFragment fragment;

    FeedCallback(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(g.Call<d.a.a.RssFeed> call, d.a.a.RssFeed feed) {
        fragment.items = feed.getItems();
        fragment.showItems();
        fragment.stopRefreshing();
    }

    @Override
    public void onFailure(g.Call<d.a.a.RssFeed> call, Throwable t) {
        fragment.stopRefreshing();
        Constant.showMessage(fragment.context, "Could not load the events");
    }
}
