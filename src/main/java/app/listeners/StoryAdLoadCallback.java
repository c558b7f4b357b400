package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view_artical;

public class StoryAdLoadCallback extends l.e.b.d.a.t.d_2 {
    public StoryAdLoadCallback(Main_Story_view_artical activity) {
        super();
        this.activity = activity;
    }

    /**
     * Keeps the loaded ad in admobInterstitial and attaches ArticleAdCallback, which clears that
     * field and finishes the activity.
     */
    @Override
    public void b(Object ad) {

        l.e.b.d.a.t.c_2 interstitialAd = (l.e.b.d.a.t.c_2) ad;
        this.activity.admobInterstitial = interstitialAd;
        interstitialAd.a(new ArticleAdCallback(this));

    }

    public final Main_Story_view_artical activity;
}
