/*
 * Handles a finished Ad Manager interstitial load for the Main_panchagam screen, handing the ad to
 * the activity so it can be shown later.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_panchagam;

/**
 * Stores the loaded object in exitAd and attaches PanchagamExitCallback.
 */
public class PanchagamLoadCallback extends AdManagerInterstitialAdLoadCallback {
  public final Main_panchagam activity;
  
  public PanchagamLoadCallback(Main_panchagam paramMain_panchagam) {
    this.activity = paramMain_panchagam;
  }
  
  @Override
  public void onAdLoaded(AdManagerInterstitialAd paramObject) {
    Main_panchagam main_panchagam = this.activity;
    main_panchagam.exitAd = paramObject;
    // The exit callback is given this object, so it reaches Main_panchagam through the public
    // activity field rather than through a direct reference.
    main_panchagam.exitAd.setFullScreenContentCallback(new PanchagamExitCallback(this));
  }
}
