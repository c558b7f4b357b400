/*
 * Shows a year spinner above a tabbed ViewPager with one PanchangaFragment for each entry in
 * AppUtils.titles. Choosing a year stores it under "fess_year", refills the shared fragments and
 * titles lists, installs a new TabPagerAdapter over them and moves to a chosen tab; TabLayout
 * follows the pager's pages. onCreate also advances the "category_others_global" counter and loads
 * an interstitial ad when the counter has reached 4. The back key and the up button share one exit
 * rule: while an ad is ready, an exit dialog appears instead of the screen closing.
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

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import app.calendar.dateview.PanchangaFragment;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.DismissDialogClickListener3;
import app.listeners.PanchagamAdClickListener;
import app.listeners.PanchagamAdListener;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

public class Main_panchagam extends AppCompatActivity {

    public static final int DEFAULT_TAB = 0;
    /**
     * Backing data for TabPagerAdapter, which reads both lists by position. They are cleared and
     * refilled together, so their lengths always match.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public CalendarDatabaseHelper yearProvider;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public PrefsHelper prefs;
    public LinearLayout adsLayout;
    /**
     * The tab selected after each rebuild. For the current year it is DAY_OF_WEEK − 1, which runs
     * from 0 for Sunday to 6 for Saturday; for any other year it is 0.
     */
    public int todayIndex = 0;
    public InterstitialAd interstitialAd;
    public AdManagerInterstitialAd exitAd;

    /**
     * The dialog is full-screen and cannot be cancelled by the back key or an outside touch, so
     * only its two buttons act on it. Color.parseColor throws on a string it cannot parse, so
     * "color_codee" must hold a valid colour string.
     */
    public void showExitDialog() {
        Dialog dialog = new Dialog(Main_panchagam.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dia_exit_lay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RelativeLayout hole_relay = (RelativeLayout) dialog.findViewById(R.id.hole_relay);

        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
        drawable.setStroke(4, Color.parseColor(prefs.getString2(Main_panchagam.this, "color_codee")));

        TextView dia_textView_Submit = (TextView) dialog.findViewById(R.id.submit);
        TextView dia_textView_cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView textViewv = (TextView) dialog.findViewById(R.id.text);

        hole_relay.setBackground(drawable);
        textViewv.setBackgroundColor(Color.parseColor(prefs.getString2(Main_panchagam.this, "color_codee")));
        dia_textView_Submit.setBackgroundColor(Color.parseColor(prefs.getString2(Main_panchagam.this, "color_codee")));
        dia_textView_cancel.setBackgroundColor(Color.parseColor(prefs.getString2(Main_panchagam.this, "color_codee")));

        // Cancel only dismisses the dialog. Submit is handed to PanchagamAdClickListener together
        // with this activity and the dialog.
        dia_textView_cancel.setOnClickListener(new DismissDialogClickListener3(dialog));

        dia_textView_Submit.setOnClickListener(new PanchagamAdClickListener(Main_panchagam.this, dialog));
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // A ready ad takes precedence in both branches. With no ad ready, a value of 0 just
        // finishes; any other value sets "open_dia2" to 1 and returns to Main_open, as the up
        // button does.
        if (prefs.getInt2(Main_panchagam.this, "Main_Daily_Click") == 0) {
            if ((interstitialAd != null && interstitialAd.isAdLoaded()) || exitAd != null) {
                showExitDialog();
            } else {
                finish();
            }
        } else {
            if ((interstitialAd != null && interstitialAd.isAdLoaded()) || exitAd != null) {
                showExitDialog();
            } else {
                prefs.putInt2(Main_panchagam.this.getApplicationContext(), "open_dia2", 1);
                Intent i = new Intent(Main_panchagam.this, Main_open.class);
                finish();

                startActivity(i);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_festival);
        prefs = new PrefsHelper();

        // Supplies the spinner's years through AppUtils.getYears, which the code below calls again
        // for each loop bound and element.
        yearProvider = new CalendarDatabaseHelper(this);
        toolbar = findViewById(R.id.app_bar);
        appBar = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(TextUtil.createBuilderOf("").append(prefs.getString2(Main_panchagam.this, "fess_title")).toString());
        getSupportActionBar().setTitle(TextUtil.createBuilderOf("").append(prefs.getString2(Main_panchagam.this, "fess_title")).toString());


        AppCompatSpinner spinner1 = findViewById(R.id.spin_year);
        spinner1.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, AppUtils.getYears(yearProvider));


        for (int i = 0; i < AppUtils.getYears(yearProvider).length; i++) {
            System.out.println(TextUtil.createBuilderOf("yera===").append(AppUtils.getYears(yearProvider)[i]).toString());
        }
        spinner1.setAdapter(adapter1);

        // Preselects the current year by text match; for example, if the current year's text is
        // the third entry, index 2 is selected. With no match, the spinner keeps its first item.
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < AppUtils.getYears(yearProvider).length; i++) {
            if (AppUtils.getYears(yearProvider)[i].equals(TextUtil.createBuilderOf("").append(c.get(Calendar.YEAR)).toString())) {
                spinner1.setSelection(i);
                break;
            }
        }
        // Assigned before the listener is attached. The spinner also calls the listener for its
        // initial selection, and that call already uses this field.
        viewPager = findViewById(R.id.viewpager);
        // Spinner year
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                Calendar c = Calendar.getInstance();
                // The selected item is compared as text with the current year converted to a
                // string.
                if (spinner1.getSelectedItem().toString().equals(c.get(Calendar.YEAR) + "")) {
                    todayIndex = c.get(Calendar.DAY_OF_WEEK) - 1;
                } else {
                    todayIndex = 0;
                }

                // The year is saved before the new fragments are created.
                prefs.putString2(Main_panchagam.this, "fess_year",
                        TextUtil.createBuilderOf("").append(spinner1.getSelectedItem().toString()).toString());
                ViewPager pager = viewPager;
                // Clearing both lists first keeps them in step with AppUtils.titles. A new adapter
                // is then set over the refilled lists.
                fragments.clear();
                titles.clear();
                for (int x = 0; x < AppUtils.titles.length; x++) {

                    Fragment f = new PanchangaFragment();
                    Bundle b2 = new Bundle();
                    // Each page receives its tab title as the "title" argument.
                    b2.putString("title", AppUtils.titles[x]);
                    f.setArguments(b2);
                    fragments.add(f);
                    titles.add(AppUtils.titles[x]);
                }
                TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

                pager.setAdapter(adapter);


                pager.setCurrentItem(todayIndex);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        tabLayout = findViewById(R.id.tabs);

        // Tabs take their labels from the pager adapter's getPageTitle. Because the adapter is set
        // later in the spinner listener, the tabs fill in when that adapter is installed.
        tabLayout.setupWithViewPager(viewPager);


        adsLayout = findViewById(R.id.ads_lay);

        toolbar.setBackgroundColor(AppUtils.getThemeColor(Main_panchagam.this));
        appBar.setBackgroundColor(AppUtils.getThemeColor(Main_panchagam.this));
        // Ads are skipped entirely when "add_remove" is true.
        if (!prefs.getBooleanDefaultFalse(Main_panchagam.this, "add_remove")) {
            System.out.println(TextUtil.createBuilderOf("ad show position : ").append(prefs.getInt2(Main_panchagam.this, "category_others_global")).toString());

            // The counter goes 0, 1, 2, 3, 4 on successive visits. The visit that finds 4 resets
            // it to 0 and loads the interstitial, so from 0 one load happens every fifth visit.
            if (prefs.getInt2(Main_panchagam.this, "category_others_global") == 4) {
                prefs.putInt2(Main_panchagam.this, "category_others_global", 0);

                interstitialAd = new InterstitialAd(Main_panchagam.this, "YOUR_PLACEMENT_ID");
                InterstitialAdListener interstitialAdListener = new PanchagamAdListener(Main_panchagam.this);
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } else {
                prefs.putInt2(Main_panchagam.this, "category_others_global", prefs.getInt2(Main_panchagam.this, "category_others_global") + 1);

            }

            // The banner is requested only when the network is available. No visibility change is
            // made here.
            if (AppUtils.isNetworkAvailable(Main_panchagam.this)) {
                Main_open.loadAds(adsLayout);
            }
        }


    }


    /**
     * Reads the activity's fragments and titles lists directly, so the page count and labels
     * reflect whatever the last spinner selection stored.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Repeats the onBackPressed rule for the up button. After either path,
                // super.onOptionsItemSelected still runs.
                if (prefs.getInt2(Main_panchagam.this, "Main_Daily_Click") == 0) {
                    if ((interstitialAd != null && interstitialAd.isAdLoaded()) || exitAd != null) {
                        showExitDialog();
                    } else {
                        finish();
                    }
                } else {
                    if ((interstitialAd != null && interstitialAd.isAdLoaded()) || exitAd != null) {
                        showExitDialog();
                    } else {
                        prefs.putInt2(Main_panchagam.this.getApplicationContext(), "open_dia2", 1);
                        Intent i = new Intent(Main_panchagam.this, Main_open.class);
                        finish();

                        startActivity(i);
                    }
                }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // The interstitial, when one was created, is destroyed before super.onDestroy so the ad is
        // released together with the activity.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
