/*
 * Load callback for an ad manager interstitial on the view pager screen: the loaded ad is stored
 * on the activity and given a full-screen content callback.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity;

public class ViewpagerAdLoadCallback extends AdManagerInterstitialAdLoadCallback{
    public final Viewpager_Activity activity;

    public ViewpagerAdLoadCallback(Viewpager_Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the loaded ad as nativeAd and attaches ViewpagerAdClosedCallback.
     */
    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad1) {
        AdManagerInterstitialAd adInterstitial = ad1;
        // The field is named nativeAd but holds this interstitial, so code reading it gets an
        // AdManagerInterstitialAd.
        activity.nativeAd = adInterstitial;
        // The full-screen callback is built with this load callback, which gives it access to the
        // activity field.
        adInterstitial.setFullScreenContentCallback(new ViewpagerAdClosedCallback(this));
    }
}
