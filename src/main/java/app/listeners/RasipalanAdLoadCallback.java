package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_rasipalan;

public class RasipalanAdLoadCallback extends l.e.b.d.a.t.d_2 {
    public RasipalanAdLoadCallback(Main_rasipalan activity) {
        super();
        this.activity = activity;
    }


    /**
     * Stores the loaded ad in bannerAd and attaches RasipalanAdCallback, whose a() sets that field
     * back to null.
     */
    @Override
    public void b(Object ad) {
        l.e.b.d.a.t.c_2 interstitialAd = (l.e.b.d.a.t.c_2) ad;
        this.activity.bannerAd = interstitialAd;
        interstitialAd.a(new RasipalanAdCallback(this));

    }

    public final Main_rasipalan activity;
}
