/*
 * Handles a Facebook Audience Network interstitial over Main_Story_view. Load and display events
 * print log lines, and click and impression events do nothing. Dismissal resets the
 * category_others_global preference to 0 and finishes the screen.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view;

public class StoryAdListener2 implements InterstitialAdListener {
    public final Main_Story_view activity;

    public StoryAdListener2(Main_Story_view activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("ad show position : Ad loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Main_Story_view activity = this.activity;
        // putInt2 commits synchronously, so the reset is stored before finish() is called.
        activity.prefs.putInt2(activity, "category_others_global", 0);
        this.activity.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        System.out.println("ad show position : displayed");
    }

    /**
     * An error does not finish the screen. It builds a fresh request and passes it to
     * AdManagerInterstitialAd.load with an InterstitialLoadCallback for this activity.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        Main_Story_view activity = this.activity;
        Objects.requireNonNull(activity);
        // A new builder is made for each error, so each retry sends a request with default
        // settings.
        AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();
        AdManagerInterstitialAd.load(activity, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT", adRequestBuilder.build(), new InterstitialLoadCallback(activity));
    }
}
