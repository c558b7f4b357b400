/*
 * Handles the end of the ad held in host.activity.rewardedAd, whether it is dismissed or fails to
 * show. It clears that field and finishes the activity. If Noti_add is 1, it first resets Noti_add
 * to 0, sets open_dia2 to 1 and starts Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class SettingsAdCloseCallback extends FullScreenContentCallback {
    public final STAdLoadCallback host;

    public SettingsAdCloseCallback(STAdLoadCallback host2) {
        this.host = host2;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.host.activity.rewardedAd = null;
        // Noti_add works as a one-shot flag: clearing it here means only the first dismissal after
        // it is set leads to Main_open.
        if (this.host.activity.prefs.getInt2(this.host.activity, "Noti_add") == 1) {
            this.host.activity.prefs.putInt2(this.host.activity.getApplicationContext(), "Noti_add", 0);
            this.host.activity.prefs.putInt2(this.host.activity.getApplicationContext(), "open_dia2", 1);
            this.host.activity.finish();
            this.host.activity.startActivity(new Intent(this.host.activity, Main_open.class));
            return;
        }
        this.host.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
