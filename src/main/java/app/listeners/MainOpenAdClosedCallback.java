/*
 * A full-screen callback for Main_open's interstitial. Whether the ad is closed or fails to show,
 * it clears the stored ad and resumes the screen's flow through continueAfterAd.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * When the Main_open fullscreen ad is closed, clears the ad and continues.
 */
public class MainOpenAdClosedCallback extends FullScreenContentCallback {
    /**
     * The load callback that created this object, kept so the activity can be reached through its
     * activity field.
     */
    public final MainOpenAdLoadCallback owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        Main_open mainOpen = this.owner.activity;
        // The ad is cleared before continuing, so a used ad object is never shown a second time.
        mainOpen.interstitialAd = null;
        mainOpen.continueAfterAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Main_open mainOpen = this.owner.activity;
        // The failure path matches the dismissal path, so the flow never stalls on an ad that
        // could not be shown.
        mainOpen.interstitialAd = null;
        mainOpen.continueAfterAd();
    }


    public MainOpenAdClosedCallback(MainOpenAdLoadCallback mainOpenAdLoadCallback) {
        this.owner = mainOpenAdLoadCallback;
    }
}
