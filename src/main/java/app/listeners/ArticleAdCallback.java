/*
 * Full-screen callback that StoryAdLoadCallback attaches to each loaded interstitial. Once the ad
 * closes or fails to show, it clears the activity's stored ad, resets "category_others_global" to
 * 0 and finishes Main_Story_view_artical.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view_artical;

public class ArticleAdCallback extends FullScreenContentCallback {
    public ArticleAdCallback(StoryAdLoadCallback owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        Main_Story_view_artical activity = this.owner.activity;
        // Setting the field to null records that no loaded ad remains for this activity.
        activity.admobInterstitial = null;
        activity.prefs.putInt(activity, "category_others_global", 0);
        this.owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }

    public final StoryAdLoadCallback owner;
}
