package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_panchagam;

/**
 * Stores the loaded object in admobInterstitial and attaches PanchagamExitCallback.
 */
public class PanchagamLoadCallback extends AdManagerInterstitialAdLoadCallback {
  public final Main_panchagam activity;
  
  public PanchagamLoadCallback(Main_panchagam paramMain_panchagam) {
    this.activity = paramMain_panchagam;
  }
  
  @Override
  public void onAdLoaded(AdManagerInterstitialAd paramObject) {
    Main_panchagam main_panchagam = this.activity;
    main_panchagam.admobInterstitial = paramObject;
    main_panchagam.admobInterstitial.setFullScreenContentCallback(new PanchagamExitCallback(this));
  }
}
