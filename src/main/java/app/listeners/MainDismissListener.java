/*
 * Runs when Main_open's dialog closes. Only in dialogFlag mode 1 does it act, either showing the
 * interstitial ad or moving straight on through continueAfterAd.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final Main_open activity;

    public MainDismissListener(Main_open main_open) {
        this.activity = main_open;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Main_open main_open = this.activity;
        // Only dialogFlag 1 does anything. Other modes leave the flow as it is.
        if (main_open.dialogFlag == 1) {
            // A "Noti_add" value of 0 allows the ad. Any other value skips it and continues at
            // once.
            if (Main_open.prefs.getInt(main_open, "Noti_add") == 0) {
                InterstitialAd adPresenter = main_open.interstitialAd;
                // With no ad held, continueAfterAd runs right away, so the flow does not stall
                // waiting for an ad.
                if (adPresenter != null) {
                    adPresenter.show(main_open);
                } else {
                    main_open.continueAfterAd();
                }
            } else {
                main_open.continueAfterAd();
            }
        }
    }
}
