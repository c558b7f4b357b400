package app.listeners;

import l.e.b.d.a.t.c_2;
import l.e.b.d.a.t.d_2;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others;

public class OthersAdLoader extends d_2 {
    public final Main_others activity;

    public OthersAdLoader(Main_others activity2){
        this.activity = activity2;
    }

    @Override
    public void b(Object obj) {
        c_2 interstitial = (c_2) obj;
        this.activity.admobInterstitial = interstitial;
        interstitial.a(new OthersAdCloseCallback(this));
    }
}
