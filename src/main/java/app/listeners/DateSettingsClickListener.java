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
        Main_open this$0 = activity;
        Dialog val$dialog = dialog;
        Objects.requireNonNull(this$0);
        // Opens the system date settings screen. Request code 0 is what comes back to
        // onActivityResult.
        this$0.startActivityForResult(new Intent("android.settings.DATE_SETTINGS"), 0);
        // The dialog closes right after launching, not when the user returns.
        val$dialog.dismiss();
    }

    public DateSettingsClickListener(Main_open main_open, Dialog dialog2) {
        activity = main_open;
        dialog = dialog2;
    }
}
