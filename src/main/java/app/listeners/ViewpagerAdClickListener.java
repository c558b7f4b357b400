/*
 * Click handler for a dialog in Viewpager_Activity: it shows the first interstitial if loaded,
 * otherwise the nativeAd field if set, then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity;

public final class ViewpagerAdClickListener implements View.OnClickListener {
    public final Viewpager_Activity activity;
    public final Dialog dialog;

    public ViewpagerAdClickListener(Viewpager_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Viewpager_Activity activity = this.activity;
        final Dialog dialog = this.dialog;
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        } else {
            // The fallback field nativeAd is typed InterstitialAd and is shown with the activity
            // as its host, without a load check.
            final InterstitialAd fallbackAd = activity.nativeAd;
            if (fallbackAd != null) {
                fallbackAd.show(activity);
            }
        }
        // Dismissal runs after either branch, even when neither ad exists.
        dialog.dismiss();
    }
}
