/*
 * Handles the close or show failure of Main_others' backup Ad Manager interstitial. It clears
 * backupAd, resets category_others_global to 0 and finishes the activity. When Main_Daily_Click is
 * not 0, it also sets open_dia2 to 1 and starts Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class OthersAdCloseCallback extends FullScreenContentCallback {
    public final OthersAdLoader loader;

    public OthersAdCloseCallback(OthersAdLoader loader2) {
        this.loader = loader2;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first so the spent ad object is not reused.
        this.loader.activity.backupAd = null;
        this.loader.activity.prefs.putInt2(this.loader.activity, "category_others_global", 0);
        if (this.loader.activity.prefs.getInt2(this.loader.activity, "Main_Daily_Click") == 0) {
            this.loader.activity.finish();
            return;
        }
        this.loader.activity.finish();
        this.loader.activity.prefs.putInt2(this.loader.activity.getApplicationContext(), "open_dia2", 1);
        this.loader.activity.startActivity(new Intent(this.loader.activity, Main_open.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show is handled exactly like a dismissal.
        onAdDismissedFullScreenContent();
    }
}
