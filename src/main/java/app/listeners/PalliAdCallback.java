/*
 * Full-screen callback that PalliAdLoadCallback attaches to the backup interstitial of
 * palli_lists. When the ad closes or fails to show, it clears backupAd and resets
 * "category_others_global" to 0. If "Main_Daily_Click" is 0, it just finishes palli_lists;
 * otherwise it finishes it, sets "open_dia2" to 1 and starts Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.palli_lists;

public class PalliAdCallback extends FullScreenContentCallback {
    public PalliAdCallback(PalliAdLoadCallback activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        palli_lists activity = this.activity.activity;
        activity.backupAd = null;
        activity.prefs.putInt(activity, "category_others_global", 0);
        // Example: a stored Main_Daily_Click of 0 only closes the screen, while any other value,
        // such as 1, also relaunches Main_open.
        if (activity.prefs.getInt(activity, "Main_Daily_Click") == 0)
            this.activity.activity.finish();
        else {
            this.activity.activity.finish();
            activity.prefs.putInt(activity.getApplicationContext(), "open_dia2", 1);
            Intent intent = new Intent(this.activity.activity, Main_open.class);
            this.activity.activity.startActivity(intent);
        }


    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }

    /**
     * This field holds the load callback, not the activity; the activity is reached as
     * activity.activity.
     */
    public final PalliAdLoadCallback activity;
}
