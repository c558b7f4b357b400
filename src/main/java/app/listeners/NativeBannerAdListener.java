/*
 * Builds and shows a native banner ad for Temp_date_2 once it loads. When the loaded ad matches,
 * it inflates native_banner_layout into a new NativeAdLayout kept in Temp_date_2's static field.
 * It then fills the ad-choices area, title, social context, sponsored label and call-to-action
 * button, and registers the title and button as clickable. Finally it asks the pager adapter for
 * the current page's fragment and calls onResult on it. Errors are only printed, and clicks,
 * impressions and media downloads are ignored.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public class NativeBannerAdListener implements NativeAdListener {
    /**
     * The ad this listener was created for; loads reported for any other Ad object are ignored.
     */
    public final NativeBannerAd ad;

    public final Context context;

    public final Temp_date_2 activity;

    public NativeBannerAdListener(Temp_date_2 activity, NativeBannerAd ad, Context context) {
        this.activity = activity;
        this.ad = ad;
        this.context = context;
    }

    @Override
    public void onAdClicked(Ad paramAd) {}

    @Override
    public void onAdLoaded(Ad paramAd) {
        System.out.println("Ad loaded true");
        NativeBannerAd nativeBannerAd = this.ad;
        // Returns early when the ad is null or the callback is for a different ad instance, so a
        // listener never renders someone else's ad.
        if (nativeBannerAd == null || nativeBannerAd != paramAd)
            return;
        Context context = this.context;
        // Clears any earlier view registration before new views are bound.
        nativeBannerAd.unregisterView();
        // A fresh layout replaces whatever Temp_date_2 held, so each load drops the previously
        // built container.
        Temp_date_2.nativeAdLayout = new NativeAdLayout(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        NativeAdLayout nativeAdLayout = Temp_date_2.nativeAdLayout;
        // Inflated with attachToRoot false and added by hand on the next line, so the returned
        // view is the LinearLayout root itself.
        LinearLayout linearLayout = (LinearLayout)layoutInflater.inflate(R.layout.native_banner_layout, nativeAdLayout, false);
        Temp_date_2.nativeAdLayout.addView(linearLayout);
        RelativeLayout relativeLayout = (RelativeLayout)linearLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, Temp_date_2.nativeAdLayout);
        // The container is emptied first, so repeated loads leave exactly one options view, at
        // index 0.
        relativeLayout.removeAllViews();
        relativeLayout.addView(adOptionsView, 0);
        TextView textView = (TextView)linearLayout.findViewById(R.id.native_ad_title);
        TextView socialContextView = (TextView)linearLayout.findViewById(R.id.native_ad_social_context);
        TextView textView2 = (TextView)linearLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView mediaView = (MediaView)linearLayout.findViewById(R.id.native_icon_view);
        Button button = (Button)linearLayout.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeBannerAd.getAdCallToAction());
        int i = View.VISIBLE;
        // Without a call to action the button hides but keeps its space.
        if (!nativeBannerAd.hasCallToAction())
            i = View.INVISIBLE;
        button.setVisibility(i);
        textView.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        textView2.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the button respond to clicks; the social context and sponsored label
        // are display-only.
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        nativeBannerAd.registerViewForInteraction(linearLayout, mediaView, arrayList);
        // instantiateItem on a FragmentPagerAdapter returns the fragment already attached for that
        // position, so the cast targets the visible page; a page that does not implement
        // ResultCallback would throw ClassCastException.
        FragmentPagerAdapter pagerAdapter = Temp_date_2.pagerAdapter;
        ViewPager viewPager = Temp_date_2.viewPager;
        ((ResultCallback)pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onResult();
    }

    @Override
    public void onError(Ad paramAd, AdError paramAdError) {
        System.out.println("Ad loaded false");
    }

    @Override
    public void onLoggingImpression(Ad paramAd) {}

    @Override
    public void onMediaDownloaded(Ad paramAd) {}
}
