/*
 * Full-screen callback for the AdMob exit ad of Main_panchagam, reached through
 * PanchagamLoadCallback. Dismissal and failure to show get the same handling: clear exitAd, reset
 * "category_others_global", and finish. When "Main_Daily_Click" is nonzero, it also sets
 * "open_dia2" and starts Main_open.
 */
package app.listeners;

import android.content.Intent;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_panchagam;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class PanchagamExitCallback extends FullScreenContentCallback {

        public final PanchagamLoadCallback owner;

        public PanchagamExitCallback(PanchagamLoadCallback owner) {
            this.owner = owner;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // An AdMob interstitial can be shown only once, so the spent reference is dropped.
            owner.activity.exitAd=null;
            owner.activity.prefs.putInt2(owner.activity,"category_others_global",0);
            if (owner.activity.prefs.getInt2(owner.activity,"Main_Daily_Click") == 0) {

                owner.activity.finish();
            } else {
                // finish() only requests closing, so the activity is still usable for the
                // preference write and startActivity that follow.
                owner.activity.finish();
                owner.activity.prefs.putInt2(owner.activity.getApplicationContext(), "open_dia2", 1);
                Intent i = new Intent(owner.activity, Main_open.class);

                owner.activity.startActivity(i);
            }

        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // A failed show takes the dismissal path, so the activity still closes.
            onAdDismissedFullScreenContent();
        }
    }
