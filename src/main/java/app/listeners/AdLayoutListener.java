/*
 * Makes an ad container visible once a Facebook Audience Network ad finishes loading. The other
 * callbacks are empty, so after a load error the layout keeps whatever visibility it already had.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Kp_lists;

public class AdLayoutListener implements AdListener {
    public final LinearLayout layout;

    public AdLayoutListener(Kp_lists kp_lists, LinearLayout linearLayout) {
        layout = linearLayout;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This runs on each successful load, so a second load sets VISIBLE again with no further
        // effect.
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
