package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

/**
 * Keeps the loaded ad on ST_Activity and attaches a close callback that reaches the activity
 * through this holder.
 */
public class STAdLoadCallback extends l.e.b.d.a.t.d_2 {
    private final ST_Activity activity;

    public STAdLoadCallback(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object rewardedAd) {
        // The cast assumes the loader always delivers this ad type.
        activity.rewardedAd = (l.e.b.d.a.t.c_2) rewardedAd;
        activity.rewardedAd.a(new SettingsAdCloseCallback(this));
    }
}
