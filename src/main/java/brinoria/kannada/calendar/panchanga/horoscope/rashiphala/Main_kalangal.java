/*
 * Shows the time-period pages for a selected year, one KalangalFragment per entry of
 * AppUtils.titles, with a tab strip and a year spinner. Choosing a year stores it under
 * "fess_year", rebuilds the fragment and title lists, installs a fresh DayPagerAdapter and opens
 * today's weekday index for the current year or the first page for any other year. onCreate also
 * places a rectangle banner and, when the shared "category_others_global" counter reads 4,
 * requests a Facebook interstitial with an Ad Manager fallback. The back key and the toolbar home
 * button apply the same check, showing an exit dialog when an interstitial is ready and finishing
 * otherwise.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.dateview.KalangalFragment;
import app.listeners.AppUtils;
import app.listeners.BannerAdListener;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.CloseDialogListener;
import app.listeners.DialogAdClickListener;
import app.listeners.KalangalAdLoader;
import app.listeners.PrefsHelper;

public class Main_kalangal extends AppCompatActivity {

    /**
     * Database helper passed to AppUtils.getYears to supply the spinner's year strings.
     */
    public CalendarDatabaseHelper yearSource;
    public InterstitialAd interstitialAd;
    public AdManagerInterstitialAd admobInterstitial;
    /**
     * fragments and titles are read by DayPagerAdapter and are cleared and refilled on every
     * spinner selection, so their sizes always match.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public Toolbar toolbar;
    public PrefsHelper prefs;
    public static final int DEFAULT_INDEX = 0;
    public FirebaseAnalytics analytics;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Page to open after the adapter is rebuilt. It is set in the spinner listener just before
     * use.
     */
    public int selectedTab = DEFAULT_INDEX;
    public AppBarLayout appBarLayout;

    /**
     * Builds a confirmation dialog tinted with the theme colour and headed with "fess_title".
     * Cancel is wired to CloseDialogListener, and confirm to DialogAdClickListener, which also
     * receives the activity.
     */
    public void showExitDialog() {
        Dialog dialog = new Dialog(Main_kalangal.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.info_dia);
        Button btn_send = (AppCompatButton) dialog.findViewById(R.id.btnSend);
        Button btn_cancel = (AppCompatButton) dialog.findViewById(R.id.btncancel);
        TextView text = (AppCompatTextView) dialog.findViewById(R.id.textt);
        CardView cancel_card = (CardView) dialog.findViewById(R.id.cancel_card);
        CardView ok_card = (CardView) dialog.findViewById(R.id.ok_card);
        TextView textView1 = (AppCompatTextView) dialog.findViewById(R.id.textView1);
        cancel_card.setCardBackgroundColor(AppUtils.getThemeColor(Main_kalangal.this));
        ok_card.setCardBackgroundColor(AppUtils.getThemeColor(Main_kalangal.this));
        textView1.setBackgroundColor(AppUtils.getThemeColor(Main_kalangal.this));
        cancel_card.setVisibility(View.VISIBLE);
        // Concatenating with "" turns a null preference value into the text "null" instead of
        // throwing.
        textView1.setText("" + prefs.getString2(this, "fess_title"));
        btn_cancel.setText("ಅಲ್ಲ");
        btn_send.setText("ಹೌದು");
        text.setText("Do you want to exit from this page ?");
        btn_cancel.setOnClickListener(new CloseDialogListener(dialog));
        btn_send.setOnClickListener(new DialogAdClickListener(Main_kalangal.this, dialog));
        // Skipping show while finishing avoids attaching a window to an activity that is going
        // away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_kalankal_activity);
        prefs = new PrefsHelper();
        yearSource = new CalendarDatabaseHelper(Main_kalangal.this);
        analytics = FirebaseAnalytics.getInstance(Main_kalangal.this);

        toolbar = findViewById(R.id.app_bar);
        appBarLayout = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("" + prefs.getString2(this, "fess_title"));
        getSupportActionBar().setTitle("" + prefs.getString2(this, "fess_title"));
        AppCompatSpinner spin_year = findViewById(R.id.spin_year);
        spin_year.setVisibility(View.VISIBLE);
        // The spinner lists whatever AppUtils.getYears returns. The loop below selects the entry
        // equal to the current year, and if none matches, position 0 stays selected.
        spin_year.setAdapter(new ArrayAdapter<>(Main_kalangal.this, android.R.layout.simple_spinner_dropdown_item, AppUtils.getYears(yearSource)));
        Calendar instance = Calendar.getInstance();

        // Comparison is by string. For example, if the current year is the third entry, position 2
        // is selected and the loop stops.
        for (int i = 0; i < AppUtils.getYears(yearSource).length; i++) {
            if (AppUtils.getYears(yearSource)[i].equals("" + instance.get(Calendar.YEAR))) {
                spin_year.setSelection(i);
                break;
            }
        }

        viewPager = findViewById(R.id.viewpager);
        // Replaces the pager's layout params with full-size params and a top margin of 5. Margins
        // in LayoutParams are pixels, not dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 5, 0, 0);
        viewPager.setLayoutParams(lp);

        // A spinner also calls onItemSelected for its initial selection after layout, so this
        // listener is what first fills the pager, which has no adapter before then.
        spin_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Calendar instance1 = Calendar.getInstance();

                if (spin_year.getSelectedItem().toString().equals("" + instance1.get(Calendar.YEAR))) {
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0
                    // to 6. For example, Wednesday is 4 and opens tab 3.
                    selectedTab = instance1.get(Calendar.DAY_OF_WEEK) - 1;
                } else {
                    selectedTab = DEFAULT_INDEX;
                }

                prefs.putString2(Main_kalangal.this, "fess_year", "" + spin_year.getSelectedItem().toString());
                ViewPager viewPager = Main_kalangal.this.viewPager;

                // Clearing first keeps exactly one entry per title instead of appending another
                // full set on each selection.
                fragments.clear();
                titles.clear();

                for (int i = 0; i < AppUtils.titles.length; i++) {
                    Fragment fragment = new KalangalFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("title", AppUtils.titles[i]);
                    fragment.setArguments(arguments);
                    fragments.add(fragment);
                    titles.add(AppUtils.titles[i]);
                }

                // A behavior value of 1 is
                // FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible
                // page is resumed.
                viewPager.setAdapter(new DayPagerAdapter(getSupportFragmentManager(), 1));
                // If selectedTab is past the last page, ViewPager clamps it to the last page.
                viewPager.setCurrentItem(selectedTab);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        RelativeLayout ad_lay = findViewById(R.id.adLayoutMain);
        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager runs before any adapter exists. TabLayout listens for adapter changes
        // on the pager, so the tabs are rebuilt from getPageTitle each time the spinner installs a
        // new adapter.
        tabLayout.setupWithViewPager(viewPager);
        LinearLayout ads_lay = findViewById(R.id.ads_lay);

        // With ads on, the outer container follows network state, but the rectangle banner is
        // created and requested in both cases. BannerAdListener receives ads_lay for its
        // callbacks.
        if (!prefs.getBooleanDefaultFalse(Main_kalangal.this, "add_remove")) {

            if (!AppUtils.isNetworkAvailable(Main_kalangal.this)) {
                ad_lay.setVisibility(View.GONE);
            } else {
                ad_lay.setVisibility(View.VISIBLE);
            }

            AdView adView = new AdView(Main_kalangal.this, "YOUR_FB_RECTANGLE_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
            ads_lay.addView(adView);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(Main_kalangal.this, ads_lay)).build());
        } else {
            ad_lay.setVisibility(View.GONE);
            ads_lay.setVisibility(View.GONE);
        }

        toolbar.setBackgroundColor(AppUtils.getThemeColor(Main_kalangal.this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(Main_kalangal.this));

        if (!prefs.getBooleanDefaultFalse(Main_kalangal.this, "add_remove")) {
            // Unlike the story screens, the counter is not reset when the request starts; it
            // returns to 0 only in onInterstitialDismissed. Until an ad is shown and closed, every
            // opening that finds 4 requests again.
            if (prefs.getInt2(Main_kalangal.this, "category_others_global") == 4) {
                interstitialAd = new InterstitialAd(Main_kalangal.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Fall back to the Ad Manager interstitial when the Facebook one fails
                        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
                        // KalangalAdLoader receives the Ad Manager result. The exit checks treat a
                        // non-null admobInterstitial as ready, so the fallback matters only once
                        // that field is set.
                        AdManagerInterstitialAd.load(Main_kalangal.this, "YOUR_AD_MANAGER_UNIT_ID", requestBuilder.build(), new KalangalAdLoader(Main_kalangal.this));
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Closing the ad resets the counter and finishes this screen, so
                        // dismissing the ad also exits the page.
                        prefs.putInt2(Main_kalangal.this, "category_others_global", 0);
                        finish();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }
                }).build());
            } else {
                prefs.putInt2(Main_kalangal.this, "category_others_global", prefs.getInt2(Main_kalangal.this, "category_others_global") + 1);
            }
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; every other key gets default handling.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        // Order matters here: a null Facebook ad finishes at once without checking
        // admobInterstitial. Returning true consumes the event, so the system does not also handle
        // back.
        if (interstitialAd == null) {
            finish();
        } else if (interstitialAd.isAdLoaded()) {
            showExitDialog();
        } else if (admobInterstitial != null) {
            showExitDialog();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow gets the same decision. The super call still runs afterwards, and
        // its result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            if (interstitialAd == null) {
                finish();
            } else if (interstitialAd.isAdLoaded()) {
                showExitDialog();
            } else if (admobInterstitial != null) {
                showExitDialog();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        // Each resume logs a screen_view event with a fixed screen name and this class's simple
        // name.
        bundle.putString("screen_name", "TC_Ragu_kulikai");
        bundle.putString("screen_class", getClass().getSimpleName());
        analytics.logEvent("screen_view", bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything saved, including fragment manager state. A
        // recreated activity therefore starts from an empty bundle and rebuilds its pages through
        // the spinner listener.
        outState.clear();
    }

    /**
     * Inner rather than static, so it reads the activity's fragments and titles lists directly.
     * Those titles become the tab labels through getPageTitle.
     */
    public class DayPagerAdapter extends FragmentPagerAdapter {

        public DayPagerAdapter(FragmentManager fm, int canGiveFeedBackJPMOA) {
            super(fm, canGiveFeedBackJPMOA);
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
        // Releases the Facebook interstitial, which exists only if this visit found the counter at
        // 4.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
