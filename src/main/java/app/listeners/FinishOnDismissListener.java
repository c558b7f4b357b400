/*
 * Dismiss listener that finishes the Main_open activity it holds as soon as the dialog it is set
 * on is dismissed, by any means.
 */
package app.listeners;

import android.content.DialogInterface;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final Main_open activity;

    public FinishOnDismissListener(Main_open activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
