package app.listeners;

import l.e.b.d.a.t.c_2;
import l.e.b.d.a.t.d_2;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public class NotiViewAdLoader extends d_2 {
    public final notiview_Activity activity;

    public NotiViewAdLoader(notiview_Activity activity2){
        this.activity = activity2;
    }

    @Override
    public void b(Object obj) {
        c_2 interstitial = (c_2) obj;
        this.activity.admobInterstitial = interstitial;
        interstitial.a(new NotiViewAdCloseCallback(this));
    }
}
