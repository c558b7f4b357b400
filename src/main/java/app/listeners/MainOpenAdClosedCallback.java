package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * When the Main_open fullscreen ad is closed, clears the ad and continues.
 */
public class MainOpenAdClosedCallback extends l.e.b.d.a.l_2 {
    public final MainOpenAdLoadCallback owner;

    /**
     * Clears the stored ad before continuing, so the same ad is not shown again.
     */
    @Override
    public void a() {
        Main_open mainOpen = this.owner.activity;
        mainOpen.interstitialAd = null;
        mainOpen.continueAfterAd();
    }


    public MainOpenAdClosedCallback(MainOpenAdLoadCallback mainOpenAdLoadCallback) {
        this.owner = mainOpenAdLoadCallback;
    }
}
