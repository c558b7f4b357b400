/*
 * Closes Main_kalangal once its interstitial is dismissed or fails to show. It first clears the
 * stored ad so the ad is not reused, then resets the category_others_global preference to 0.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_kalangal;

public class KalangalCloseCallback extends FullScreenContentCallback {

    public final KalangalAdLoader owner;

    public KalangalCloseCallback(KalangalAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.kalangal.admobInterstitial = null;

        owner.kalangal.prefs.putInt2(owner.kalangal, "category_others_global", 0);
        owner.kalangal.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
