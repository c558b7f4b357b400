/*
 * Handles the end of a Baby Names interstitial. When the ad is dismissed or fails to show, it
 * drops the stored ad, resets "category_others_global" and leaves the screen. It either just
 * finishes, or also sets "open_dia2" and reopens Main_open when "Main_Daily_Click" is nonzero.
 * BabyNamesAdLoadCallback creates it and passes itself, which gives access to the activity that
 * owns the ad.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class BabyNamesAdCallback extends FullScreenContentCallback {
    private final BabyNamesAdLoadCallback holder;

    public BabyNamesAdCallback(BabyNamesAdLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // An interstitial can be shown only once, so the reference is cleared to keep the spent ad
        // from being reused.
        holder.activity.rewardedAd = null;
        holder.activity.prefs.putInt(holder.activity, "category_others_global", 0);
        if (holder.activity.prefs.getInt(holder.activity, "Main_Daily_Click") == 0) {
            holder.activity.finish();
        } else {
            holder.activity.finish();
            holder.activity.prefs.putInt(holder.activity.getApplicationContext(), "open_dia2", 1);
            Intent mainIntent = new Intent(holder.activity, Main_open.class);
            holder.activity.startActivity(mainIntent);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure takes the same path as a dismissal, so the user still leaves the screen
        // as if the ad had closed.
        onAdDismissedFullScreenContent();
    }
}
