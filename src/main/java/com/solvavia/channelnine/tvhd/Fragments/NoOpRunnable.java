/*
 * Posted by AdListener when a module closes; run does nothing.
 */
package com.solvavia.channelnine.tvhd.Fragments;

class NoOpRunnable implements Runnable{
    final AdListener owner;


    NoOpRunnable(AdListener adListener) {

        this.owner = adListener;

    }

    @Override
    public void run() {
        // nothing to do
    }
}
