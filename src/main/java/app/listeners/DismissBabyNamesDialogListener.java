/*
 * Click handler that dismisses the dialog passed to its constructor, so each dialog needs its own
 * instance.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Baby_Names;

public final class DismissBabyNamesDialogListener implements View.OnClickListener {
    /**
     * Despite its name, this field holds the dialog to close, not an activity.
     */
    public final Dialog activity;

    public DismissBabyNamesDialogListener(Dialog dialog) {
        this.activity = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity;
        int i = Main_Baby_Names.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
