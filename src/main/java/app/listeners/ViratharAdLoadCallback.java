package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_viratha;

/**
 * Stores the loaded Main_viratha interstitial and attaches its content callback.
 */
public class ViratharAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final Main_viratha activity;

    /**
     * Stored in adHolder. VirathaAdClosedCallback later clears it and decides where to go.
     */
    @Override
    public void onAdLoaded(AdManagerInterstitialAd obj) {
        AdManagerInterstitialAd nativeAd = obj;
        this.activity.adHolder = nativeAd;
        nativeAd.setFullScreenContentCallback(new VirathaAdClosedCallback(this));
    }


    public ViratharAdLoadCallback(Main_viratha mainVirath) {
        this.activity = mainVirath;
    }
}
