/*
 * A task that dismisses a dialog, posted so it can run later; any exception from the dismissal is
 * printed rather than thrown.
 */
package app.listeners;

import android.app.Dialog;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity1;

/**
 * Dismisses the dialog, printing any failure.
 */
public final class DismissDialogRunnable2 implements Runnable {
    public final Dialog dialog;

    @Override
    public final void run() {
        Dialog dialog = this.dialog;
        int i = ST_Activity1.defaultValue;

        // The try block keeps a failed dismissal, for example after the dialog's window is gone,
        // from crashing the thread that runs this task.
        try {
            dialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    public DismissDialogRunnable2(Dialog dialog) {
        this.dialog = dialog;
    }
}
