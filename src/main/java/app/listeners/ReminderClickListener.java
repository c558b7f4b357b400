/*
 * Click handler in ST_Activity that shows a pending ad before leaving the screen. The Google
 * Mobile Ads rewardedAd is tried first, then a loaded com.facebook.ads interstitial by way of
 * showExitDialog; with neither, the screen closes. When the "Noti_add" preference is 1, the exit
 * goes to a new Main_open after "open_dia2" is set to 1 and "Noti_add" back to 0.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class ReminderClickListener implements android.view.View.OnClickListener {

    public final ST_Activity activity;

    public ReminderClickListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ST_Activity activity = this.activity;
        InterstitialAd rewardedAd;
        com.facebook.ads.InterstitialAd interstitial;

        // Read on each click. Any value other than 1 takes the plain-finish branch below.
        if (activity.prefs.getInt2(activity, "Noti_add") == 1) {
            rewardedAd = activity.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.show(activity);
                // Returning here leaves the activity open and the preferences unchanged; nothing
                // in this method finishes the screen after the ad.
                return;
            }
            interstitial = activity.interstitialAd;
            if (interstitial != null && interstitial.isAdLoaded()) {
                activity.showExitDialog();
                return;
            }
            // Resetting Noti_add means a later click takes the else branch unless something sets
            // the value to 1 again.
            activity.prefs.putInt2(activity.getApplicationContext(), "open_dia2", 1);
            activity.prefs.putInt2(activity.getApplicationContext(), "Noti_add", 0);

            android.content.Intent intent = new android.content.Intent(activity, Main_open.class);
            // finish is called before startActivity on the same activity object, so Main_open is
            // launched from the finishing activity.
            activity.finish();
            activity.startActivity(intent);
        } else {
            rewardedAd = activity.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.show(activity);
                return;
            }
            interstitial = activity.interstitialAd;
            if (interstitial != null && interstitial.isAdLoaded()) {
                activity.showExitDialog();
            } else {
                activity.finish();
            }
        }
    }
}
