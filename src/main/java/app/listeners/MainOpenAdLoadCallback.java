package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Stores the loaded Main_open interstitial and attaches its content callback.
 */
public class MainOpenAdLoadCallback extends l.e.b.d.a.t.d_2 {
    public final Main_open activity;

    /**
     * Stored in interstitialAd so MainOpenDismissListener2 can show it. MainOpenAdClosedCallback
     * clears it.
     */
    @Override
    public void b(Object obj) {
        l.e.b.d.a.t.c_2 nativeAd = (l.e.b.d.a.t.c_2) obj;
        // Any other object type arriving here throws ClassCastException.
        this.activity.interstitialAd = nativeAd;
        nativeAd.a(new MainOpenAdClosedCallback(this));
    }


    public MainOpenAdLoadCallback(Main_open mainOpen) {
        this.activity = mainOpen;
    }
}
