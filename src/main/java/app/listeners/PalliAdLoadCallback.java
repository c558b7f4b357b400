/*
 * Load callback for the backup interstitial of palli_lists. The loaded ad goes into backupAd,
 * which AdDialogClickListener shows when the primary ad is not loaded, and it gets a
 * PalliAdCallback that clears the field after the ad closes.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.palli_lists;

public class PalliAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public PalliAdLoadCallback(palli_lists palliListsActivity) {
        super();
        this.activity = palliListsActivity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {

        AdManagerInterstitialAd interstitialAd = ad;
        this.activity.backupAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new PalliAdCallback(this));

    }

    public final palli_lists activity;
}
