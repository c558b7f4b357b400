/*
 * Receives the result of an Ad Manager interstitial load for Main_Story_view by storing the loaded
 * ad in the activity's admobInterstitial field and attaching a StoryViewExitCallback to it.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view;

public class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final Main_Story_view activity;

    public InterstitialLoadCallback(Main_Story_view activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd paramObject) {
        Main_Story_view main_Story_view = this.activity;
        main_Story_view.admobInterstitial = paramObject;
        // The callback is given this object, whose public activity field leads back to
        // Main_Story_view.
        main_Story_view.admobInterstitial.setFullScreenContentCallback(new StoryViewExitCallback(this));
    }
}
