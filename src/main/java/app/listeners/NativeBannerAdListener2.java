/*
 * Listener for a Facebook Audience Network native banner shown in Temp_month_1. When the expected
 * ad loads, it builds a new NativeAdLayout in the static Temp_month_1.adLayout and inflates the
 * banner view into it. It then fills the title, social context, sponsored label and call-to-action
 * from the ad and registers the views for clicks. Finally it looks up the pager page currently
 * shown and calls its onResult(). A failed load is only logged, and the remaining callbacks are
 * empty.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public class NativeBannerAdListener2 implements NativeAdListener {
    public NativeBannerAdListener2(Temp_month_1 activity, NativeBannerAd ad, Context context) {
        this.activity = activity;
        this.ad = ad;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad displayAd) {
        java.lang.System.out.println("Ad loaded true");
        // Callbacks for any other ad object, or when no ad was given, return early, so they never
        // rebuild the layout.
        if (this.ad == null || this.ad != displayAd)
            return;
        Temp_month_1 ThisActivity = this.activity;
        Context context = this.context;
        Objects.requireNonNull(ThisActivity);

        NativeBannerAd ad = this.ad;

        // Unregistering first releases views bound by an earlier load before the new ones are
        // registered below.
        ad.unregisterView();
        // The layout is static, so each successful load replaces the one that any Temp_month_1
        // code reads.
        Temp_month_1.adLayout = new NativeAdLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_layout, Temp_month_1.adLayout, false);
        Temp_month_1.adLayout.addView(adView); // Add the inflated view to the layout
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, Temp_month_1.adLayout);
        // Clearing the container before adding at index 0 leaves exactly one options view there,
        // even if the container already had children.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button take clicks; the social context and sponsored label stay
        // passive.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

        // instantiateItem returns the page object for the current pager position, which must
        // implement ResultCallback or the cast throws ClassCastException.
        ResultCallback NatAdlystt = (ResultCallback) ThisActivity.pagerAdapter.instantiateItem(Temp_month_1.pager, Temp_month_1.pager.getCurrentItem());
        NatAdlystt.onResult();

    }

    @Override
    public void onError(Ad ad, AdError error) {
        // A failed load only prints a message, so any previous adLayout stays in place.
        java.lang.System.out.println("Ad loaded false");
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    public final NativeBannerAd ad;
    public final Context context;
    public final Temp_month_1 activity;
}
