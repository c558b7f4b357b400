/*
 * Listens to an Audience Network interstitial shown from Main_others_1. On dismissal it resets
 * "category_others_global" and leaves the screen: it finishes, and when "Main_Daily_Click" is
 * nonzero it also sets "open_dia2" and opens Main_open. On an error it loads an Ad Manager
 * interstitial instead, which AdLoadCallback2 handles. The other callbacks are required by the
 * interface and do nothing beyond a log line when the ad loads.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others_1;

public class MainOthersInterstitialListener implements InterstitialAdListener {
    private final Main_others_1 activity;

    public MainOthersInterstitialListener(Main_others_1 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.prefs.putInt(activity, "category_others_global", 0);
        if (activity.prefs.getInt(activity, "Main_Daily_Click") == 0) {
            activity.finish();
        } else {
            activity.prefs.putInt(activity.getApplicationContext(), "open_dia2", 1);
            activity.finish();
            Intent mainIntent = new Intent(activity, Main_open.class);
            activity.startActivity(mainIntent);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to another ad network when this one fails
        Main_others_1 activity = this.activity;
        // This method neither finishes the activity nor shows anything, so what happens next
        // depends on the fallback ad's callbacks.
        AdManagerInterstitialAd.load(activity, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID",
                new AdManagerAdRequest.Builder().build(), new AdLoadCallback2(activity));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("ad show position : Ad loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
