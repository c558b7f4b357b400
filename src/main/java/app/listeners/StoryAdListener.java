/*
 * Listener for a Facebook Audience Network interstitial shown from Main_Story_view_artical. Load
 * and display are only logged, and an error loads a Google Ad Manager interstitial through
 * StoryAdLoadCallback instead. Dismissal sets category_others_global to 0 and finishes the
 * activity.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view_artical;

public class StoryAdListener implements InterstitialAdListener {
    public final Main_Story_view_artical activity;

    public StoryAdListener(Main_Story_view_artical activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("ad show position : " + "Ad loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // fall back to the other ad network when this interstitial fails
        Main_Story_view_artical activity = this.activity;
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdManagerInterstitialAd.load(activity, "/0000000000/AD_UNIT_ID", builder.build(), new StoryAdLoadCallback(activity));
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        System.out.println("ad show position : " + "displayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Unlike the palli and rasipalan listeners, there is no preference check and no route to
        // Main_open here; closing the ad always ends this article screen.
        this.activity.prefs.putInt2(this.activity, "category_others_global", 0);
        this.activity.finish();
    }
}
