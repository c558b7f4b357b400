/*
 * A click handler that shows one interstitial ad and then closes the dialog. The interstitialAd
 * field wins when it is non-null and reports itself loaded; otherwise admobInterstitial is shown
 * if present.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view_artical;

/**
 * Shows the Facebook interstitial if it is loaded, otherwise the other
 * interstitial if present, then dismisses the dialog.
 */
public final class InterstitialClickListener implements View.OnClickListener {
    public final Main_Story_view_artical activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Main_Story_view_artical mainStoryViewArtical = this.activity;
        Dialog dialog = this.dialog;

        // A null interstitialAd and an unloaded one take the same fallback branch, so show() is
        // called only on a loaded ad.
        if (mainStoryViewArtical.interstitialAd == null || !mainStoryViewArtical.interstitialAd.isAdLoaded()) {
            InterstitialAd adPresenter = mainStoryViewArtical.admobInterstitial;
            // When neither ad is available, nothing is shown and the click only dismisses the
            // dialog.
            if (adPresenter != null) {
                adPresenter.show(mainStoryViewArtical);
            }
        } else {
            mainStoryViewArtical.interstitialAd.show();
        }
        // This runs on every path, whether or not an ad was shown.
        dialog.dismiss();
    }

    public InterstitialClickListener(Main_Story_view_artical mainStoryViewArtical, Dialog dialog) {
        this.activity = mainStoryViewArtical;
        this.dialog = dialog;
    }
}
