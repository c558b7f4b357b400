/*
 * A load callback that, on success, stores the interstitial in Viewpager_Activity_Vasthu.nativeAd
 * and attaches a VasthuAdCloseCallback built from this callback, so the close handler can reach
 * the same activity.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

/**
 * Stores the loaded Vasthu interstitial and attaches its content callback.
 */
public class VasthuAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final Viewpager_Activity_Vasthu activity;

    @Override
    public void onAdLoaded(AdManagerInterstitialAd obj) {
        AdManagerInterstitialAd nativeAd = obj;
        // The field is assigned before the content callback is attached, so the activity holds the
        // ad even if attaching the callback throws.
        this.activity.nativeAd = nativeAd;
        nativeAd.setFullScreenContentCallback(new VasthuAdCloseCallback(this));
    }


    public VasthuAdLoadCallback(Viewpager_Activity_Vasthu activity2) {
        this.activity = activity2;
    }
}
