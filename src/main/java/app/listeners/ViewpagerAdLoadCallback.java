package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity;

public class ViewpagerAdLoadCallback extends l.e.b.d.a.t.d_2{
    public final Viewpager_Activity activity;

    public ViewpagerAdLoadCallback(Viewpager_Activity activity) {
        this.activity = activity;
    }

    /**
     * The argument must be a c_2 or the cast throws.
     */
    @Override
    public void b(Object ad1) {
        l.e.b.d.a.t.c_2 adInterstitial = (l.e.b.d.a.t.c_2) ad1;
        // Stored on the activity before the closed callback is attached.
        activity.nativeAd = adInterstitial;
        adInterstitial.a(new ViewpagerAdClosedCallback(this));
    }
}
