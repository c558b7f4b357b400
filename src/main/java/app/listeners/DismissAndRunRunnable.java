/*
 * Runnable that closes a dialog and then resumes Main_open through continueAfterAd, in that order,
 * so the dialog is gone before the next step runs.
 */
package app.listeners;

import android.app.Dialog;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class DismissAndRunRunnable implements Runnable {
    public final Main_open activity;
    public final Dialog dialog;
    public DismissAndRunRunnable(Main_open activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Main_open activity = this.activity;
        Dialog dialog = this.dialog;
        // If dismiss throws, continueAfterAd is skipped and the exception is only logged.
        try {
            dialog.dismiss();
            // An exception thrown by continueAfterAd is also caught below, so failures never reach
            // the thread running this Runnable.
            activity.continueAfterAd();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
