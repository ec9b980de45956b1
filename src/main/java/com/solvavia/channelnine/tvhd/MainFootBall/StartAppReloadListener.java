package com.solvavia.channelnine.tvhd.MainFootBall;

/** The reloaded StartApp ad is shown as soon as it arrives; a failure is ignored. */
class StartAppReloadListener implements b.g.a.a.c.b.b_2 {
    final RssFragment fragment;

    StartAppReloadListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(b.g.a.a.c.c_2 ad) {
        b.g.a.a.c.i.b(fragment.c());
    }

    @Override
    public void a(b.g.a.a.c.c_2 ad) {
    }
}
