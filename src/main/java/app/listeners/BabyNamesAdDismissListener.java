/*
 * Click handler for an ad-offer dialog in Main_Baby_Names. It reads the activity's two ad fields
 * at click time, shows the first usable ad and then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Baby_Names;

/**
 * Loaded interstitial first; rewardedAd gets show only when none is loaded. The dialog is dismissed
 * on every path.
 */
public final class BabyNamesAdDismissListener implements android.view.View.OnClickListener {

    public final Main_Baby_Names activity;
    public final Dialog dialog;

    public BabyNamesAdDismissListener(Main_Baby_Names activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        com.facebook.ads.InterstitialAd interstitialAd;
        InterstitialAd rewardedAd;

        Main_Baby_Names activity = this.activity;
        Dialog dialog = this.dialog;

        // Both ad fields are read from the activity on every click, so ads loaded after this
        // listener was built are still seen.
        interstitialAd = activity.interstitialAd;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        } else {
            rewardedAd = activity.rewardedAd;
            // If this ad is also null, no ad is shown at all.
            if (rewardedAd != null) {
                rewardedAd.show(activity);
            }
        }

        dialog.dismiss();
    }
}
