/*
 * Load callback for Temp_date_2's interstitial. The loaded ad is stored in the activity's nativeAd
 * field and given a SheetCloseCallback built from this callback.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public class TempDateAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public TempDateAdLoadCallback(Temp_date_2 activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        AdManagerInterstitialAd interstitialAd = ad;
        // Each successful load replaces whatever ad the field held before.
        activity.nativeAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new SheetCloseCallback(this));
    }

    public final Temp_date_2 activity;
}
