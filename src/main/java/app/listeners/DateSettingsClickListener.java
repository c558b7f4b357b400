/*
 * Opens the system date and time settings screen from a dialog button, then closes that dialog;
 * both the activity and the dialog are fixed at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class DateSettingsClickListener implements View.OnClickListener {
    public final Main_open activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // Request code 0 routes the return to the activity's onActivityResult. The dialog is
        // dismissed right after the launch request, not when the settings screen returns.
        activity.startActivityForResult(new Intent("android.settings.DATE_SETTINGS"), 0);
        dialog.dismiss();
    }

    public DateSettingsClickListener(Main_open main_open, Dialog dialog) {
        activity = main_open;
        this.dialog = dialog;
    }
}
