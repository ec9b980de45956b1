/*
 * Receives the Retrofit result of RssFragment's RSS feed request.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import com.solvavia.channelnine.tvhd.Utility.Constant;

import me.toptas.rssconverter.RssFeed;
import retrofit2.Call;
import retrofit2.Callback;

/** Shows the parsed feed as score cards; a failure only stops the spinner and says so. */
class FeedCallback implements Callback<RssFeed> {
    final RssFragment fragment;

    FeedCallback(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<RssFeed> call, RssFeed feed) {
        // The items are stored on the fragment before showItems runs, so it can read them there.
        fragment.items = feed.getItems();
        fragment.showItems();
        fragment.stopRefreshing();
    }

    @Override
    public void onFailure(Call<RssFeed> call, Throwable t) {
        // On failure the earlier items stay in place; only the spinner stops and a message is
        // shown.
        fragment.stopRefreshing();
        Constant.showMessage(fragment.context, "Could not load the events");
    }
}
