package app.listeners;

import l.e.b.d.a.t.c_2;
import l.e.b.d.a.t.d_2;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_kalangal;

public class KalangalAdLoader extends d_2 {

    public final Main_kalangal kalangal;

    public KalangalAdLoader(Main_kalangal kalangal) {
        this.kalangal = kalangal;
    }

    /**
     * Keeps the received object on Main_kalangal and attaches a KalangalCloseCallback. The cast
     * throws if o is not a c_2.
     */
    @Override
    public void b(Object o) {
        c_2 adInterstitial = (c_2) o;
        kalangal.admobInterstitial = adInterstitial;

        adInterstitial.a(new KalangalCloseCallback(this));
    }
}
