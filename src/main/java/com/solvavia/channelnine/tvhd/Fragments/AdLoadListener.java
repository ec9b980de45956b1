package com.solvavia.channelnine.tvhd.Fragments;

/**
 * When an ad finishes loading, it is shown at once. The other callback is ignored.
 */
class AdLoadListener implements b.g.a.a.c.b.b_2 {
    final ChannelsFragment fragment;


    AdLoadListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void b(b.g.a.a.c.c_2 ad) {

        fragment.showLoadedAd();
    }

    @Override
    public void a(b.g.a.a.c.c_2 ad) {

    }


}
