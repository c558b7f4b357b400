/*
 * Chooses at click time between the two interstitials held by a Main_others activity. It prefers
 * the com.facebook.ads interstitial when isAdLoaded reports true, and otherwise tries the Google
 * Mobile Ads backupAd.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others;

/**
 * Click handler for an ad-offer dialog. A loaded interstitial is shown; otherwise backupAd gets
 * show. The dialog is dismissed on every path.
 */
public final class InterstitialDismissListener implements android.view.View.OnClickListener {

    public final Main_others mainActivity;
    public final Dialog dialog;

    public InterstitialDismissListener(Main_others mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        com.facebook.ads.InterstitialAd ad;
        Main_others mainActivity = this.mainActivity;
        Dialog dialog = this.dialog;

        ad = mainActivity.interstitialAd;
        // A non-null ad that has not finished loading counts as unavailable, so control falls
        // through to backupAd.
        if (ad != null && ad.isAdLoaded()) {
            mainActivity.interstitialAd.show();
        } else {
            InterstitialAd presentablePtr = mainActivity.backupAd;
            // If backupAd is also null, no ad appears.
            if (presentablePtr != null) {
                presentablePtr.show(mainActivity);
            }
        }

        dialog.dismiss();
    }
}
