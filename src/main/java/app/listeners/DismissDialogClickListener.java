/*
 * Click handler that only dismisses the dialog passed to its constructor; it changes no saved
 * values and starts nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.palli_lists;

public final class DismissDialogClickListener implements View.OnClickListener {
    public DismissDialogClickListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        int zero = palli_lists.zero;
        dialog.dismiss();
    }

    public final Dialog dialog;
}
