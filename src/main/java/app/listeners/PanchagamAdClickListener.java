/*
 * Click handler for a dialog in Main_panchagam: it tries to show an interstitial ad, then
 * dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_panchagam;

public final class PanchagamAdClickListener implements View.OnClickListener {
    public final Main_panchagam activity;
    public final Dialog dialog;

    public PanchagamAdClickListener(Main_panchagam activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Main_panchagam activity = this.activity;
        final Dialog dialog = this.dialog;
        // A loaded interstitial wins. Otherwise exitAd is used when it is non-null. When both
        // are missing, nothing is shown.
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            // The first ad is checked with isAdLoaded. exitAd is shown without such a check and
            // takes the activity as its host.
            activity.interstitialAd.show();
        } else {
            final InterstitialAd fallbackAd = activity.exitAd;
            if (fallbackAd != null) {
                fallbackAd.show(activity);
            }
        }
        // The dialog is dismissed whether or not an ad was shown.
        dialog.dismiss();

    }
}
