package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public class TempDateAdLoadCallback extends l.e.b.d.a.t.d_2 {
    public TempDateAdLoadCallback(Temp_date_2 activity) {
        super();
        this.activity = activity;
    }


    /**
     * Keeps the loaded ad in activity.nativeAd and attaches a SheetCloseCallback tied to this
     * loader.
     */
    @Override
    public void b(Object ad) {
        l.e.b.d.a.t.c_2 interstitialAd = (l.e.b.d.a.t.c_2) ad;
        activity.nativeAd = interstitialAd;
        interstitialAd.a(new SheetCloseCallback(this));
    }

    public final Temp_date_2 activity;
}
