/*
 * Reacts to the lifecycle of a Facebook interstitial shown in the Main_viratha activity. On
 * dismissal it resets the category_others_global preference to 0 and closes the activity. If
 * Main_Daily_Click is nonzero, it also sets open_dia2 to 1 and starts Main_open. On error it loads
 * an Ad Manager interstitial instead, with a ViratharAdLoadCallback bound to the same activity.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_viratha;

public class InterstitialAdEventListener implements InterstitialAdListener {
    public final Main_viratha activity;

    public InterstitialAdEventListener(Main_viratha main_viratha) {
        this.activity = main_viratha;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Main_viratha activity = this.activity;
        activity.prefs.putInt(activity, "category_others_global", 0);
        // Only the exact value 0 ends without opening Main_open; any other value takes the else
        // branch.
        if (this.activity.prefs.getInt(this.activity, "Main_Daily_Click") == 0) {
            this.activity.finish();
        } else {
            // finish only requests the close, so the preference write and startActivity below
            // still run.
            this.activity.finish();
            this.activity.prefs.putInt(this.activity.getApplicationContext(), "open_dia2", 1);
            this.activity.startActivity(new Intent(this.activity, Main_open.class));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Main_viratha activity = this.activity;
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // The load result is delivered to ViratharAdLoadCallback, not to this listener.
        AdManagerInterstitialAd.load(activity, "/0000000000/AD_UNIT_ID", builder.build(), new ViratharAdLoadCallback(activity));

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("ad show position : " + "Ad loaded");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
