package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_rasipalan;

public class RasipalanAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public RasipalanAdLoadCallback(Main_rasipalan activity) {
        super();
        this.activity = activity;
    }


    /**
     * Stores the loaded ad in bannerAd and attaches RasipalanAdCallback, whose
     * onAdDismissedFullScreenContent() sets that field back to null.
     */
    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        AdManagerInterstitialAd interstitialAd = ad;
        this.activity.bannerAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new RasipalanAdCallback(this));

    }

    public final Main_rasipalan activity;
}
