/*
 * A click handler that closes the single dialog it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Mark;

/**
 * Dismisses the dialog.
 */
public final class NotiMarkDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int i = Noti_Mark.DEFAULT_VALUE;
        // Dismissal is its only effect, whatever view was clicked.
        dialog.dismiss();
    }


    public NotiMarkDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
