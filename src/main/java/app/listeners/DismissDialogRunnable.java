package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class DismissDialogRunnable implements Runnable {
    public final Main_open activity;
    public final Dialog dialog;

    public DismissDialogRunnable(Main_open main_open, Dialog dialog2) {
        this.activity = main_open;
        this.dialog = dialog2;
    }

    @Override
    public final void run() {
        Activity activity2 = this.activity;
        Dialog dialog2 = this.dialog;
        Objects.requireNonNull(activity2);
        try {
            // Dismisses only while the activity is not finishing and the dialog is non-null and
            // showing. Any exception is printed and ignored.
            if (!activity2.isFinishing() && dialog2 != null && dialog2.isShowing()) {
                dialog2.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
