/*
 * Interstitial listener for the Vasthu pager screen. When the ad is dismissed, it resets
 * category_others_global and leaves the screen; when the ad reports an error, it starts loading an
 * AdManagerInterstitialAd with a VasthuAdLoadCallback instead.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

public class VasthuInterstitialListener implements InterstitialAdListener{
    public final Viewpager_Activity_Vasthu activity;

    public VasthuInterstitialListener(Viewpager_Activity_Vasthu activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad){
        System.out.println("ad show position : Ad loaded");
    }

    @Override
    public void onInterstitialDismissed(Ad ad){
        Viewpager_Activity_Vasthu activity = this.activity;

        // The category value is set to 0 before either exit path.
        activity.prefs.putInt(activity, "category_others_global", 0);
        // A Main_Daily_Click of 0 just finishes the activity; any other value sets open_dia2 to 1,
        // finishes the activity and starts Main_open.
        if(activity.prefs.getInt(activity, "Main_Daily_Click") == 0){
            this.activity.finish();}else{
            activity.prefs.putInt(activity.getApplicationContext(), "open_dia2", 1);
            Intent i = new Intent(this.activity, Main_open.class);
            this.activity.finish();
            this.activity.startActivity(i);
        }
    }

    @Override
    public void onError(Ad ad, AdError error){
        Viewpager_Activity_Vasthu activity = this.activity;

        // fall back to the other ad network when this interstitial fails
        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        // The load is asynchronous and its result goes to VasthuAdLoadCallback; onError itself
        // shows nothing.
        AdManagerInterstitialAd.load(activity, "YOUR_AD_UNIT_ID", requestBuilder.build(), new VasthuAdLoadCallback(activity));
    }

    @Override
    public void onInterstitialDisplayed(Ad ad){}
    
    @Override
    public void onAdClicked(Ad ad){}

    @Override
    public void onLoggingImpression(Ad ad){}
    
}
