/*
 * Runnable that, when run, scrolls the palli_lists listView back to position 0, its first item.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.palli_lists;

public final class PalliScrollRunnable implements Runnable {
    public final palli_lists activity;

    public PalliScrollRunnable(palli_lists activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.listView.scrollToPosition(0);
    }
}
