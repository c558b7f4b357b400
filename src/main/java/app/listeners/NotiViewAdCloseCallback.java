/*
 * Runs when notiview_Activity's Ad Manager interstitial closes or fails to show. It clears the
 * stored ad and finishes the activity. Unless Main_Daily_Click is 0, it also sets open_dia2 to 1
 * and starts Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class NotiViewAdCloseCallback extends FullScreenContentCallback {
    public final NotiViewAdLoader loader;

    public NotiViewAdCloseCallback(NotiViewAdLoader loader2) {
        this.loader = loader2;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first so the spent full-screen ad object is not shown again.
        this.loader.activity.admobInterstitial = null;
        if (this.loader.activity.prefs.getInt2(this.loader.activity, "Main_Daily_Click") == 0) {
            this.loader.activity.finish();
        } else {
            this.loader.activity.prefs.putInt2(this.loader.activity.getApplicationContext(), "open_dia2", 1);
            Intent intent = new Intent(this.loader.activity, Main_open.class);
            this.loader.activity.finish();
            this.loader.activity.startActivity(intent);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show takes the same exit path as a dismissal, so the user still leaves this
        // screen.
        onAdDismissedFullScreenContent();
    }
}
