/*
 * Click handler in Main_open that sets rateCheckValue to 1 in memory only, unlike
 * RateCheckClickListener, which also saves it. It then shows dialog and dismisses dialog2.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class ShowDialogClickListener implements View.OnClickListener {
    public ShowDialogClickListener(Main_open activity, Dialog dialog, Dialog dialog2) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.dialog2 = dialog2;
    }

    @Override
    public final void onClick(View v) {
        Main_open activity = this.activity;
        Dialog dialog = this.dialog;
        Dialog dialog2 = this.dialog2;
        activity.rateCheckValue = 1;
        // The constructor's second dialog is shown and its third is dismissed, so the argument
        // order chosen by callers decides which dialog stays.
        dialog.show();
        dialog2.dismiss();
    }

    public final Main_open activity;

    public final Dialog dialog;

    public final Dialog dialog2;
}
