package app.listeners;

import l.e.b.d.a.t.c_2;
import l.e.b.d.a.t.d_2;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.MainEvent;

public class MainEventAdLoader extends d_2 {
    public final MainEvent event;

    public MainEventAdLoader(MainEvent event) {
        this.event = event;
    }

    @Override
    public void b(Object obj) {
        c_2 interstitial = (c_2) obj;
        this.event.publisherAd = interstitial;
        interstitial.a(new MainEventCloseCallback(this));
    }
}
