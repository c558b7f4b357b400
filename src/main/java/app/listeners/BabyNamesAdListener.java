/*
 * Reacts to a Facebook Audience Network interstitial shown from Main_Baby_Names. When that ad
 * fails, it requests a Google Ad Manager interstitial and hands the result to
 * BabyNamesAdLoadCallback. When the interstitial is dismissed, it clears a preference and either
 * finishes the activity or returns to Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Baby_Names;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class BabyNamesAdListener implements InterstitialAdListener {
    public final Main_Baby_Names activity;

    public BabyNamesAdListener(Main_Baby_Names activity2){
        this.activity = activity2;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        // Facebook ad failed, so load the fallback interstitial instead
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // The fallback is requested with a default-built AdManagerAdRequest, and the result goes to
        // BabyNamesAdLoadCallback.
        AdManagerInterstitialAd.load(activity, "YOUR_AD_UNIT_ID", builder.build(), new BabyNamesAdLoadCallback(activity));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only logs; nothing in this listener shows the loaded ad.
        System.out.println("ad show position : Ad loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Resets category_others_global to 0 before branching, so the value is cleared on both
        // exits.
        activity.prefs.putInt2(activity, "category_others_global", 0);
        // A stored Main_Daily_Click of 0 only closes this screen. Any other value also closes it,
        // then sets open_dia2 to 1 and starts Main_open.
        if (activity.prefs.getInt2(activity, "Main_Daily_Click") == 0) {
            this.activity.finish();
        }
        else {
            this.activity.finish();
            this.activity.prefs.putInt2(this.activity.getApplicationContext(), "open_dia2", 1);
            this.activity.startActivity(new Intent(this.activity, Main_open.class));
        }
    }
}
