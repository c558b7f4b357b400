/*
 * A click handler that closes the one dialog it was given, so a button inside that dialog can
 * dismiss it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

/**
 * Dismisses the dialog.
 */
public final class DialogDismissClickListener3 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int i = notiview_Activity.defaultValue;
        // Dismissal is the only effect, and the view that was clicked is ignored.
        dialog.dismiss();
    }


    public DialogDismissClickListener3(Dialog dialog) {
        this.dialog = dialog;
    }
}
