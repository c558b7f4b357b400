/*
 * On click, marks rating as handled, both in the activity field and in the "ratecheckval"
 * preference. It then swaps one dialog for the other.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

// Rate us
public final class RateClickListener implements View.OnClickListener {
    public final Main_open activity;
    public final Dialog dismissDialog;
    public final Dialog showDialog;

    public RateClickListener(Main_open activity, Dialog dismissDialog, Dialog showDialog) {
        this.activity = activity;
        this.dismissDialog = dismissDialog;
        this.showDialog = showDialog;
    }

    @Override
    public final void onClick(View v) {
        // The field covers the running activity, and the preference keeps the value across
        // launches.
        activity.rateCheckValue = 1;
        Main_open.prefs.putInt2(activity.getApplicationContext(), "ratecheckval", 1);
        // Dismissed before the other dialog is shown, so only one is on screen.
        dismissDialog.dismiss();
        showDialog.show();
    }
}
