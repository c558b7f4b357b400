/*
 * Ends the fallback Ad Manager interstitial that AdLoadCallback2 loaded. When the ad closes or
 * cannot be shown, it clears backupAd, resets "category_others_global" and finishes the activity.
 * When "Main_Daily_Click" is nonzero, it also sets "open_dia2" and starts Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class OthersAdCloseCallback2 extends FullScreenContentCallback {
    private final AdLoadCallback2 adHolder;

    public OthersAdCloseCallback2(AdLoadCallback2 adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first because an interstitial shows only once, so the spent ad is not kept.
        adHolder.activity.backupAd = null;
        adHolder.activity.prefs.putInt(adHolder.activity, "category_others_global", 0);
        if (adHolder.activity.prefs.getInt(adHolder.activity, "Main_Daily_Click") == 0) {
            adHolder.activity.finish();
        } else {
            adHolder.activity.finish();
            adHolder.activity.prefs.putInt(adHolder.activity.getApplicationContext(), "open_dia2", 1);
            Intent mainIntent = new Intent(adHolder.activity, Main_open.class);
            adHolder.activity.startActivity(mainIntent);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show takes the same exit, so the user is not left waiting on an ad that never
        // appears.
        onAdDismissedFullScreenContent();
    }
}
