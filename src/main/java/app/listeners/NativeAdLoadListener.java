/*
 * Builds a native ad view once the ad loads and publishes it through the static
 * Main_story.adLayout, replacing any earlier layout. The ad content is inflated from
 * native_only_layout, filled from the ad's metadata and registered for clicks. A
 * NotifyAdapterRunnable2 built around this listener is then posted about 100 ms later on the
 * calling thread's looper. Errors, clicks, media downloads and impressions do nothing, so a failed
 * load leaves adLayout as it was.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class NativeAdLoadListener implements NativeAdListener {
    public final Main_story mainStory;
    public final Context context;
    public final NativeAd nativeAd;

    public NativeAdLoadListener(Main_story mainStory, Context context, NativeAd nativeAd) {
        this.mainStory = mainStory;
        this.context = context;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Context context = this.context;
        NativeAd nativeAd = this.nativeAd;
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        Main_story.adLayout = new NativeAdLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false and then calling addView resolves the XML layout
        // params against adLayout while adding the view exactly once.
        RelativeLayout adView = (RelativeLayout) inflater.inflate(R.layout.native_only_layout, Main_story.adLayout, false);
        Main_story.adLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Clearing the container first leaves the options view as its only child.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, Main_story.adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout; its text is still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button respond to clicks; the media view and the icon are passed
        // as the ad's media and icon targets.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        // Post a follow-up task after a short delay
        Looper looper = Looper.myLooper();
        // Looper.myLooper returns null on a thread without a looper, so this call fails at once
        // there instead of building a Handler with no looper.
        Objects.requireNonNull(looper);
        Handler refreshHandler = new Handler(looper);
        refreshHandler.postDelayed(new NotifyAdapterRunnable2(this), 100);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
