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
        notiview_Activity this$0 = activity;
        // When getInt gives 0 for "Main_Daily_Click", the activity only finishes. Otherwise it goes on
        // to Main_open.
        if (this$0.prefs.getInt(this$0, "Main_Daily_Click") == 0) {
            notiview_Activity this$02 = activity;
            // In both branches an admobInterstitial takes precedence. The interstitial is shown only
            // once it has loaded.
            if (this$02.admobInterstitial != null) {
                this$02.admobInterstitial.show(this$02);
            } else if (this$02.interstitialAd == null || !this$02.interstitialAd.isAdLoaded()) {
                this$02.finish();
            } else {
                this$02.showInterstitial();
            }
        } else {
            notiview_Activity this$03 = activity;
            if (this$03.admobInterstitial != null) {
                this$03.admobInterstitial.show(this$03);
            } else if (this$03.interstitialAd == null || !this$03.interstitialAd.isAdLoaded()) {
                // "open_dia2" with 1 goes to putInt only in this branch, before Main_open starts.
                this$03.prefs.putInt(this$03.getApplicationContext(), "open_dia2", 1);
                Intent intent = new Intent(this$03, Main_open.class);
                this$03.finish();
                this$03.startActivity(intent);
            } else {
                this$03.showInterstitial();
            }
        }
    }

    public NotiViewClickListener(notiview_Activity notiview_Activity) {
        activity = notiview_Activity;
    }
}
