/*
 * A task that first finishes every activity in the Main_open task's affinity and then dismisses
 * the given dialog, printing rather than throwing any dismissal failure.
 */
package app.listeners;

import android.app.Dialog;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Finishes all activities of the task and dismisses the dialog.
 */
public final class FinishAffinityRunnable implements Runnable {
    public final Main_open activity;
    public final Dialog dialog;

    @Override
    public final void run() {
        Main_open activity2 = activity;
        Dialog dialog = this.dialog;
        // finishAffinity runs first, so the activities close even if the dismissal that follows
        // throws.
        activity2.finishAffinity();
        try {
            dialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public FinishAffinityRunnable(Main_open activity2, Dialog dialog) {
        this.activity = activity2;
        this.dialog = dialog;
    }
}
