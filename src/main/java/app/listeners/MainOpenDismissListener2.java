package app.listeners;

import android.content.DialogInterface;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * When the dialog is dismissed and the dialog flag is 0: shows the interstitial
 * if ads are enabled and one is loaded, otherwise continues directly.
 */
public final class MainOpenDismissListener2 implements DialogInterface.OnDismissListener {
    public final Main_open activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Main_open mainOpen = this.activity;
        // A nonzero dialogFlag makes this dismiss do nothing, and no continuation happens here.
        if (mainOpen.dialogFlag == 0) {
            if (Main_open.prefs.getInt(mainOpen, "Noti_add") == 0) {
                InterstitialAd adPresenter = mainOpen.interstitialAd;
                if (adPresenter != null) {
                    // continueAfterAd is not called here. MainOpenAdClosedCallback calls it once
                    // the ad closes.
                    adPresenter.show(mainOpen);
                } else {
                    mainOpen.continueAfterAd();
                }
            } else {
                mainOpen.continueAfterAd();
            }
        }
    }


    public MainOpenDismissListener2(Main_open activity) {
        this.activity = activity;
    }
}
