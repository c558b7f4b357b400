package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.palli_lists;

public class PalliAdLoadCallback extends l.e.b.d.a.t.d_2 {
    public PalliAdLoadCallback(palli_lists palliListsActivity) {
        super();
        this.activity = palliListsActivity;
    }

    /**
     * Stores the ad as backupAd, which AdDialogClickListener uses as a fallback, and attaches
     * PalliAdCallback.
     */
    @Override
    public void b(Object ad) {

        l.e.b.d.a.t.c_2 interstitialAd = (l.e.b.d.a.t.c_2) ad;
        this.activity.backupAd = interstitialAd;
        interstitialAd.a(new PalliAdCallback(this));

    }

    public final palli_lists activity;
}
