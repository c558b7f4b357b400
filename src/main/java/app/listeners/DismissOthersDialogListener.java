/*
 * Click handler that dismisses the dialog given at construction, so each dialog needs its own
 * listener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others;

public final class DismissOthersDialogListener implements View.OnClickListener {
    /**
     * Despite its name, this field holds the dialog to close, not an activity.
     */
    public final Dialog activity;

    public DismissOthersDialogListener(Dialog dialog) {
        this.activity = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity;
        int i = Main_others.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
