/*
 * On click, dismisses the dialog in Main_kalangal. It then shows the Facebook interstitial if that
 * is loaded, otherwise the Ad Manager interstitial if one exists, otherwise finishes the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_kalangal;

public final class DialogAdClickListener implements View.OnClickListener {
    public final Main_kalangal activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // When interstitialAd is null, nothing follows the dismissal: no ad and no finish.
        if (activity.interstitialAd != null) {
            if (activity.interstitialAd.isAdLoaded()) {
                activity.interstitialAd.show();
            } else if (activity.admobInterstitial != null) {
                activity.admobInterstitial.show(activity);
            } else {
                activity.finish();
            }
        }
    }

    public DialogAdClickListener(Main_kalangal activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
