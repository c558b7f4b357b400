/*
 * Click handler in Main_open that records the rate check as done, in both the "ratecheckval" pref
 * and the activity's rateCheckValue field, then replaces the first dialog with the succ dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class RateCheckClickListener implements View.OnClickListener {
    public RateCheckClickListener(Main_open activity, Dialog dialog, Dialog succ) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.succ = succ;
    }

    @Override
    public final void onClick(View v) {
        Main_open activity = this.activity;
        Dialog dialog = this.dialog;
        Dialog succ = this.succ;
        // The saved value outlives the activity, while the field assignment below affects only the
        // running instance.
        Main_open.prefs.putInt(activity.getApplicationContext(), "ratecheckval", 1);
        activity.rateCheckValue = 1;
        // Dismissing before showing means only the succ dialog remains on screen.
        dialog.dismiss();
        succ.show();
    }

    public final Main_open activity;

    public final Dialog dialog;

    public final Dialog succ;
}
