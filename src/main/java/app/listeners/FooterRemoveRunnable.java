/*
 * Runs after an OldNotiHandler load finishes. It logs, removes the footer view from the old_noti
 * list and refreshes the adapter so the list redraws without it.
 */
package app.listeners;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.old_noti;

public final class FooterRemoveRunnable implements Runnable {
    public final OldNotiHandler loader;

    public FooterRemoveRunnable(OldNotiHandler loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        OldNotiHandler loader = this.loader;
        Objects.requireNonNull(loader);
        System.out.println("onPostExecute");
        // Any exception from the removal or the refresh is caught and dropped; if removeFooterView
        // throws, notifyDataSetChanged does not run.
        try {
            old_noti activity = loader.activity;
            activity.listView.removeFooterView(activity.footerView);
            loader.activity.adapter.notifyDataSetChanged();
        } catch (Exception unused) {
        }
    }
}
