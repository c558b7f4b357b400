/*
 * Reacts to a Facebook Audience Network interstitial shown over Main_panchagam. Load, click,
 * impression and display events only log or do nothing. Dismissal resets category_others_global
 * and closes the screen, and when Main_Daily_Click is nonzero it also sets open_dia2 and starts
 * Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_panchagam;

public class PanchagamAdListener implements InterstitialAdListener {
    public final Main_panchagam activity;

    public PanchagamAdListener(Main_panchagam activity) {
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
        Main_panchagam activity = this.activity;
        // The category is reset before either branch, so it is 0 however the screen closes.
        activity.prefs.putInt2(activity, "category_others_global", 0);
        Main_panchagam activity2 = this.activity;
        // getInt2 returns 0 for an unset key, so a missing Main_Daily_Click also takes the plain
        // finish path.
        if (activity2.prefs.getInt2(activity2, "Main_Daily_Click") == 0) {
            this.activity.finish();
            return;
        }
        this.activity.finish();
        Main_panchagam activity3 = this.activity;
        // putInt2 commits synchronously, so open_dia2 is already stored when Main_open is started.
        activity3.prefs.putInt2(activity3.getApplicationContext(), "open_dia2", 1);
        // finish() has been called, but the activity still serves as the context for this Intent
        // and for startActivity.
        Intent intent = new Intent(this.activity, Main_open.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    /**
     * An error leaves the screen open and issues a new request through
     * AdManagerInterstitialAd.load with a PanchagamLoadCallback.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        Main_panchagam activity = this.activity;
        Objects.requireNonNull(activity);
        AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();
        AdManagerInterstitialAd.load(activity, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT", adRequestBuilder.build(), new PanchagamLoadCallback(activity));
    }
}
