/*
 * Full-screen ad callback that runs when the ad held through a VasthuAdLoadCallback is closed or
 * fails to show. It clears the activity's nativeAd and resets category_others_global to 0. When
 * Main_Daily_Click is 0 it just finishes the activity; otherwise it sets open_dia2 to 1 and moves
 * to Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class VasthuAdCloseCallback extends FullScreenContentCallback {
    public final VasthuAdLoadCallback owner;

    public VasthuAdCloseCallback(VasthuAdLoadCallback vasthuAdLoadCallback) {
        super();
        this.owner = vasthuAdLoadCallback;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the activity's reference to the used ad before any navigation.
        this.owner.activity.nativeAd = null;
        this.owner.activity.prefs.putInt(this.owner.activity, "category_others_global", 0);
        if (this.owner.activity.prefs.getInt(this.owner.activity, "Main_Daily_Click") == 0) {
            this.owner.activity.finish();
        } else {
            this.owner.activity.prefs.putInt(this.owner.activity.getApplicationContext(), "open_dia2", 1);
            Intent intent = new Intent(this.owner.activity, Main_open.class);
            this.owner.activity.finish();
            this.owner.activity.startActivity(intent);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show takes the same path as a dismissal, so the screen is still left.
        onAdDismissedFullScreenContent();
    }
}
