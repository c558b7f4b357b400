package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_kalangal;

public final class DialogAdClickListener implements View.OnClickListener {
    public final Main_kalangal activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Main_kalangal activity2 = this.activity;
        Dialog dialog2 = this.dialog;
        dialog2.dismiss();
        if (activity2.interstitialAd != null) {
            if (activity2.interstitialAd.isAdLoaded()) {
                activity2.interstitialAd.show();
            } else if (activity2.admobInterstitial != null) {
                activity2.admobInterstitial.show(activity2);
            } else {
                activity2.finish();
            }
        }
    }

    public DialogAdClickListener(Main_kalangal activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }
}
