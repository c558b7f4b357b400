/*
 * Click handler for a Temp_month_1 dialog. It shows the activity's com.facebook.ads interstitial
 * when isAdLoaded is true, otherwise its Google Mobile Ads fallbackAd when one exists, and closes
 * the dialog in all cases.
 */
package app.listeners;

import android.app.Dialog;

import com.facebook.ads.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public final class TempMonthAdDismissListener implements android.view.View.OnClickListener {

    public final Temp_month_1 activity;
    public final Dialog dialog;

    public TempMonthAdDismissListener(Temp_month_1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        Temp_month_1 activity = this.activity;
        Dialog dialog = this.dialog;

        InterstitialAd interstitialAd = activity.interstitialAd;
        // An interstitial that is present but not yet loaded falls through to fallbackAd rather
        // than waiting.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        } else {
            com.google.android.gms.ads.interstitial.InterstitialAd fallbackAd = activity.fallbackAd;
            if (fallbackAd != null) {
                fallbackAd.show(activity);
            }
        }

        dialog.dismiss();
    }
}
