package com.solvavia.channelnine.tvhd.MainFootBall;

/** The first StartApp load: a received ad is ignored; a failed load is tried again. */
class StartAppLoadListener implements b.g.a.a.c.b.b_2 {
    final RssFragment fragment;

    StartAppLoadListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(b.g.a.a.c.c_2 ad) {
    }

    @Override
    public void a(b.g.a.a.c.c_2 ad) {
        fragment.loadStartAppAd();
    }
}
