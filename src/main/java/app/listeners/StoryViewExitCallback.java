/*
 * Full-screen callback for the AdMob interstitial of Main_Story_view, reached through
 * InterstitialLoadCallback. On dismissal, it drops the ad reference, resets
 * "category_others_global" to 0, and finishes the activity.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class StoryViewExitCallback extends FullScreenContentCallback {

        public final InterstitialLoadCallback owner;

        public StoryViewExitCallback(InterstitialLoadCallback owner) {
            this.owner = owner;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // An AdMob interstitial can be shown only once, so the reference is cleared.
            owner.activity.admobInterstitial=null;
            owner.activity.prefs.putInt2(owner.activity,"category_others_global",0);
            owner.activity.finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // A failed show runs the same cleanup, so the activity still closes.
            onAdDismissedFullScreenContent();
        }
    }
