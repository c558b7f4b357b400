package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_rasipalan;

/**
 * Click handler whose only visible effect is dismissing the dialog it was built with.
 */
public final class RasipalanDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int selectedIndex = Main_rasipalan.DEFAULT_VALUE;
        dialog.dismiss();
    }

    public RasipalanDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
