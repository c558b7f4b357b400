/*
 * Deferred task that closes a dialog shown over Main_open only if the activity is not finishing
 * and the dialog exists and is showing, so a late post after the screen closes does nothing.
 */
package app.listeners;

import android.app.Dialog;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class DismissDialogRunnable implements Runnable {
    public final Main_open activity;
    public final Dialog dialog;

    public DismissDialogRunnable(Main_open main_open, Dialog dialog) {
        this.activity = main_open;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        try {
            if (!activity.isFinishing() && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
