/*
 * Native ad listener for the story screen. Once the ad loads, it builds a NativeAdLayout, inflates
 * native_only_layout into it, fills the title, body, social context, call-to-action and sponsored
 * label from the ad, and registers the views for interaction. The layout is kept in the static
 * Main_story_artical.adLayoutContainer, so it is shared across instances and each load replaces
 * the previous one. A NotifyAdapterRunnable is then posted with a 100 ms delay.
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
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story_artical;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class NativeAdLoadListener2 implements NativeAdListener{
    public final NativeAd nativeAd;
    public final Main_story_artical activity;
    public final Context context;

    public NativeAdLoadListener2(Main_story_artical activity, Context context, NativeAd nativeAd){
        this.activity = activity;
        this.context = context;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad){
        Context context = this.context;
        NativeAd nativeAd = this.nativeAd;

        // Detaches views from any earlier registration before the new container is registered
        // below.
        nativeAd.unregisterView();
        Main_story_artical.adLayoutContainer = new NativeAdLayout(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot set to false and then added explicitly, so it
        // becomes the child of the newly created NativeAdLayout.
        RelativeLayout native_ad_container = (RelativeLayout) inflater.inflate(R.layout.native_only_layout, Main_story_artical.adLayoutContainer, false);
        Main_story_artical.adLayoutContainer.addView(native_ad_container);

        LinearLayout adChoicesContainer = native_ad_container.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, Main_story_artical.adLayoutContainer);
        // Removes any children the inflated layout defines in the choices slot, leaving the
        // AdOptionsView at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = native_ad_container.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = native_ad_container.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = native_ad_container.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = native_ad_container.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = native_ad_container.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = native_ad_container.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = native_ad_container.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action; its
        // text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are passed as clickable views.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(native_ad_container, nativeAdMedia, nativeAdIcon, clickableViews);

        // Looper.myLooper is null on a thread without a looper, and requireNonNull then throws; on
        // a looper thread, the runnable runs 100 ms later on that same thread.
        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new NotifyAdapterRunnable(this),100L);
    }

    /**
     * A failed load leaves adLayoutContainer as it was.
     */
    @Override
    public void onError(Ad ad, AdError error){}

    @Override
    public void onAdClicked(Ad ad){}

    @Override
    public void onLoggingImpression(Ad ad){}

    @Override
    public void onMediaDownloaded(Ad ad){}
}
