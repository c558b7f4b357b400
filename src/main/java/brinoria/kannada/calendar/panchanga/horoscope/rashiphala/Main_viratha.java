/*
 * Shows a year spinner and month tabs whose pages list observances for the title stored in
 * "fess_title". Selecting a year saves it as "fess_year" and rebuilds the shared fragments and
 * titles lists, one page per entry of AppUtils.monthNames. A fixed title string picks
 * VirathaFragment, and any other title picks VirathaFragment2. The pager opens on the current
 * month only for the current year. FragmentsPagerAdapter serves pages straight from those lists.
 * Unless ads are turned off, a banner is loaded, and on every fifth creation an interstitial is
 * loaded too. Back and home then route through an exit dialog while an ad is ready, and otherwise
 * close or go to Main_open.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.dateview.VirathaFragment;
import app.calendar.dateview.VirathaFragment2;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.DialogDismissListener2;
import app.listeners.InterstitialAdClickListener;
import app.listeners.InterstitialAdEventListener;
import app.listeners.PrefsHelper;

public class Main_viratha extends AppCompatActivity {
    /**
     * Container that receives the banner through Main_open.loadAds.
     */
    public LinearLayout adLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    /**
     * Source passed to AppUtils.getYearList for the spinner's year entries.
     */
    public CalendarDatabaseHelper yearList;
    public TabLayout tabLayout;
    /**
     * Month index used for years other than the current one; Calendar.MONTH counts from 0.
     */
    public static final int zero = 0;
    /**
     * Kept in step with titles: index i of each list describes the same page. Both are cleared and
     * refilled together on every year selection.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    /**
     * 0-based month from Calendar.MONTH, used directly as the pager page index.
     */
    public int selectedMonth = 0;
    public PrefsHelper prefs;
    /**
     * Created only on the visits that reach the ad counter, so it is null on the rest. That is why
     * the checks test for null before isAdLoaded.
     */
    public InterstitialAd interstitialAd;
    public AdManagerInterstitialAd adHolder;

    /**
     * A full-screen dialog that cannot be cancelled or closed by an outside tap, so only its two
     * buttons act. The no button dismisses it, and the yes button is handled by
     * InterstitialAdClickListener. "color_codee" must hold a string Color.parseColor accepts, such
     * as "#RRGGBB", or the parse throws.
     */
    public void showExitDialog() {
        final Dialog exit_dialog = new Dialog(Main_viratha.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        exit_dialog.setContentView(R.layout.dia_exit_lay);
        exit_dialog.setCanceledOnTouchOutside(false);
        exit_dialog.setCancelable(false);

        RelativeLayout mainlay = (RelativeLayout) exit_dialog.findViewById(R.id.hole_relay);

        GradientDrawable d1 = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
        // Border stroke is 4 pixels in the stored theme color.
        d1.setStroke(4, Color.parseColor(prefs.getString2(Main_viratha.this, "color_codee")));

        TextView yesBtn = (TextView) exit_dialog.findViewById(R.id.submit);
        TextView noBtn = (TextView) exit_dialog.findViewById(R.id.cancel);
        TextView text = (TextView) exit_dialog.findViewById(R.id.text);

        mainlay.setBackground(d1);
        text.setBackgroundColor(Color.parseColor(prefs.getString2(Main_viratha.this, "color_codee")));
        yesBtn.setBackgroundColor(Color.parseColor(prefs.getString2(Main_viratha.this, "color_codee")));
        noBtn.setBackgroundColor(Color.parseColor(prefs.getString2(Main_viratha.this, "color_codee")));

        noBtn.setOnClickListener(new DialogDismissListener2(exit_dialog));
        yesBtn.setOnClickListener(new InterstitialAdClickListener(Main_viratha.this, exit_dialog));
        exit_dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so when the dialog is shown the activity stays open
        // until a dialog button acts.
        if (prefs.getInt2(this, "Main_Daily_Click") == 0) {
            // && binds tighter than ||, so the test is either a loaded interstitial or a non-null
            // adHolder.
            if (interstitialAd != null && interstitialAd.isAdLoaded() || adHolder != null) {
                showExitDialog();
            } else {
                finish();
            }
        } else {
            if (interstitialAd != null && interstitialAd.isAdLoaded() || adHolder != null) {
                showExitDialog();
            } else {
                prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                final Intent i = new Intent(Main_viratha.this, Main_open.class);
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
        yearList = new CalendarDatabaseHelper(this);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Concatenating with "" makes a missing title show as the text "null" rather than
        // throwing.
        toolbar.setTitle("" + prefs.getString2(this, "fess_title"));
        getSupportActionBar().setTitle("" + prefs.getString2(this, "fess_title"));
        final AppCompatSpinner yearSpinner = (AppCompatSpinner) findViewById(R.id.spin_year);
        yearSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter<String> Adapter_year = new ArrayAdapter<String>(Main_viratha.this, android.R.layout.simple_spinner_dropdown_item, AppUtils.getYearList(yearList));
        yearSpinner.setAdapter(Adapter_year);
        Calendar c = Calendar.getInstance();
        // Selects the entry whose text equals the current year. For a list A, B, C where B
        // matches, index 1 is chosen. With no match the spinner stays on its first entry.
        for (int j = 0; j < AppUtils.getYearList(yearList).length; j++) {
            if (AppUtils.getYearList(yearList)[j].equals("" + c.get(Calendar.YEAR))) {
                yearSpinner.setSelection(j);
                break;
            }
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // The spinner still reports its initial selection once laid out, which builds the first
        // set of tabs.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                Calendar today = Calendar.getInstance();
                // Open on the current month only for the current year
                if (yearSpinner.getSelectedItem().toString().equals("" + today.get(Calendar.YEAR))) {
                    selectedMonth = today.get(Calendar.MONTH);
                } else {
                    selectedMonth = zero;
                }

                // Saved before the pages are built and attached.
                prefs.putString2(Main_viratha.this, "fess_year", "" + yearSpinner.getSelectedItem().toString());

                // This exact title selects VirathaFragment, and every other title selects
                // VirathaFragment2. The two branches differ only in that class.
                if (prefs.getString2(Main_viratha.this, "fess_title").equals("ಅಷ್ಠಮಿ, ನವಮಿ")) {
                    ViewPager viewPager;
                    viewPager = (ViewPager) Main_viratha.this.viewPager;
                    // Clearing first keeps each selection from appending a second set of pages to
                    // the lists the adapter reads.
                    fragments.clear();
                    titles.clear();

                    for (int i = 0; i < AppUtils.monthNames.length; i++) {
                        Fragment fragment = new VirathaFragment();
                        Bundle args = new Bundle();
                        args.putString("title", AppUtils.monthNames[i]);
                        // Each page gets its month name under the "title" argument.
                        fragment.setArguments(args);
                        fragments.add(fragment);
                        titles.add(AppUtils.monthNames[i]);
                    }

                    // A new adapter forces the pager to rebuild its pages from the refilled lists.
                    // setCurrentItem must follow it so the index applies to the new pages.
                    viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager()));
                    viewPager.setCurrentItem((selectedMonth));
                } else {
                    ViewPager viewPager;
                    viewPager = (ViewPager) Main_viratha.this.viewPager;
                    fragments.clear();
                    titles.clear();

                    for (int i = 0; i < AppUtils.monthNames.length; i++) {
                        Fragment fragment = new VirathaFragment2();
                        Bundle args = new Bundle();
                        args.putString("title", AppUtils.monthNames[i]);
                        fragment.setArguments(args);
                        fragments.add(fragment);
                        titles.add(AppUtils.monthNames[i]);
                    }

                    viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager()));
                    viewPager.setCurrentItem((selectedMonth));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Called before any adapter exists, and TabLayout then follows adapter changes on the
        // pager, so the tabs refresh each time a year is picked.
        tabLayout.setupWithViewPager(viewPager);

        adLayout = (LinearLayout) findViewById(R.id.ads_lay);
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));

        if (!prefs.getBooleanDefaultFalse(Main_viratha.this, "add_remove")) {
            if (AppUtils.canShowAds(Main_viratha.this)) {
                Main_open.loadAds(adLayout);
            }
            System.out.println("ad show position : " + prefs.getInt2(this, "category_others_global"));
            // Load an interstitial on every fifth visit
            if (prefs.getInt2(this, "category_others_global") == 4) {
                prefs.putInt2(this, "category_others_global", 0);

                interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
                final InterstitialAdListener listener = new InterstitialAdEventListener(Main_viratha.this);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

            } else {
                prefs.putInt2(this, "category_others_global", prefs.getInt2(this, "category_others_global") + 1);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Mirrors onBackPressed, so the home arrow also goes through the exit dialog or the
        // Main_open handoff.
        if (item.getItemId() == android.R.id.home) {
            if (prefs.getInt2(this, "Main_Daily_Click") == 0) {
                if (interstitialAd != null && interstitialAd.isAdLoaded() || adHolder != null) {
                    showExitDialog();
                } else {
                    finish();
                }
            } else {
                if (interstitialAd != null && interstitialAd.isAdLoaded() || adHolder != null) {
                    showExitDialog();
                } else {
                    prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                    final Intent i = new Intent(Main_viratha.this, Main_open.class);
                    finish();
                    startActivity(i);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves pages and tab titles from the shared lists by position, so both lists must have equal
     * length.
     */
    public class FragmentsPagerAdapter extends FragmentPagerAdapter {
        public FragmentsPagerAdapter(FragmentManager fm) {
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
            return titles.get(position);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial if one was created on this visit.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
