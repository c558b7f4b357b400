/*
 * Reacts to the com.facebook.ads interstitial shown in Viewpager_Activity. A load error starts a
 * fallback Ad Manager interstitial load. Closing the ad resets "category_others_global" and then,
 * depending on the "Main_Daily_Click" pref, either just closes the screen or returns to Main_open
 * with "open_dia2" set. Clicks, display and impressions are ignored.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.util.Objects;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity;

public class ViewpagerAdListener implements InterstitialAdListener {
    public final Viewpager_Activity activity;

    public ViewpagerAdListener(Viewpager_Activity viewpager_Activity) {
        this.activity = viewpager_Activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("ad show position : Ad loaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On a load error, a second request goes through AdManagerInterstitialAd.load, and
        // ViewpagerAdLoadCallback receives the outcome.
        Objects.requireNonNull(this.activity);
        AdManagerInterstitialAd.load(this.activity, "/0000000000/AD_UNIT_ID_PLACEHOLDER", new AdManagerAdRequest.Builder().build(), new ViewpagerAdLoadCallback(this.activity));
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.prefs.putInt(this.activity, "category_others_global", 0);
        // A value of 0 means only finish this screen. Any other value goes on to open Main_open.
        if (this.activity.prefs.getInt(this.activity, "Main_Daily_Click") == 0) {
            this.activity.finish();
            return;
        }
        // open_dia2 is written before Main_open is started, so it is already 1 when that activity
        // starts.
        this.activity.prefs.putInt(this.activity.getApplicationContext(), "open_dia2", 1);
        Intent intent = new Intent(this.activity, Main_open.class);
        // finish only schedules the close, so startActivity on the next line still launches from
        // this activity.
        this.activity.finish();
        this.activity.startActivity(intent);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
