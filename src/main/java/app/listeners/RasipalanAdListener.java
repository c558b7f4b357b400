/*
 * Listener for a Facebook Audience Network interstitial shown from Main_rasipalan. A load is only
 * logged, and an error loads a Google Ad Manager interstitial through RasipalanAdLoadCallback
 * instead. Dismissal resets category_others_global to 0 and finishes the activity; when adss_val
 * is nonzero it also sets open_dia2 to 1 and starts Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_rasipalan;

public class RasipalanAdListener implements InterstitialAdListener {
    public final Main_rasipalan activity;

    public RasipalanAdListener(Main_rasipalan activity2) {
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
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // fall back to the other ad network when this interstitial fails
        Main_rasipalan activity = this.activity;
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdManagerInterstitialAd.load(activity, "/0000000000/AD_UNIT_ID", builder.build(), new RasipalanAdLoadCallback(activity));
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.prefs.putInt2(this.activity, "category_others_global", 0);
        // An adss_val of 0 means just close; any other value, for example 1, sends the user back
        // to Main_open.
        if (this.activity.prefs.getInt2(this.activity, "adss_val") == 0) {
            this.activity.finish();
        } else {
            this.activity.prefs.putInt2(this.activity.getApplicationContext(), "open_dia2", 1);
            // The intent is built before finish() and started after it; a finishing activity can
            // still launch Main_open this way.
            Intent intent = new Intent(this.activity, Main_open.class);
            this.activity.finish();
            this.activity.startActivity(intent);
        }
    }
}
