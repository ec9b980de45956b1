/*
 * A Retrofit call that fetches an RSS feed from a full URL.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import me.toptas.rssconverter.RssFeed;
import retrofit2.Call;

/** The feed request: the argument is the feed's URL. */
interface RssService {
    Call<RssFeed> getRss(String url);
}
