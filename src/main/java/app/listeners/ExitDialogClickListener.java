/*
 * Dismisses the dialog and then finishes noti_Fragment, so one click both removes the dialog and
 * leaves that screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Fragment;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final Noti_Fragment activity;
    public final Dialog dialog;

    public ExitDialogClickListener(Noti_Fragment noti_Fragment, Dialog dialog) {
        this.activity = noti_Fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Noti_Fragment noti_Fragment = this.activity;
        Dialog dialog = this.dialog;
        // A null noti_Fragment throws NullPointerException here, before the dialog is dismissed.
        Objects.requireNonNull(noti_Fragment);
        dialog.dismiss();
        noti_Fragment.finish();
    }
}
