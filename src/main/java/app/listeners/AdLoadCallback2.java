/*
 * Receives a loaded Ad Manager interstitial for Main_others_1 and stores it in the activity's
 * backupAd field. It also attaches an OthersAdCloseCallback2 that holds this callback, so the
 * full-screen events reach the same activity.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others_1;

/**
 * Keeps the ad passed to onAdLoaded on the activity.
 */
public class AdLoadCallback2 extends AdManagerInterstitialAdLoadCallback {
    public final Main_others_1 activity;

    public AdLoadCallback2(Main_others_1 main_others_1) {
        this.activity = main_others_1;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd obj) {
        AdManagerInterstitialAd adInterstitial = obj;
        this.activity.backupAd = adInterstitial;
        // The callback is set here, before any show call, so full-screen events from backupAd go
        // to OthersAdCloseCallback2.
        adInterstitial.setFullScreenContentCallback(new OthersAdCloseCallback2(this));
    }
}
