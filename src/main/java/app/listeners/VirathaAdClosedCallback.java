/*
 * A full-screen callback for Main_viratha's interstitial. Closing the ad and failing to show it
 * take one path: the ad is cleared, the category flag is reset, and the activity finishes, also
 * opening Main_open when Main_Daily_Click is set.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_viratha;

/**
 * When the Main_viratha fullscreen ad is closed, clears the ad, resets the category flag,
 * then finishes or opens Main_open.
 */
public class VirathaAdClosedCallback extends FullScreenContentCallback {
    public final ViratharAdLoadCallback owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        Main_viratha mainVirath = this.owner.activity;
        // Clearing adHolder keeps a used ad from being shown again.
        mainVirath.adHolder = null;
        mainVirath.prefs.putInt(mainVirath, "category_others_global", 0);
        Main_viratha mainVirath2 = this.owner.activity;
        // A value of 0 means only finish; any other value, for example 1, also sets "open_dia2" to
        // 1 and starts Main_open.
        if (mainVirath2.prefs.getInt(mainVirath2, "Main_Daily_Click") == 0) {
            Main_viratha mainVirath4 = this.owner.activity;
            mainVirath4.finish();
            return;
        }
        // finish() does not stop this method, so the flag write and startActivity below still run.
        this.owner.activity.finish();
        Main_viratha mainVirath3 = this.owner.activity;
        mainVirath3.prefs.putInt(mainVirath3.getApplicationContext(), "open_dia2", 1);
        mainVirath3.startActivity(new Intent(this.owner.activity, Main_open.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Delegating here gives a failed show exactly the same navigation as a dismissed ad.
        onAdDismissedFullScreenContent();
    }


    public VirathaAdClosedCallback(ViratharAdLoadCallback viratharAdLoadCallback) {
        this.owner = viratharAdLoadCallback;
    }
}
