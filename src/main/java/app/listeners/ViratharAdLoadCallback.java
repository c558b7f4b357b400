package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_viratha;

/**
 * Stores the loaded Main_viratha interstitial and attaches its content callback.
 */
public class ViratharAdLoadCallback extends l.e.b.d.a.t.d_2 {
    public final Main_viratha activity;

    /**
     * Stored in interstitialAd. VirathaAdClosedCallback later clears it and decides where to go.
     */
    @Override
    public void b(Object obj) {
        l.e.b.d.a.t.c_2 nativeAd = (l.e.b.d.a.t.c_2) obj;
        // Any other object type arriving here throws ClassCastException.
        this.activity.interstitialAd = nativeAd;
        nativeAd.a(new VirathaAdClosedCallback(this));
    }


    public ViratharAdLoadCallback(Main_viratha mainVirath) {
        this.activity = mainVirath;
    }
}
