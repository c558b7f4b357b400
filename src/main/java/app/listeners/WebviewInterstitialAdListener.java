/*
 * A listener for the Facebook interstitial on the webview screen. A load error starts a Google Ad
 * Manager interstitial load instead, and a dismissal resets the category flag before finishing the
 * activity, which also opens Main_open when Main_Daily_Click is nonzero.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Webview_Activity1;

/**
 * Handles Facebook InterstitialAd callbacks:
 * - onAdLoaded: just logs
 * - onLoggingImpression: no-op
 * - onAdClicked: no-op
 * - onError: falls back to loading the other interstitial
 * - onInterstitialDisplayed: no-op
 * - onInterstitialDismissed: resets the category flag, then finishes or opens Main_open
 */
public class WebviewInterstitialAdListener implements InterstitialAdListener {
    public final Webview_Activity1 activity;

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("ad show position : Ad loaded");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Webview_Activity1 this_ = this.activity;
        // The fallback load reports to an InterstitialLoadCallback2 built for the same activity,
        // with a default AdManagerAdRequest.
        AdManagerInterstitialAd.load(this_, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID", new AdManagerAdRequest.Builder().build(), new InterstitialLoadCallback2(this_));
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Webview_Activity1 this_ = this.activity;
        // The category flag is reset on every dismissal, before the Main_Daily_Click branch is
        // chosen.
        this_.prefs.putInt(this_, "category_others_global", 0);
        Webview_Activity1 this_2 = this.activity;
        // A value of 0 means only finish; any other value, for example 1, sets "open_dia2" to 1 on
        // the application context and starts Main_open.
        if (this_2.prefs.getInt(this_2, "Main_Daily_Click") == 0) {
            this.activity.finish();
            return;
        }
        Webview_Activity1 this_3 = this.activity;
        // The flag is written before finish and before startActivity, so it is already stored when
        // the navigation to Main_open begins.
        this_3.prefs.putInt(this_3.getApplicationContext(), "open_dia2", 1);
        this.activity.finish();
        // finish() does not end this method, so Main_open is still started, using the finishing
        // activity as the context.
        this.activity.startActivity(new Intent(this.activity, Main_open.class));
    }


    public WebviewInterstitialAdListener(Webview_Activity1 activity2) {
        this.activity = activity2;
    }
}
