package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Baby_Names;

/**
 * The activity field is public so BabyNamesAdCallback can reach it.
 */
public class BabyNamesAdLoadCallback extends l.e.b.d.a.t.d_2 {
    public final Main_Baby_Names activity;

    public BabyNamesAdLoadCallback(Main_Baby_Names activity) {
        this.activity = activity;
    }

    @Override // l.e.b.d.a.t.d_2
    public void b(Object rewardedAd) {
        // The cast assumes the loader always delivers this ad type.
        this.activity.rewardedAd = (l.e.b.d.a.t.c_2) rewardedAd;
        this.activity.rewardedAd.a(new BabyNamesAdCallback(this));
    }
}
