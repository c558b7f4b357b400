/*
 * Offers the same year-spinner screen as Main_others but shows a FestivalListFragment and wires
 * different dialog and ad listeners. onCreate sets up the toolbar, spinner and bar colour, and
 * each spinner selection stores "fess_year" and rebuilds a one-page pager from the fragments and
 * titles lists. When ads are enabled and a network is present, a preferences counter shared with
 * Main_others decides when a Facebook interstitial is loaded. Back and home either open an exit
 * dialog while an ad is ready, or finish, possibly returning to Main_open.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.dateview.FestivalListFragment;

import app.listeners.AdDialogClickListener3;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.DismissDialogListener;
import app.listeners.MainOthersInterstitialListener;
import app.listeners.PrefsHelper;

import app.text.util.TextUtil;

/**
 * Activity whose year spinner drives a one-page pager holding a FestivalListFragment.
 */
public class Main_others_1 extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Rebuilt together on each spinner selection and read by index in MainOthers1PagerAdapter, so
     * they must stay the same length.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public Toolbar toolbar;

    public PrefsHelper prefs;
    public CalendarDatabaseHelper yearProvider;
    public AppBarLayout appBarLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout adsLayout;
    /**
     * Set only when onCreate takes the interstitial branch; cleared again in onDestroy.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Only null-checked here; a non-null value alone makes the exit dialog appear.
     */
    public AdManagerInterstitialAd backupAd;

    /**
     * Shows a full-screen translucent exit dialog tinted with "color_codee"; its buttons are
     * handed to DismissDialogListener and AdDialogClickListener3.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(Main_others_1.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dia_exit_lay);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it, leaving the two button listeners as the
        // only way out.
        dialog.setCancelable(false);

        RelativeLayout dia_lay = dialog.findViewById(R.id.hole_relay);
        GradientDrawable shape = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
        // Color.parseColor throws IllegalArgumentException on an unparseable "color_codee" value,
        // so that preference must hold a valid colour string.
        shape.setStroke(4, Color.parseColor(prefs.getString2(Main_others_1.this, "color_codee")));
        TextView ok = dialog.findViewById(R.id.submit);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView txt = dialog.findViewById(R.id.text);

        dia_lay.setBackground(shape);
        ok.setBackgroundColor(Color.parseColor(prefs.getString2(Main_others_1.this, "color_codee")));
        cancel.setBackgroundColor(Color.parseColor(prefs.getString2(Main_others_1.this, "color_codee")));
        txt.setBackgroundColor(Color.parseColor(prefs.getString2(Main_others_1.this, "color_codee")));

        cancel.setOnClickListener(new DismissDialogListener(dialog));
        ok.setOnClickListener(new AdDialogClickListener3(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // A "Main_Daily_Click" of 0 finishes outright when no ad is ready; any other value sets
        // "open_dia2" and returns to Main_open instead.
        if (prefs.getInt2(Main_others_1.this, "Main_Daily_Click") == 0) {
            // Evaluated as (interstitial present and loaded) or (backupAd present), since && binds
            // tighter than ||.
            if (interstitialAd != null && interstitialAd.isAdLoaded() || backupAd != null) {
                showExitDialog();
            } else {
                finish();
            }
        } else {
            if (interstitialAd != null && interstitialAd.isAdLoaded() || backupAd != null) {
                showExitDialog();
            } else {
                prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                Intent s = new Intent(this, Main_open.class);
                finish();
                startActivity(s);
            }
        }
    }

    /**
     * prefs and yearProvider are created first because the title, spinner entries and colour
     * choice all read from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);
        prefs = new PrefsHelper();
        yearProvider= new CalendarDatabaseHelper(this);
        toolbar = findViewById(R.id.app_bar);
        appBarLayout = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(TextUtil.createBuilderOf("").append(prefs.getString2(this, "fess_title")).toString());
        getSupportActionBar().setTitle(TextUtil.createBuilderOf("").append(prefs.getString2(this, "fess_title")).toString());
        AppCompatSpinner yearSpinner = findViewById(R.id.spin_year);
        yearSpinner.setVisibility(View.VISIBLE);
        yearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, AppUtils.getYearList(yearProvider)));
        Calendar calendar = Calendar.getInstance();
        // Preselects the entry that equals the current year as text, e.g. "2025" at index 2 of
        // "2023","2024","2025"; with no match the first entry stays selected.
        for (int j = 0; j < AppUtils.getYearList(yearProvider).length; j++) {
            if (AppUtils.getYearList(yearProvider)[j].equals(TextUtil.createBuilderOf("").append(calendar.get(Calendar.YEAR)).toString())) {
                yearSpinner.setSelection(j);
                break;
            }
        }

        viewPager = findViewById(R.id.viewpager);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The top margin of 5 is in pixels, not density-independent units.
        param.setMargins(0, 5, 0, 0);
        viewPager.setLayoutParams(param);
        // Because a Spinner reports its current selection after first layout, this listener also
        // builds the first page when the screen opens.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Calendar calendar = Calendar.getInstance();
                if (yearSpinner.getSelectedItem().toString().equals(TextUtil.createBuilderOf("").append(calendar.get(Calendar.YEAR)).toString())) {
                    int currentMonth = calendar.get(Calendar.MONTH);
                }
                // The year is written before the fragment is created and the pager adapter
                // replaced.
                prefs.putString2(Main_others_1.this, "fess_year", TextUtil.createBuilderOf("").append(yearSpinner.getSelectedItem().toString()).toString());

                {
                    ViewPager festival_view_pager=viewPager;
                    // Clearing keeps the pager at exactly one page; otherwise every change of year
                    // would add another.
                    fragments.clear();
                    titles.clear();
                    FestivalListFragment exlvFragment = new FestivalListFragment();
                    fragments.add(exlvFragment);
                    titles.add("title");
                    // Setting a new adapter makes the pager read the refilled lists.
                    festival_view_pager.setAdapter(new MainOthers1PagerAdapter(getSupportFragmentManager()));  }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tabLayout =  findViewById(R.id.tabs);
        tabLayout.setVisibility(View.GONE);
        adsLayout = findViewById(R.id.ads_lay);

        // "tab_flag" 0 takes the colour from the "color_codee" string, 1 to 4 pick fixed colours,
        // and anything else uses the "color_vibrant" int.
        if (prefs.getInt2(Main_others_1.this, "tab_flag") == 0) {
            toolbar.setBackgroundColor(Color.parseColor(prefs.getString2(Main_others_1.this, "color_codee")));
            appBarLayout.setBackgroundColor(Color.parseColor(prefs.getString2(Main_others_1.this, "color_codee")));
        } else if (prefs.getInt2(Main_others_1.this, "tab_flag") == 1) {
            toolbar.setBackgroundColor(Color.parseColor("#3A7CEC"));
            appBarLayout.setBackgroundColor(Color.parseColor("#3A7CEC"));
        } else if (prefs.getInt2(Main_others_1.this, "tab_flag") == 2) {
            toolbar.setBackgroundColor(Color.parseColor("#C79500"));
            appBarLayout.setBackgroundColor(Color.parseColor("#C79500"));
        } else if (prefs.getInt2(Main_others_1.this, "tab_flag") == 3) {
            toolbar.setBackgroundColor(Color.parseColor("#274200"));
            appBarLayout.setBackgroundColor(Color.parseColor("#274200"));
        } else if (prefs.getInt2(Main_others_1.this, "tab_flag") == 4) {
            toolbar.setBackgroundColor(Color.parseColor("#6FBF00"));
            appBarLayout.setBackgroundColor(Color.parseColor("#6FBF00"));
        } else {
            // "color_vibrant" is used directly as an ARGB int.
            toolbar.setBackgroundColor(prefs.getInt2(Main_others_1.this, "color_vibrant"));
            appBarLayout.setBackgroundColor(prefs.getInt2(Main_others_1.this, "color_vibrant"));
        }

        // Unlike Main_others, the network check guards the whole block, so offline openings
        // neither load the banner nor advance the counter.
        if (!prefs.getBooleanDefaultFalse(this, "add_remove") && AppUtils.isNetworkAvailable(this)) {
            Main_open.loadAds(adsLayout);
            System.out.println(TextUtil.createBuilderOf("ad show position : ").append(prefs.getInt2(this, "category_others_global")).toString());
            // Counter trace: starting at 0, the first four qualifying openings raise it to 4; the
            // fifth finds 4, resets it to 0 and loads the interstitial. The key is the same one
            // Main_others uses, so openings of either screen move it.
            if (prefs.getInt2(this, "category_others_global") == 4) {
                prefs.putInt2(this, "category_others_global", 0);
                com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(Main_others_1.this, "YOUR_FACEBOOK_PLACEMENT_ID");
// Set a listener to get notified on changes or when the user interact with the ad.
                this.interstitialAd = interstitialAd;
                // The listener is given this activity so ad events can reach it.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new MainOthersInterstitialListener(this)).build());
            } else {
                prefs.putInt2(this, "category_others_global", prefs.getInt2(this, "category_others_global") + 1);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home repeats the onBackPressed exit rule; any other item only reaches the default
        // handling below.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (prefs.getInt2(Main_others_1.this, "Main_Daily_Click") == 0) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded() || backupAd != null) {
                        showExitDialog();
                    } else {
                        finish();
                    }
                } else {
                    if (interstitialAd != null && interstitialAd.isAdLoaded() || backupAd != null) {
                        showExitDialog();
                    } else {
                        prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                        Intent s = new Intent(this, Main_open.class);
                        finish();
                        startActivity(s);
                    }
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed and the field cleared, so nothing later sees a destroyed ad as
        // present.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onDestroy();
    }

    /**
     * Returns pages and titles straight from the outer lists, so getCount is 0 before the first
     * spinner selection and 1 after it.
     */
    public class MainOthers1PagerAdapter extends FragmentPagerAdapter {
        public MainOthers1PagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
