/*
 * Listens to a Facebook interstitial shown from Temp_date_2. On dismissal it clears the
 * "calendar_sheet_shown_fresh" flag. If "adss_val" is 0 it only finishes the activity; otherwise
 * it sets "open_dia2" and reopens Main_open. On error it falls back to an Ad Manager interstitial,
 * whose result TempDateAdLoadCallback handles.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class InterstitialAdHandler2 implements InterstitialAdListener {

    public final Temp_date_2 activity;

    public InterstitialAdHandler2(Temp_date_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reset in both branches below, before the activity closes.
        activity.prefs.putInt2(activity,"calendar_sheet_shown_fresh",0);
        // Any nonzero "adss_val" takes the relaunch path. For example, 1 sets "open_dia2" to 1 and
        // starts Main_open.
        if (activity.prefs.getInt2(activity,"adss_val") == 0) {

            activity.finish();
        } else {
            activity.prefs.putInt2(activity.getApplicationContext(), "open_dia2", 1);

            Intent i=new Intent(activity, Main_open.class);
            // finish() only requests closing, so the activity can still start the intent
            // afterwards.
            activity.finish();

            activity.startActivity(i);

        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to the other ad network when this one fails
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // The fallback load uses the same activity, and its outcome goes to TempDateAdLoadCallback
        // instead of this listener.
        AdManagerInterstitialAd.load(activity, "/0000000000/AD_UNIT_ID", builder.build(), new TempDateAdLoadCallback(activity));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("ad show position : "+"Ad loaded");

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
