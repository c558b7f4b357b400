package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity1;

/**
 * Drops the ad reference so it cannot be shown again, then closes the activity.
 */
public class ST1AdCloseCallback extends l.e.b.d.a.l_2 {
    private final ST_Activity1.AdLoadCallback holder;

    public ST1AdCloseCallback(ST_Activity1.AdLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        ST_Activity1 activity = holder.activity;
        activity.interstitialAd = null;
        activity.finish();
    }
}
