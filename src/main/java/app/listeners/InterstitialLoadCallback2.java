/*
 * When an ad manager interstitial finishes loading, stores it on the web view activity and
 * attaches a WebviewCloseCallback, built with this callback, for its full-screen events.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Webview_Activity1;

public class InterstitialLoadCallback2 extends AdManagerInterstitialAdLoadCallback {
    public final Webview_Activity1 activity;

    public InterstitialLoadCallback2(Webview_Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd loadedObject) {
        activity.admobInterstitial = loadedObject;
        // The full-screen callback is set on the stored ad, so it applies whenever the activity
        // later shows it.
        activity.admobInterstitial.setFullScreenContentCallback(new WebviewCloseCallback(this));
    }
}
