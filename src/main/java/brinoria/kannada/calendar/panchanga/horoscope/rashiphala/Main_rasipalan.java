/*
 * Shows the horoscope for one period, chosen by matching the stored "fess_title" preference
 * against four fixed titles, as a single HoroscopeFragment in a ViewPager. onCreate builds the
 * toolbar title from "fess_title" and "rasii2", paints the bars in the theme color and, unless
 * "add_remove" is set, loads a banner and counts visits so that every fifth one also loads an
 * interstitial. Leaving goes through onBackPressed, which either shows a two-button exit dialog or
 * closes the screen. The close either returns to the previous screen or restarts Main_open,
 * depending on "adss_val". The fragment and title lists are filled by setupPager and read by
 * TitlesPagerAdapter.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.calendar.dateview.HoroscopeFragment;
import app.listeners.AdDialogClickListener4;
import app.listeners.AppUtils;
import app.listeners.PrefsHelper;
import app.listeners.RasipalanAdListener;
import app.listeners.RasipalanDialogDismissListener;
import app.text.util.TextUtil;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class Main_rasipalan extends AppCompatActivity {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String[] titles;
    public LinearLayout adsLayout;

    /**
     * Parallel to fragmentTitles: index i of each list describes the same page, and both are
     * rebuilt together in setupPager.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> fragmentTitles = new ArrayList<>();

    public static final int DEFAULT_VALUE = 0;
    public AppBarLayout appBarLayout;
    public PrefsHelper prefs;
    public com.facebook.ads.InterstitialAd interstitialAd;
    public AdManagerInterstitialAd bannerAd;

    @Override
    public void onBackPressed() {
        // The condition groups as (interstitial loaded) or (bannerAd set), because && binds
        // tighter than ||. When either holds, the exit dialog is shown in both branches.
        if (prefs.getInt2(Main_rasipalan.this, "adss_val") == 0) {

            if (interstitialAd != null && interstitialAd.isAdLoaded() || bannerAd != null) {
                showExitDialog();
            } else {
                finish();
            }

        } else {


            if (interstitialAd != null && interstitialAd.isAdLoaded() || bannerAd != null) {
                showExitDialog();
            }else{

                // Sets "open_dia2" to 1 before relaunching Main_open. The same step appears on the
                // back path of Main_story.
                prefs.putInt2(getApplicationContext(),"open_dia2",1);

                Intent intent = new Intent(this, Main_open.class);

                finish();
                startActivity(intent);
            }

        }
    }
    public void showExitDialog() {

        // A full-screen translucent dialog that cannot be dismissed by back or outside taps, so it
        // closes only through its two buttons.
        final Dialog dialog = new Dialog(Main_rasipalan.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        dialog.setContentView(R.layout.dia_exit_lay);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RelativeLayout hole_relay = dialog.findViewById(R.id.hole_relay);
        GradientDrawable shape =  (GradientDrawable)getResources().getDrawable(R.drawable.bg_border);
        // "color_codee" must hold a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws IllegalArgumentException and the dialog never appears. The same value
        // colors the border, the text and both buttons.
        shape.setStroke(4, Color.parseColor(prefs.getString2(Main_rasipalan.this, "color_codee")));


        TextView submit = dialog.findViewById(R.id.submit);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView text = dialog.findViewById(R.id.text);

        hole_relay.setBackground(shape);
        text.setBackgroundColor(Color.parseColor(prefs.getString2(Main_rasipalan.this, "color_codee")));
        submit.setBackgroundColor(Color.parseColor(prefs.getString2(Main_rasipalan.this, "color_codee")));
        cancel.setBackgroundColor(Color.parseColor(prefs.getString2(Main_rasipalan.this, "color_codee")));


        cancel.setOnClickListener(new RasipalanDialogDismissListener(dialog));

        submit.setOnClickListener(new AdDialogClickListener4(this, dialog));


        dialog.show();
    }
    /**
     * Serves pages straight from the activity's fragments and fragmentTitles lists, so its count
     * and titles are only correct after setupPager has filled them.
     */
    public class TitlesPagerAdapter extends FragmentPagerAdapter {
        public TitlesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

    }

    /**
     * Clears both lists first, so calling it again rebuilds the pages instead of adding
     * duplicates. Each title yields one HoroscopeFragment that receives the title in its "title"
     * argument; for titles {"weekly"} that is one page with title "weekly". titles must be set
     * before the call.
     */
    public final void setupPager(ViewPager viewPager) {
        fragments.clear();
        fragmentTitles.clear();

        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                Fragment horoscopeNew = new HoroscopeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", titles[i]);
                horoscopeNew.setArguments(bundle);
                fragments.add(horoscopeNew);
                fragmentTitles.add(titles[i]);

            } else {
                Fragment horoscopeNew = new HoroscopeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", titles[i]);
                horoscopeNew.setArguments(bundle);
                fragments.add(horoscopeNew);
                fragmentTitles.add(titles[i]);

            }

        }
        TitlesPagerAdapter pagerAdapter = new TitlesPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it gets the same exit-dialog or
        // relaunch handling as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rasi_view);
        // prefs must be created here before any preference reads below; the field starts out null.
        prefs=new PrefsHelper();
        toolbar = findViewById(R.id.app_bar);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        appBarLayout = findViewById(R.id.app_bar_lay);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The title reads "<fess_title> - <rasii2>", e.g. a stored period title, a dash, then the
        // stored sign name.
        toolbar.setTitle(TextUtil.createBuilderOf("").append(prefs.getString2(Main_rasipalan.this, "fess_title")).append(
                " - ").append(prefs.getString2(Main_rasipalan.this, "rasii2")).toString());

        getSupportActionBar().setTitle(TextUtil.createBuilderOf("").append(prefs.getString2(Main_rasipalan.this, "fess_title")).append(
                " - ").append(prefs.getString2(Main_rasipalan.this, "rasii2")).toString());

        adsLayout = findViewById(R.id.ads_lay);

        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        tabLayout.setBackgroundColor(AppUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));

        AppUtils.getThemeColor(this);

        if (!prefs.getBooleanDefaultFalse(Main_rasipalan.this, "add_remove")) {

            if (AppUtils.isNetworkAvailable(Main_rasipalan.this)) {
                // The banner is loaded only when a network is available; the visit counter below
                // still advances offline.
                Main_open.loadAds(adsLayout);
            }
            System.out.println(TextUtil.createBuilderOf("ad show position : ").append(prefs.getInt2(Main_rasipalan.this, "category_others_global")).toString());


            // Every fifth visit loads an interstitial ad and resets the counter
            if (prefs.getInt2(Main_rasipalan.this, "category_others_global")==4) {
                // Values 0 through 3 are incremented in the else branch. Starting from 0, visits
                // one to four raise the counter to 4, so the fifth visit reaches this reset and
                // load.
                prefs.putInt2(Main_rasipalan.this, "category_others_global", 0);

                // The listener receives this activity. onBackPressed checks isAdLoaded, so until
                // loading completes, back press behaves as if no interstitial exists.
                interstitialAd = new com.facebook.ads.InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(new RasipalanAdListener(this))
                                .build());
            } else {
                prefs.putInt2(Main_rasipalan.this, "category_others_global", prefs.getInt2(Main_rasipalan.this, "category_others_global") + 1);
            }

        }
        if (prefs.getString2(Main_rasipalan.this, "fess_title").equals("ದಿನ ಭವಿಷ್ಯ")) {
            // Each period shows exactly one page, so the tab strip is hidden. If the stored title
            // matches none of the four, no adapter is set and the tabs stay visible and empty.
            tabLayout.setVisibility(View.GONE);
            titles = new String[]{"daily"};
            setupPager(viewPager);
        } else if (prefs.getString2(Main_rasipalan.this, "fess_title").equals("ವಾರದ ರಾಶಿ ಭವಿಷ್ಯ")) {
            tabLayout.setVisibility(View.GONE);
            titles = new String[]{"weekly"};
            setupPager(viewPager);
        } else if (prefs.getString2(Main_rasipalan.this, "fess_title").equals("ತಿಂಗಳ ರಾಶಿ ಭವಿಷ್ಯ")) {
            tabLayout.setVisibility(View.GONE);
            titles = new String[]{"monthly"};
            setupPager(viewPager);
        }else if (prefs.getString2(Main_rasipalan.this, "fess_title").equals("ವಾರ್ಷಿಕ ರಾಶಿ ಭವಿಷ್ಯ")) {
            tabLayout.setVisibility(View.GONE);
            titles = new String[]{"yearly"};
            setupPager(viewPager);
        }

        // Links the tabs to the pager's current adapter. It runs after setupPager, so the tab
        // titles come from fragmentTitles.
        tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    public void onDestroy() {
        // Destroying the interstitial releases its resources with the activity; clearing the field
        // keeps later checks from seeing a destroyed ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
