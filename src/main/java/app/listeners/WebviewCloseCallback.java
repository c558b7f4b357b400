/*
 * Closes the owner's activity once its interstitial is dismissed or fails to show. Both paths
 * clear the stored ad and reset "category_others_global" to 0. Then a 0 for "Main_Daily_Click"
 * only finishes the activity, while any other value sets "open_dia2" to 1 and opens Main_open.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Webview_Activity1;

public class WebviewCloseCallback extends FullScreenContentCallback {
      public final InterstitialLoadCallback2 owner;

       public WebviewCloseCallback(InterstitialLoadCallback2 interstitialLoadCallback2) {
           owner = interstitialLoadCallback2;
        }

       @Override
        public void onAdDismissedFullScreenContent() {
            owner.activity.admobInterstitial = null;
            owner.activity.prefs.putInt(owner.activity, "category_others_global", 0);
            if (owner.activity.prefs.getInt(owner.activity, "Main_Daily_Click") == 0) {
                owner.activity.finish();
            } else {
                // The flag is written before the activity finishes and before Main_open starts, so
                // it is already stored when Main_open launches.
                owner.activity.prefs.putInt(owner.activity.getApplicationContext(), "open_dia2", 1);
                owner.activity.finish();
                Intent i = new Intent(owner.activity, Main_open.class);
                owner.activity.startActivity(i);
            }
        }

       @Override
       public void onAdFailedToShowFullScreenContent(AdError adError) {
           // A failed show is handled as a dismissal, so the activity still closes.
           onAdDismissedFullScreenContent();
       }
}
