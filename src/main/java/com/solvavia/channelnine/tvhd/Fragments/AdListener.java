/*
 * Receives module callbacks from the apptracker SDK and passes work to the UI thread of the
 * fragment's activity. A cached module posts LeadboltCheckRunnable, which may show the ad, and a
 * closed module posts NoOpRunnable. Load, fail and click callbacks do nothing.
 */
package com.solvavia.channelnine.tvhd.Fragments;

class AdListener implements com.apptracker.android.listener.AppModuleListener {
    final ChannelsFragment fragment;


    AdListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }


    @Override
    public void onModuleClosed(final String impressionId, final boolean isIncentivised) {

        fragment.getActivity().runOnUiThread(new NoOpRunnable(this));
    }


    @Override
    public void onModuleLoaded(final String impressionId) {

    }


    @Override
    public void onModuleFailed(final String impressionId, final String event, final boolean isIncentivised) {

    }

    @Override
    public void onModuleClicked(String impressionId) {

    }


    @Override
    public void onModuleCached(final String impressionId) {

        fragment.getActivity().runOnUiThread(new LeadboltCheckRunnable(this));
    }
}
