package app.listeners;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.InterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

/**
 * Decides what leaving notiview_Activity does.
 */
public final class NotiViewClickListener implements View.OnClickListener {
    public final notiview_Activity activity;

    @Override
    public final void onClick(View view) {
        // When getInt gives 0 for "Main_Daily_Click", the activity only finishes. Otherwise it goes on
        // to Main_open.
        if (activity.prefs.getInt(activity, "Main_Daily_Click") == 0) {
            // In both branches an admobInterstitial takes precedence. The interstitial is shown only
            // once it has loaded.
            if (activity.admobInterstitial != null) {
                activity.admobInterstitial.show(activity);
            } else if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded()) {
                activity.finish();
            } else {
                activity.showInterstitial();
            }
        } else {
            if (activity.admobInterstitial != null) {
                activity.admobInterstitial.show(activity);
            } else if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded()) {
                // "open_dia2" with 1 goes to putInt only in this branch, before Main_open starts.
                activity.prefs.putInt(activity.getApplicationContext(), "open_dia2", 1);
                Intent intent = new Intent(activity, Main_open.class);
                activity.finish();
                activity.startActivity(intent);
            } else {
                activity.showInterstitial();
            }
        }
    }

    public NotiViewClickListener(notiview_Activity notiview_Activity) {
        activity = notiview_Activity;
    }
}
