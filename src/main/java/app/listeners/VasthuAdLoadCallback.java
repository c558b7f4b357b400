package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

/**
 * Stores the loaded Vasthu interstitial and attaches its content callback.
 */
public class VasthuAdLoadCallback extends l.e.b.d.a.t.d_2 {
    public final Viewpager_Activity_Vasthu activity;

    @Override
    public void b(Object obj) {
        // Any other object type here throws ClassCastException.
        l.e.b.d.a.t.c_2 nativeAd = (l.e.b.d.a.t.c_2) obj;
        // Stored on the activity before the content callback is attached.
        this.activity.nativeAd = nativeAd;
        nativeAd.a(new VasthuAdCloseCallback(this));
    }


    public VasthuAdLoadCallback(Viewpager_Activity_Vasthu activity2) {
        this.activity = activity2;
    }
}
