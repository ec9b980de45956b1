/*
 * Posted to the UI thread by AdListener after a module is cached; it shows the Leadbolt ad only
 * when the configured ad network equals leadbolt, case-sensitive.
 */
package com.solvavia.channelnine.tvhd.Fragments;

class LeadboltCheckRunnable implements Runnable{
    final AdListener owner;


    LeadboltCheckRunnable(AdListener adListener) {

        this.owner = adListener;

    }

    @Override
    public void run() {
        if (owner.fragment.adSettings.getAdNetwork().equals("leadbolt")) {
            owner.fragment.showLeadboltAd();
        }
    }
}
