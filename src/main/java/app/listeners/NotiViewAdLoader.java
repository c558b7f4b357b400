/*
 * Ad Manager interstitial load callback for notiview_Activity. A loaded ad is stored in
 * activity.admobInterstitial and given a NotiViewAdCloseCallback, which reaches the activity
 * through this loader's activity field.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public class NotiViewAdLoader extends AdManagerInterstitialAdLoadCallback {
    public final notiview_Activity activity;

    public NotiViewAdLoader(notiview_Activity activity2){
        this.activity = activity2;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd obj) {
        AdManagerInterstitialAd interstitial = obj;
        this.activity.admobInterstitial = interstitial;
        interstitial.setFullScreenContentCallback(new NotiViewAdCloseCallback(this));
    }
}
