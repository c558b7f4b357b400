package app.listeners;

import l.e.b.d.a.t.c_2;
import l.e.b.d.a.t.d_2;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Webview_Activity1;

public class InterstitialLoadCallback2 extends d_2 {
    public final Webview_Activity1 activity;

    public InterstitialLoadCallback2(Webview_Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object loadedObject) {
        // Stores the loaded object on the activity first, because the close callback reaches the
        // activity through this instance.
        activity.admobInterstitial = (c_2) loadedObject;
        activity.admobInterstitial.a(new WebviewCloseCallback(this));
    }
}
