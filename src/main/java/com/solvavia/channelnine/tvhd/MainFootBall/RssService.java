package com.solvavia.channelnine.tvhd.MainFootBall;

/** The feed request: the argument is the feed's URL. */
interface RssService {
    g.Call<d.a.a.RssFeed> a(String url);
}
