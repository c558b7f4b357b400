/*
 * Load callback for Main_Story_view_artical's interstitial. The loaded ad is stored in
 * admobInterstitial and given an ArticleAdCallback, which clears that field, resets
 * "category_others_global" and finishes the activity once the ad closes or fails to show.
 */
package app.listeners;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view_artical;

public class StoryAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public StoryAdLoadCallback(Main_Story_view_artical activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {

        AdManagerInterstitialAd interstitialAd = ad;
        this.activity.admobInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new ArticleAdCallback(this));

    }

    public final Main_Story_view_artical activity;
}
