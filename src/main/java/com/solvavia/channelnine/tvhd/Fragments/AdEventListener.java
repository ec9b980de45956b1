package com.solvavia.channelnine.tvhd.Fragments;

/**
 * Every ad event is accepted and ignored.
 */
class AdEventListener implements b.g.a.a.c.b.a_2 {
    final ChannelsFragment fragment;

    AdEventListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void a(b.g.a.a.c.c_2 ad) {

    }

    @Override
    public void b(b.g.a.a.c.c_2 ad) {

    }

    @Override
    public void c(b.g.a.a.c.c_2 ad) {

    }

    @Override
    public void d(b.g.a.a.c.c_2 ad) {

    }


}
