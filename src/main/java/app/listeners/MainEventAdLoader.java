/*
 * Ad Manager interstitial load callback for MainEvent. On success it stores the ad in
 * event.publisherAd and attaches a MainEventCloseCallback built from this loader.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.MainEvent;

public class MainEventAdLoader extends AdManagerInterstitialAdLoadCallback {
    public final MainEvent event;

    public MainEventAdLoader(MainEvent event) {
        this.event = event;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd obj) {
        AdManagerInterstitialAd interstitial = obj;
        // Only onAdLoaded is overridden, so a failed load leaves publisherAd untouched.
        this.event.publisherAd = interstitial;
        interstitial.setFullScreenContentCallback(new MainEventCloseCallback(this));
    }
}
