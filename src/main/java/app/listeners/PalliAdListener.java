/*
 * Listener for a Facebook Audience Network interstitial shown from palli_lists. A load is only
 * logged, and an error loads a Google Ad Manager interstitial through PalliAdLoadCallback instead.
 * Dismissal resets category_others_global to 0 and finishes the activity, and when
 * Main_Daily_Click is nonzero it also returns the user to Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.palli_lists;

public class PalliAdListener implements InterstitialAdListener {
    public final palli_lists activity;

    public PalliAdListener(palli_lists activity2) {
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
        palli_lists activity = this.activity;
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdManagerInterstitialAd.load(activity, "/0000000000/AD_UNIT_ID", builder.build(), new PalliAdLoadCallback(activity));
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // This reset runs before either branch, so the value is 0 whichever way the screen closes.
        this.activity.prefs.putInt2(this.activity, "category_others_global", 0);
        // A Main_Daily_Click of 0 just closes this screen; any other value, for example 1, also
        // opens Main_open.
        if (this.activity.prefs.getInt2(this.activity, "Main_Daily_Click") == 0) {
            this.activity.finish();
            return;
        }
        this.activity.finish();
        // open_dia2 is set to 1 before Main_open starts; finish() comes first, but a finishing
        // activity can still launch the intent.
        this.activity.prefs.putInt2(this.activity.getApplicationContext(), "open_dia2", 1);
        this.activity.startActivity(new Intent(this.activity, Main_open.class));
    }
}
