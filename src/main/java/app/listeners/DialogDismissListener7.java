/*
 * Closes the dialog it was built with when its view is clicked, so each dialog needs its own
 * instance.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

public final class DialogDismissListener7 implements View.OnClickListener {
    private final Dialog dialog;
    public DialogDismissListener7(Dialog dialog) { this.dialog = dialog; }
    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
