/*
 * Click handler for a dialog button in palli_lists that shows one interstitial and then closes the
 * dialog. It uses the activity's interstitialAd when that ad reports loaded, and otherwise falls
 * back to backupAd, which PalliAdLoadCallback fills.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.palli_lists;

public final class AdDialogClickListener implements View.OnClickListener {
    public AdDialogClickListener(palli_lists activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        palli_lists activity = this.activity;
        Dialog dialog = this.dialog;
        // If neither ad is ready, nothing is shown, but the dialog is still dismissed below.
        if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded()) {
            if (activity.backupAd != null) {
                activity.backupAd.show(activity);
            }
        } else {
            activity.interstitialAd.show();
        }
        dialog.dismiss();
    }

    public final Dialog dialog;
    public final palli_lists activity;
}
