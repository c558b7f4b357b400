/*
 * Receives the loaded interstitial for Main_kalangal and sets up what happens when it closes. The
 * ad is kept on the activity for later showing, and KalangalCloseCallback reaches that same
 * activity back through this loader.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_kalangal;

public class KalangalAdLoader extends AdManagerInterstitialAdLoadCallback {

    public final Main_kalangal kalangal;

    public KalangalAdLoader(Main_kalangal kalangal) {
        this.kalangal = kalangal;
    }

    /**
     * Keeps the received object on Main_kalangal and attaches a KalangalCloseCallback.
     */
    @Override
    public void onAdLoaded(AdManagerInterstitialAd o) {
        AdManagerInterstitialAd adInterstitial = o;
        kalangal.admobInterstitial = adInterstitial;

        adInterstitial.setFullScreenContentCallback(new KalangalCloseCallback(this));
    }
}
