/*
 * Ad callback listener that makes a banner container visible once an ad has loaded; errors, clicks
 * and impressions do nothing, so after a failed load the container keeps whatever visibility it
 * already had.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_kalangal;

public class BannerAdListener implements AdListener {
    public final LinearLayout adContainer;

    public BannerAdListener(Main_kalangal mainKalangal, LinearLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
