/*
 * Article counterpart of the story viewer: pages come from Main_story1_artical.storyTitles, each
 * shown as a RasiDetailFragment, and the starting page comes from "story_poss_artical". onCreate
 * fills the static adapter, shows the shared one-time help dialog, decides banner visibility and
 * advances the shared "category_others_global" counter that spaces out interstitial requests. The
 * banner is attached only in onResume, through Main_open.loadAds. onBackPressed either finishes or
 * shows an exit dialog whose buttons are handled by InterstitialClickListener and
 * StoryDismissClickListener.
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
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.calendar.dateview.RasiDetailFragment;
import app.listeners.AppUtils;
import app.listeners.DialogDismissListener5;
import app.listeners.InterstitialClickListener;
import app.listeners.PrefsHelper;
import app.listeners.StoryAdListener;
import app.listeners.StoryDismissClickListener;
import app.text.util.TextUtil;

public class Main_Story_view_artical extends AppCompatActivity {

    public ViewPager viewPager;

    /**
     * Nothing in this class assigns admobInterstitial, while interstitialAd is set only on the
     * visit where the counter reads 4. Either field can make back press show the exit dialog.
     */
    public AdManagerInterstitialAd admobInterstitial;
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;

    /**
     * Replaced on each onCreate, so static access sees the adapter of the latest instance rather
     * than the first.
     */
    public static ArticalPagerAdapter currentAdapter;

    public PrefsHelper prefs;
    public LinearLayout adsLayout;

    @Override
    public void onBackPressed() {
        // Since && binds before ||, the dialog appears when the Facebook ad has finished loading,
        // or whenever an Ad Manager ad object is present. An ad that is created but still loading
        // leads straight to finish().
        if (interstitialAd != null && interstitialAd.isAdLoaded() || admobInterstitial != null) {

            // Back and outside touches are disabled, so only the two buttons can close the dialog
            // or move on.
            Dialog dialog = new Dialog(Main_Story_view_artical.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.dia_exit_lay);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            RelativeLayout hole_ralay = (RelativeLayout) dialog.findViewById(R.id.hole_relay);

            GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
            // Every tinted part reads the same "color_codee" string. Color.parseColor throws
            // IllegalArgumentException when that value is not a colour format it accepts.
            gradientDrawable.setStroke(4, Color.parseColor(prefs.getString2(Main_Story_view_artical.this, "color_codee")));

            TextView submit = (TextView) dialog.findViewById(R.id.submit);
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            TextView text = (TextView) dialog.findViewById(R.id.text);

            hole_ralay.setBackground(gradientDrawable);
            text.setBackgroundColor(Color.parseColor(prefs.getString2(Main_Story_view_artical.this, "color_codee")));
            submit.setBackgroundColor(Color.parseColor(prefs.getString2(Main_Story_view_artical.this, "color_codee")));
            cancel.setBackgroundColor(Color.parseColor(prefs.getString2(Main_Story_view_artical.this, "color_codee")));

            cancel.setOnClickListener(new StoryDismissClickListener(dialog));
            // Submit receives both the activity and the dialog, so its listener can act on the
            // screen as well as close the dialog.
            submit.setOnClickListener(new InterstitialClickListener(Main_Story_view_artical.this, dialog));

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

        viewPager = findViewById(R.id.view_pager);
        RelativeLayout empty_lay = findViewById(R.id.empty_lay);

        // The adapter is attached empty. The loop below fills its public lists, and
        // notifyDataSetChanged then tells the pager that the page count changed.
        currentAdapter = new ArticalPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(currentAdapter);

        adsLayout = findViewById(R.id.ads_lay);
        adLayout = findViewById(R.id.adLayoutMain);

        // Initialize data
        if (Main_story1_artical.storyTitles != null) {
            // When the title array is null, the pager keeps zero pages and nothing else in this
            // block runs, including the help dialog.
            for (int i = 0; i < Main_story1_artical.storyTitles.length; i++) {
                String title = Main_story1_artical.storyTitles[i];
                ArticalPagerAdapter adapter = currentAdapter;
                // One fragment per title, with the title as its only argument. Index i of
                // fragments and of titles describes the same article.
                Fragment fragment = new RasiDetailFragment();
                Bundle arguments = new Bundle();
                arguments.putString("title", title);
                fragment.setArguments(arguments);
                adapter.fragments.add(fragment);
                adapter.titles.add(title);
            }
            currentAdapter.notifyDataSetChanged();
            // Uses the article-specific key, kept apart from the story viewer's "story_poss". An
            // index past the end is clamped by ViewPager.
            viewPager.setCurrentItem(prefs.getInt2(Main_Story_view_artical.this, "story_poss_artical"));

            // The flag is written before the dialog is shown, so it appears only once. The key is
            // shared with the story viewer, so either screen's showing counts for both.
            if (prefs.getInt2(Main_Story_view_artical.this, "demo_dialog_1") == 0) {

                prefs.putInt2(Main_Story_view_artical.this, "demo_dialog_1", 1);

                Dialog d = new Dialog(Main_Story_view_artical.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                d.setContentView(R.layout.demo_lay);

                Button bok = (Button) TextUtil.setDialogLayoutAndFind(d, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, R.id.btnok);

                bok.setOnClickListener(new DialogDismissListener5(d));

                d.show();
            }
        }

        RelativeLayout adLayoutalt = (RelativeLayout) findViewById(R.id.adLayoutMain);
        System.out.println(TextUtil.createBuilderOf("banner count online : ").append(prefs.getInt2(Main_Story_view_artical.this, "banner_count_new_online")).toString());
        // In this block only the offline and ads-off paths change visibility, both hiding the
        // container. With ads on and a connection, the container keeps its layout-defined
        // visibility until onResume sets it.
        if (!AppUtils.isNetworkAvailable(Main_Story_view_artical.this)) {
            adLayoutalt.setVisibility(View.GONE);
        } else {
            if (!prefs.getBooleanDefaultFalse(Main_Story_view_artical.this, "add_remove")) {
                prefs.putInt2(Main_Story_view_artical.this, "banner_count_new_online", 2);
                if (prefs.getInt2(Main_Story_view_artical.this, "banner_count_new_online") == 2) {

                    if (!AppUtils.isNetworkAvailable(Main_Story_view_artical.this)) {
                        adLayoutalt.setVisibility(View.GONE);
                    }
                } else {

                    prefs.putInt2(Main_Story_view_artical.this, "banner_count_new_online", prefs.getInt2(Main_Story_view_artical.this, "banner_count_new_online") + 1);
                }
            } else {
                adLayoutalt.setVisibility(View.GONE);
            }
        }

        if (!prefs.getBooleanDefaultFalse(Main_Story_view_artical.this, "add_remove")) {
            System.out.println(TextUtil.createBuilderOf("ad show position : ").append(prefs.getInt2(Main_Story_view_artical.this, "category_others_global")).toString());
            // When the counter reads 4, it is reset to 0 and an interstitial is requested;
            // otherwise it goes up by one. Starting from 0, the fifth opening of any screen
            // sharing this key triggers the request.
            if (prefs.getInt2(Main_Story_view_artical.this, "category_others_global") == 4) {
                prefs.putInt2(Main_Story_view_artical.this, "category_others_global", 0);
                interstitialAd = new InterstitialAd(Main_Story_view_artical.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                // The load is asynchronous and StoryAdListener gets its outcome. Until isAdLoaded
                // is true, back press simply finishes.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new StoryAdListener(Main_Story_view_artical.this)).build());
            } else {
                prefs.putInt2(Main_Story_view_artical.this, "category_others_global", prefs.getInt2(Main_Story_view_artical.this, "category_others_global") + 1);
            }
        }
    }

    /**
     * Static adapter whose public lists are filled by onCreate. getCount and getItem rely only on
     * fragments, with titles kept parallel to it.
     */
    public static class ArticalPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public ArticalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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

        // Runs on every resume, including the one right after onCreate. It shows the container and
        // requests the banner only when ads are on and the device is online, and hides it in every
        // other case.
        if (!prefs.getBooleanDefaultFalse(Main_Story_view_artical.this, "add_remove")) {
            if (AppUtils.isNetworkAvailable(Main_Story_view_artical.this)) {
                adLayout.setVisibility(View.VISIBLE);
                Main_open.loadAds(adsLayout);
            } else {
                adLayout.setVisibility(View.GONE);
            }
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the Facebook interstitial before the activity is torn down. Nothing is released
        // when no ad was created on this visit.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
