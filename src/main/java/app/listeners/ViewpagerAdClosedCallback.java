/*
 * Full-screen content callback for an ad shown from Viewpager_Activity, reached through the owning
 * ViewpagerAdLoadCallback. When the ad closes or fails to show, it clears the activity's nativeAd
 * and zeroes "category_others_global". It then either finishes the activity or, if
 * "Main_Daily_Click" is non-zero, sets "open_dia2" to 1 and replaces the activity with Main_open.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity;

public class ViewpagerAdClosedCallback extends FullScreenContentCallback {
    public final ViewpagerAdLoadCallback owner;

    public ViewpagerAdClosedCallback(ViewpagerAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Viewpager_Activity activity = owner.activity;
        activity.nativeAd = null;
        activity.prefs.putInt2(activity, "category_others_global", 0);

        Viewpager_Activity activity2 = owner.activity;
        // A value of 0 just closes the activity; any other value opens Main_open instead.
        if (activity2.prefs.getInt2(activity2, "Main_Daily_Click") == 0) {
            owner.activity.finish();
        } else {
            Viewpager_Activity activity3 = owner.activity;
            Context appContext = activity3.getApplicationContext();
            activity3.prefs.putInt2(appContext, "open_dia2", 1);
            Intent intent = new Intent(owner.activity, Main_open.class);
            Viewpager_Activity activity4 = owner.activity;
            activity4.finish();
            activity4.startActivity(intent);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show takes the same exit path as a dismissal, so the activity still leaves
        // and the preferences are still updated.
        onAdDismissedFullScreenContent();
    }
}
