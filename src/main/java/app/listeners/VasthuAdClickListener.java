/*
 * On click, shows the Facebook interstitial if it has loaded, otherwise shows the activity's
 * nativeAd if there is one. The dialog is dismissed in every case.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.facebook.ads.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

public final class VasthuAdClickListener implements View.OnClickListener {
    public final Viewpager_Activity_Vasthu activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The null check comes first, so isAdLoaded is never called on a missing ad. With neither
        // ad available, only the dismissal happens.
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        } else if (activity.nativeAd != null) {
            activity.nativeAd.show(activity);
        }
        dialog.dismiss();
    }

    public VasthuAdClickListener(Viewpager_Activity_Vasthu viewpager_Activity_Vasthu, Dialog dialog) {
        activity = viewpager_Activity_Vasthu;
        this.dialog = dialog;
    }
}
