/*
 * Click handler that tries to open this app's store page through a market details link built from
 * its own package name, then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class RateAppClickListener implements View.OnClickListener {
    public final Main_open activity;
    public final Dialog dialog;

    public RateAppClickListener(Main_open activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Main_open activity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // If no app can handle the market link, startActivity throws; catching it here lets the
        // dialog still be dismissed.
        try {
            String package_name = activity.getPackageName();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
        } catch (Exception e) {
            System.out.println();
        }
        dialog.dismiss();
    }
}
