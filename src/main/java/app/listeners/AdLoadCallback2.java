package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others_1;

/**
 * Keeps the object passed to b on the activity.
 */
public class AdLoadCallback2 extends l.e.b.d.a.t.d_2 {
    public final Main_others_1 activity;

    public AdLoadCallback2(Main_others_1 main_others_1) {
        this.activity = main_others_1;
    }

    @Override
    public void b(Object obj) {
        l.e.b.d.a.t.c_2 adInterstitial = (l.e.b.d.a.t.c_2) obj;
        this.activity.interstitialAd = adInterstitial;
        // Registers the close callback right after storing the object.
        adInterstitial.a(new OthersAdCloseCallback2(this));
    }
}
