/*
 * Load callback for Main_others' Ad Manager interstitial. The loaded ad is saved as backupAd and
 * given an OthersAdCloseCallback that reaches the activity through this loader.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others;

public class OthersAdLoader extends AdManagerInterstitialAdLoadCallback {
    public final Main_others activity;

    public OthersAdLoader(Main_others activity2){
        this.activity = activity2;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd obj) {
        AdManagerInterstitialAd interstitial = obj;
        // Only a successful load changes backupAd.
        this.activity.backupAd = interstitial;
        interstitial.setFullScreenContentCallback(new OthersAdCloseCallback(this));
    }
}
