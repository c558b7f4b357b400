/*
 * Shows a swipeable set of story pages, one RasiDetailFragment per title in the static
 * Main_story1.storyTitles array, and reopens at the page index saved under "story_poss". onCreate
 * fills the static adapter, shows a help dialog once, sets up the banner area and advances a visit
 * counter in PrefsHelper that decides when a full-screen ad is requested. That counter key,
 * "category_others_global", is also read and written by the article viewer and the time-period
 * screen, so a visit to any of them moves the same count. onResume refreshes the banner, and
 * onBackPressed either finishes or shows an exit dialog, depending on whether an interstitial is
 * available.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.calendar.dateview.RasiDetailFragment;
import app.listeners.AppUtils;
import app.listeners.DialogDismissListener4;
import app.listeners.DismissStoryDialogClickListener;
import app.listeners.PrefsHelper;
import app.listeners.StoryAdClickListener;
import app.listeners.StoryAdListener2;
import app.text.util.TextUtil;

public class Main_Story_view extends AppCompatActivity {

    public ViewPager viewPager ;

    /**
     * Nothing in this class assigns admobInterstitial. interstitialAd is created in onCreate only
     * on the visit that reaches the counter threshold and stays null otherwise.
     */
    public AdManagerInterstitialAd admobInterstitial;
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;
    public LinearLayout adsLayout;

    /**
     * Static so that code outside the activity can reach the pager's lists. Each onCreate replaces
     * it, so it always refers to the adapter of the most recently created instance.
     */
    public static StoryPagerAdapter currentAdapter;

    public PrefsHelper prefs;

    @Override
    public void onBackPressed() {
        // Because && binds tighter than ||, this reads as (Facebook ad loaded) or (Ad Manager ad
        // object present). For example, a Facebook ad that is created but still loading, with no
        // Ad Manager ad, finishes the activity at once.
        if (interstitialAd != null && interstitialAd.isAdLoaded() || admobInterstitial != null) {

            // The dialog is fullscreen and translucent and cannot be dismissed by back or an
            // outside touch, so the user must pick one of its two buttons.
            Dialog dialog = new Dialog(Main_Story_view.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.dia_exit_lay);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            RelativeLayout hole_ralay = (RelativeLayout) dialog.findViewById(R.id.hole_relay);

            GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
            // The border and all three backgrounds use the colour string stored under
            // "color_codee". Color.parseColor throws IllegalArgumentException if that string is
            // not a form it accepts, such as #RRGGBB.
            gradientDrawable.setStroke(4, Color.parseColor(prefs.getString2(Main_Story_view.this,"color_codee")));

            TextView submit = (TextView) dialog.findViewById(R.id.submit);
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            TextView text = (TextView) dialog.findViewById(R.id.text);

            hole_ralay.setBackground(gradientDrawable);
            text.setBackgroundColor(Color.parseColor(prefs.getString2(Main_Story_view.this,"color_codee")));
            submit.setBackgroundColor(Color.parseColor(prefs.getString2(Main_Story_view.this,"color_codee")));
            cancel.setBackgroundColor(Color.parseColor(prefs.getString2(Main_Story_view.this,"color_codee")));

            cancel.setOnClickListener(new DialogDismissListener4(dialog));
            // What each button does lives in its listener class. Submit also receives the
            // activity, while cancel gets only the dialog.
            submit.setOnClickListener(new StoryAdClickListener(Main_Story_view.this, dialog));

            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_view);

        prefs = new PrefsHelper();
        FirebaseAnalytics.getInstance(Main_Story_view.this);

        viewPager = findViewById(R.id.view_pager);
        RelativeLayout empty_lay = findViewById(R.id.empty_lay);

        // The adapter is attached while empty and filled afterwards, which is why
        // notifyDataSetChanged must follow the loop.
        currentAdapter = new StoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(currentAdapter);

        adsLayout = findViewById(R.id.ads_lay);
        adLayout = findViewById(R.id.adLayoutMain);

        // Initialize data
        if (Main_story1.storyTitles != null) {
            // If the title array is null, the pager stays empty and neither the saved page nor the
            // help dialog is applied.
            for (int i = 0; i < Main_story1.storyTitles.length; i++) {
                String title = Main_story1.storyTitles[i];
                StoryPagerAdapter adapter = currentAdapter;
                // Each page gets its own fragment whose only argument is its title under "title".
                // The fragments and titles lists grow in step, so index i in both refers to the
                // same story.
                Fragment fragment = new RasiDetailFragment();
                Bundle arguments = new Bundle();
                arguments.putString("title", title);
                fragment.setArguments(arguments);
                adapter.fragments.add(fragment);
                adapter.titles.add(title);
            }
            currentAdapter.notifyDataSetChanged();
            // Restores the page index saved under "story_poss". ViewPager clamps an out-of-range
            // index to the pages that exist.
            viewPager.setCurrentItem(prefs.getInt2(Main_Story_view.this, "story_poss"));
            // The help overlay shows only once because the flag is set to 1 before the dialog
            // appears. The article viewer uses the same "demo_dialog_1" key, so seeing the overlay
            // on either screen suppresses it on both.
            if (prefs.getInt2(Main_Story_view.this, "demo_dialog_1") == 0) {
                prefs.putInt2(Main_Story_view.this, "demo_dialog_1", 1);
                Dialog d = new Dialog(Main_Story_view.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                d.setContentView(R.layout.demo_lay);
                Button bok = (Button) TextUtil.setDialogLayoutAndFind(d, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, R.id.btnok);
                bok.setOnClickListener(new DismissStoryDialogClickListener(d));
                d.show();
            }
        }

        RelativeLayout adLayoutalt = (RelativeLayout) findViewById(R.id.adLayoutMain);
        System.out.println(TextUtil.createBuilderOf("banner count online : ").append(prefs.getInt2(Main_Story_view.this, "banner_count_new_online")).toString());
        // When offline, the banner container is hidden outright. With ads enabled and a
        // connection, the shared banner held in Main_open is used.
        if (!AppUtils.isNetworkAvailable(Main_Story_view.this)) {
            adLayoutalt.setVisibility(View.GONE);
        } else {
            if (!prefs.getBooleanDefaultFalse(Main_Story_view.this, "add_remove")) {
                prefs.putInt2(Main_Story_view.this, "banner_count_new_online", 2);
                if (prefs.getInt2(Main_Story_view.this, "banner_count_new_online") == 2) {

                    if (!AppUtils.isNetworkAvailable(Main_Story_view.this)) {
                        adLayoutalt.setVisibility(View.GONE);
                    } else {
                        adLayoutalt.setVisibility(View.VISIBLE);
                        if (AppUtils.isNetworkAvailable(Main_Story_view.this)) {
                            // Main_open.adView is static shared state. When it is null, a new
                            // banner is loaded before being attached; otherwise the existing one
                            // is passed to addAdToLayout without reloading.
                            if (Main_open.adView == null) {
                                System.out.println("noti_adview : null noti_frag");

                                Main_open.loadAdView(Main_Story_view.this, "YOUR_FB_BANNER_PLACEMENT_ID");
                                Main_open.addAdToLayout(adsLayout);

                            } else {
                                Main_open.addAdToLayout(adsLayout);
                                System.out.println("noti_adview : value noti_frag");
                            }
                        }
                    }
                } else {

                    prefs.putInt2(Main_Story_view.this, "banner_count_new_online", prefs.getInt2(Main_Story_view.this, "banner_count_new_online") + 1);
                    adLayoutalt.setVisibility(View.VISIBLE);
                }
            } else {
                // When "add_remove" is true, the banner container is hidden here and the block
                // below schedules no interstitial.
                adLayoutalt.setVisibility(View.GONE);
            }
        }

        if (!prefs.getBooleanDefaultFalse(Main_Story_view.this, "add_remove")) {
            System.out.println(TextUtil.createBuilderOf("ad show position : ").append(prefs.getInt2(Main_Story_view.this, "category_others_global")).toString());
            // Pacing works like this: counter values 0 to 3 are simply incremented, and when the
            // counter reads 4 it is reset to 0 and an ad is requested. Starting from 0, openings
            // one to four raise it to 4, so the fifth opening loads an ad.
            if (prefs.getInt2(Main_Story_view.this, "category_others_global") == 4) {
                prefs.putInt2(Main_Story_view.this, "category_others_global", 0);
                interstitialAd = new InterstitialAd(Main_Story_view.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                // Loading is asynchronous and StoryAdListener2 receives the callbacks.
                // onBackPressed offers the exit dialog only once isAdLoaded reports true.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new StoryAdListener2(Main_Story_view.this)).build());
            } else {
                prefs.putInt2(Main_Story_view.this, "category_others_global", prefs.getInt2(Main_Story_view.this, "category_others_global") + 1);
            }
        }
    }

    /**
     * Static, so it holds no reference to an activity. Its lists are public and filled from
     * outside, and titles is kept in step with fragments, but getCount and getItem read only
     * fragments.
     */
    public static class StoryPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public StoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position must be below fragments.size(), which getCount bounds for ViewPager
            // callers.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate, so Main_open.loadAds
        // is called each time the screen returns while ads are on and the device is online. When
        // ads are off, this method leaves visibility unchanged.
        if (!prefs.getBooleanDefaultFalse(Main_Story_view.this, "add_remove")) {
            if (AppUtils.isNetworkAvailable(Main_Story_view.this)) {
                adLayout.setVisibility(View.VISIBLE);
                Main_open.loadAds(adsLayout);
            } else {
                adLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The Facebook interstitial is released before super.onDestroy. It is null whenever this
        // visit did not reach the counter threshold.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
