/*
 * Reveals an ad container once a Facebook Audience Network ad has loaded; the click, error and
 * impression callbacks do nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Baby_Names;

public class AdContainerListener implements AdListener {
    /**
     * This is the layout made visible on load; until then it keeps whatever visibility the caller
     * gave it.
     */
    public final LinearLayout adContainer;

    public AdContainerListener(Main_Baby_Names main_Baby_Names, LinearLayout linearLayout) {
        this.adContainer = linearLayout;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // An error leaves the container's visibility unchanged.
        this.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
