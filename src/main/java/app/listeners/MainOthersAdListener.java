/*
 * Handles a Facebook interstitial shown from Main_others. A load error falls back to an Ad Manager
 * interstitial through OthersAdLoader. A dismissal resets "category_others_global" and either only
 * finishes the activity or, when "Main_Daily_Click" is nonzero, also sets "open_dia2" to 1 and
 * starts Main_open.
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
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others;

public class MainOthersAdListener implements InterstitialAdListener {
    public final Main_others activity;
    public MainOthersAdListener(Main_others others) {
        activity = others;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A successful load only prints a message; this listener never shows the ad itself.
        System.out.println("ad show position : Ad loaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Main_others activity = this.activity;
        Objects.requireNonNull(activity);
        // On a load error, an AdManagerAdRequest built from a fresh Builder is passed to
        // AdManagerInterstitialAd.load together with an OthersAdLoader for this activity.
        AdManagerAdRequest.Builder bulder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = bulder.build();
        AdManagerInterstitialAd.load(activity, "/0000000000/AD_UNIT_ID", adRequest, new OthersAdLoader(activity));
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.prefs.putInt(activity, "category_others_global", 0);
        // A 0 for "Main_Daily_Click" means there is no return to Main_open. Any other value writes
        // "open_dia2" through the application context before Main_open starts.
        if (activity.prefs.getInt(activity, "Main_Daily_Click") == 0) {
            activity.finish();
        } else {
            activity.finish();
            activity.prefs.putInt(activity.getApplicationContext(), "open_dia2", 1);
            Intent intent = new Intent(activity, Main_open.class);
            // Calling startActivity after finish() still works, because finish only schedules the
            // teardown and the activity is still a valid Context here.
            activity.startActivity(intent);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
