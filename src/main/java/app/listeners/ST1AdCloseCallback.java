/*
 * Closes ST_Activity1 once its interstitial is dismissed or fails to show, first dropping
 * interstitialAd so the spent ad is not kept. It reaches the activity through the
 * ST_Activity1.AdLoadCallback that created it.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity1;

public class ST1AdCloseCallback extends FullScreenContentCallback {
    private final ST_Activity1.AdLoadCallback holder;

    public ST1AdCloseCallback(ST_Activity1.AdLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ST_Activity1 activity = holder.activity;
        activity.interstitialAd = null;
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
