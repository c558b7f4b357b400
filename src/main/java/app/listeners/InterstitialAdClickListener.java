package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.facebook.ads.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_viratha;

public final class InterstitialAdClickListener implements View.OnClickListener {
    public final Main_viratha activity;
    public final Dialog dialog;

    public InterstitialAdClickListener(Main_viratha main_viratha, Dialog dialog) {
        this.activity = main_viratha;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Main_viratha main_viratha = this.activity;
        Dialog dialog = this.dialog;
        InterstitialAd interstitialAd = main_viratha.interstitialAd;
        // The interstitialAd is used only once it has finished loading. Otherwise adHolder
        // is tried, and if that is null too, no ad is shown.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            com.google.android.gms.ads.interstitial.InterstitialAd adPresenter2 = main_viratha.adHolder;
            if (adPresenter2 != null) {
                adPresenter2.show(main_viratha);
            }
        } else {
            main_viratha.interstitialAd.show();
        }
        // The dialog closes in every branch, after the ad call.
        dialog.dismiss();
    }
}
