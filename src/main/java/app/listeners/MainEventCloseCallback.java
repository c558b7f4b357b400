/*
 * Ends the MainEvent screen once its full-screen ad is gone, whether the user dismissed it or it
 * failed to show, and may then reopen Main_open. Both callbacks take one path: clear the stored
 * ad, reset "category_others_global" to 0, then branch on "Main_Daily_Click".
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.MainEvent;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class MainEventCloseCallback extends FullScreenContentCallback {
    public final MainEventAdLoader owner;

       public MainEventCloseCallback(MainEventAdLoader mainEventAdLoader) {
           owner = mainEventAdLoader;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // The reference is cleared first, so no dismissed ad stays held on the activity.
            owner.event.publisherAd = null;
            owner.event.preferences.putInt(owner.event, "category_others_global", 0);
            // When getInt gives 0 for "Main_Daily_Click", the activity only finishes. Otherwise
            // Main_open is started after finish().
            if (owner.event.preferences.getInt(owner.event, "Main_Daily_Click") == 0) {
                owner.event.finish();
            } else {
                Intent intent = new Intent(owner.event, Main_open.class);
                owner.event.finish();
                owner.event.startActivity(intent);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // A failure to show takes the same exit path as a dismissal, so the screen still
            // closes when the ad never appears.
            onAdDismissedFullScreenContent();
        }
}
