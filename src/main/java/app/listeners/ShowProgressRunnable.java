/*
 * Shows a fixed toast on the Main_open screen reached through the LoadTask that created this
 * runnable.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class ShowProgressRunnable implements Runnable {
    public final Main_open.LoadTask host;

    public ShowProgressRunnable(Main_open.LoadTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The toast uses host.mainOpen as its context, so that screen must still be available when
        // this runs.
        AppUtils.showToast(host.mainOpen, "\u0cae\u0ca4\u0ccd\u0ca4\u0cc6 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cc1...");
    }
}
