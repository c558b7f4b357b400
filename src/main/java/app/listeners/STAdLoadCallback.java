/*
 * Stores a loaded Ad Manager interstitial on ST_Activity as rewardedAd and attaches a
 * SettingsAdCloseCallback built from this holder. That callback can reach the activity through the
 * public activity field.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public class STAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final ST_Activity activity;

    public STAdLoadCallback(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
        activity.rewardedAd.setFullScreenContentCallback(new SettingsAdCloseCallback(this));
    }
}
