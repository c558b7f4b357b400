/*
 * Receives a loaded Ad Manager interstitial for Main_Baby_Names, stores it on the activity and
 * attaches a BabyNamesAdCallback, so that closing the ad drives the activity's exit.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Baby_Names;

public class BabyNamesAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final Main_Baby_Names activity;

    public BabyNamesAdLoadCallback(Main_Baby_Names activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd rewardedAd) {
        this.activity.rewardedAd = rewardedAd;
        // Attached after the field is set; BabyNamesAdCallback later clears this same field.
        this.activity.rewardedAd.setFullScreenContentCallback(new BabyNamesAdCallback(this));
    }
}
