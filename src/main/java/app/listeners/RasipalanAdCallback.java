/*
 * Full-screen callback attached by RasipalanAdLoadCallback to the interstitial kept in
 * Main_rasipalan.bannerAd. When the ad closes or cannot be shown, it clears that field and resets
 * "category_others_global" to 0. An "adss_val" of 0 then just finishes the activity; any other
 * value also sets "open_dia2" to 1 and starts Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_rasipalan;

public class RasipalanAdCallback extends FullScreenContentCallback {
    public RasipalanAdCallback(RasipalanAdLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Main_rasipalan activity = this.owner.activity;
        activity.bannerAd = null;
        activity.prefs.putInt(activity, "category_others_global", 0);
        if (activity.prefs.getInt(activity, "adss_val") == 0)
            this.owner.activity.finish();

        else {
            // The flag is written through the application context rather than the activity, which
            // is about to finish.
            activity.prefs.putInt(activity.getApplicationContext(), "open_dia2", 1);
            Intent intent = new Intent(this.owner.activity, Main_open.class);
            this.owner.activity.finish();
            this.owner.activity.startActivity(intent);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show is handled as if the ad had been closed, so the user still leaves the
        // screen.
        onAdDismissedFullScreenContent();
    }

    public final RasipalanAdLoadCallback owner;
}
