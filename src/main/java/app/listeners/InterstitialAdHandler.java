/*
 * Interstitial ad callbacks for Temp_month_1. Dismissing the ad resets a saved counter and then
 * either finishes the screen or reopens Main_open. A load error falls back to requesting an
 * AdManagerInterstitialAd, with MonthAdLoader as its callback.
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
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public class InterstitialAdHandler implements InterstitialAdListener {

    public final Temp_month_1 activity;

    public InterstitialAdHandler(Temp_month_1 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The flag is written before the check, so it is reset on both branches below.
        activity.prefs.putInt2(activity, "calender_sheet_shown_monthly_fresh", 0);
        // An "adss_val" of 0 just closes this screen; any other value sets "open_dia2" to 1 and
        // starts Main_open, with finish called before startActivity.
        if (activity.prefs.getInt2(activity, "adss_val") == 0) {
            activity.finish();
        } else {
            activity.prefs.putInt2(activity.getApplicationContext(), "open_dia2", 1);
            Intent i = new Intent(activity, Main_open.class);
            activity.finish();
            activity.startActivity(i);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Objects.requireNonNull(activity);
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // On a load error, the activity, the unit id string and a MonthAdLoader are
        // passed to AdManagerInterstitialAd.load.
        AdManagerInterstitialAd.load(activity, "YOUR_AD_UNIT_ID", builder.build(), new MonthAdLoader(activity));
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
}
