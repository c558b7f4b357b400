package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Tells the user that the link could not be opened.
 */
public final class LinkErrorTask implements Runnable {
    public final Main_open.LinkHandler holder;

    public LinkErrorTask(Main_open.LinkHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        AppUtils.showToast(holder.activity, "\u0cae\u0ca4\u0ccd\u0ca4\u0cc6 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cc1...");
    }
}
