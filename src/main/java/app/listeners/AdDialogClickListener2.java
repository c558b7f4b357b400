/*
 * Click handler for a dialog on Temp_date_2 that shows whichever of the activity's two
 * interstitial ads is available and then closes the dialog. It reads the ad fields from the
 * activity at click time, not at construction, so ads loaded after the listener was created are
 * still used.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.facebook.ads.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public final class AdDialogClickListener2 implements View.OnClickListener {
    public final Temp_date_2 activity;
    public final Dialog dialog;

    public AdDialogClickListener2(Temp_date_2 temp_date_2, Dialog dialog) {
        this.activity = temp_date_2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Temp_date_2 activity = this.activity;
        Dialog dialog = this.dialog;
        InterstitialAd interstitialAd = activity.interstitialAd;
        // The interstitial is shown only when it exists and has loaded. Otherwise nativeAd gets
        // show(activity), if it is non-null.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            com.google.android.gms.ads.interstitial.InterstitialAd adPresenter = activity.nativeAd;
            if (adPresenter != null) {
                adPresenter.show(activity);
            }
        } else {
            activity.interstitialAd.show();
        }
        // Runs on every path, so the dialog closes even when neither ad is shown.
        dialog.dismiss();
    }
}
