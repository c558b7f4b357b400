package app.listeners;

import l.e.b.d.a.t.c_2;
import l.e.b.d.a.t.d_2;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view;

/**
 * Stores the loaded object in admobInterstitial and attaches StoryViewExitCallback.
 */
public class InterstitialLoadCallback extends d_2 {
    public final Main_Story_view activity;

    public InterstitialLoadCallback(Main_Story_view activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object paramObject) {
        Main_Story_view main_Story_view = this.activity;
        // The cast assumes b always receives a c_2.
        main_Story_view.admobInterstitial = (c_2)paramObject;
        main_Story_view.admobInterstitial.a(new StoryViewExitCallback(this));
    }
}
