/*
 * Receives the loaded interstitial for Temp_month_1 and sets up what happens when it closes. The
 * ad is kept as the activity's fallbackAd, and CalendarCloseCallback reaches that same activity
 * back through this loader.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public class MonthAdLoader extends AdManagerInterstitialAdLoadCallback {

    public final Temp_month_1 activity;

    public MonthAdLoader(Temp_month_1 activity) {
        this.activity = activity;
    }

    /**
     * Keeps the received object as Temp_month_1's fallbackAd and attaches a CalendarCloseCallback.
     */
    @Override
    public void onAdLoaded(AdManagerInterstitialAd o) {
        AdManagerInterstitialAd adInterstitial = o;
        activity.fallbackAd = adInterstitial;

        adInterstitial.setFullScreenContentCallback(new CalendarCloseCallback(this));
    }
}
