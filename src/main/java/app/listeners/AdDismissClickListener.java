/*
 * Button handler that shows the activity's interstitial when it is loaded and then dismisses the
 * dialog; there is no fallback ad here.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class AdDismissClickListener implements View.OnClickListener {
    public final Dialog d1;
    public final ST_Activity activity;

    public AdDismissClickListener(ST_Activity activity, Dialog d1) {
        this.activity = activity;
        this.d1 = d1;
    }

    @Override
    public final void onClick(View v) {
        ST_Activity activity = this.activity;
        Dialog d1 = this.d1;
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        }
        // Dismiss runs even when no ad is shown, so the dialog always closes on click.
        d1.dismiss();
    }
}
