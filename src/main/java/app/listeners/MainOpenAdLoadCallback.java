/*
 * A load callback that, on success, stores the interstitial in Main_open.interstitialAd and
 * attaches a MainOpenAdClosedCallback. That callback clears the field again once the ad closes or
 * fails.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Stores the loaded Main_open interstitial and attaches its content callback.
 */
public class MainOpenAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final Main_open activity;

    @Override
    public void onAdLoaded(AdManagerInterstitialAd obj) {
        AdManagerInterstitialAd nativeAd = obj;
        this.activity.interstitialAd = nativeAd;
        // Passing this lets the close callback reach the same activity through its owner field.
        nativeAd.setFullScreenContentCallback(new MainOpenAdClosedCallback(this));
    }


    public MainOpenAdLoadCallback(Main_open mainOpen) {
        this.activity = mainOpen;
    }
}
