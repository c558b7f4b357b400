/*
 * Handles a dialog button click in notiview_Activity: shows the activity's Facebook interstitial
 * only when it has finished loading, then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public final class AdDialogClickListener5 implements View.OnClickListener {
    public final notiview_Activity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        }
        // Runs whether or not an ad was shown, so the click always closes the dialog.
        dialog.dismiss();
    }

    public AdDialogClickListener5(notiview_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
