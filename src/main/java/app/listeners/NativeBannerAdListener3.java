/*
 * Builds the on-screen view for a native banner ad once it loads and hands it to Main_open. On
 * load it ignores callbacks for any other ad object and drops earlier view bindings. It then
 * inflates native_banner_layout into a new NativeAdLayout stored on the activity and fills in the
 * title, social context, sponsored label and call-to-action. Title and button are registered as
 * the clickable views, with the icon MediaView, and menuAdapter is then notified of a data change.
 * Errors are only logged, so no view is built.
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

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class NativeBannerAdListener3 implements NativeAdListener {
    public final Main_open activity;
    public final NativeBannerAd nativeBannerAd;
    public final Context context;

    public NativeBannerAdListener3(Main_open activity, NativeBannerAd nativeBannerAd, Context context) {
        this.activity = activity;
        this.nativeBannerAd = nativeBannerAd;
        this.context = context;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
        public void onAdLoaded(Ad ad) {
        System.out.println("Ad loaded true");
        // Identity check: only a callback for the exact ad object this listener was built with is
        // acted on.
        if (this.nativeBannerAd != ad) {
            return;
        } else {
            Main_open activity = this.activity;
            Context context = this.context;
            NativeBannerAd nativeBannerAd = this.nativeBannerAd;
            // Clears any views registered by an earlier load before new ones are bound.
            nativeBannerAd.unregisterView();
            // Each load replaces the activity's container, so anything still holding the old
            // reference keeps the old view.
            activity.nativeAdLayout = new NativeAdLayout(context);
            // attachToRoot is false: the container supplies layout params, and the view is added
            // explicitly on the next line.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_banner_layout, activity.nativeAdLayout, false);
            activity.nativeAdLayout.addView(linearLayout);
            RelativeLayout relativeLayout = linearLayout.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, activity.nativeAdLayout);
            // Emptying the holder first keeps repeated loads from stacking options views.
            relativeLayout.removeAllViews();
            relativeLayout.addView(adOptionsView, 0);
            TextView nativeAdTitle = linearLayout.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = linearLayout.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = linearLayout.findViewById(R.id.native_ad_sponsored_label);
            MediaView nativeIcon = linearLayout.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = linearLayout.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Views which should be clickable
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(nativeAdTitle);
            arrayList.add(nativeAdCallToAction);
            // Only the listed views respond to clicks; the social context and sponsored label do
            // not.
            nativeBannerAd.registerViewForInteraction(linearLayout, nativeIcon, arrayList);
            // The finishing check keeps an activity being torn down from being redrawn; a null
            // adapter just skips the refresh.
            if (!this.activity.isFinishing()) {
                if (activity.menuAdapter != null)
                    activity.menuAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        System.out.println("Ad loaded false");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
