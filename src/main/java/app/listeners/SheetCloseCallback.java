/*
 * Full-screen content callback owned by a TempDateAdLoadCallback. When the ad is closed or fails
 * to show, it clears the activity's nativeAd, resets calendar_sheet_shown_fresh to 0 and finishes
 * the activity, and it goes on to Main_open when adss_val is nonzero.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class SheetCloseCallback extends FullScreenContentCallback {
    public final TempDateAdLoadCallback owner;

    public SheetCloseCallback(TempDateAdLoadCallback tempDateAdLoadCallback) {
        this.owner = tempDateAdLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.activity.nativeAd = null;
        this.owner.activity.prefs.putInt2(this.owner.activity, "calendar_sheet_shown_fresh", 0);
        if (this.owner.activity.prefs.getInt2(this.owner.activity, "adss_val") == 0) {
            this.owner.activity.finish();
            return;
        }
        this.owner.activity.prefs.putInt2(this.owner.activity.getApplicationContext(), "open_dia2", 1);
        Intent intent = new Intent(this.owner.activity, Main_open.class);
        this.owner.activity.finish();
        this.owner.activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show is handled like a dismissal, so the activity still closes rather than
        // waiting on an ad that never appeared.
        onAdDismissedFullScreenContent();
    }
}
