/*
 * Shows a swipeable pager with one MonthFragment page for each distinct month and year in
 * main_table after 2015. It opens on the current month, or on the month and year saved in prefs as
 * "click_date1" and "click_year" when either is set. The selected page is written to prefs as
 * "View_page_poss" on every swipe and restored in onResume. One-time demo and intro dialogs are
 * gated by prefs flags. Unless "add_remove" is set and when the network is up, a native banner
 * loads on each visit and an interstitial on every fifth, which onBackPressed uses to choose
 * between the exit dialog and leaving.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import app.calendar.dateview.MonthFragment;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.DialogDismissListener3;
import app.listeners.DismissViewPagerDialogListener;
import app.listeners.InterstitialAdHandler;
import app.listeners.MonthDismissListener;
import app.listeners.NativeBannerAdListener2;
import app.listeners.PrefsHelper;
import app.listeners.ResultCallback;
import app.listeners.TempMonthAdDismissListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Temp_month_1 extends AppCompatActivity {

    /**
     * Static, so each onCreate overwrites it and it holds the pager of the most recently created
     * instance.
     */
    public static ViewPager pager;
    /**
     * Static slot that is reset to null just before each native banner load.
     */
    public static NativeAdLayout adLayout;
    public MonthPagerAdapter pagerAdapter;
    public CalendarDatabaseHelper dbHelper;
    public PrefsHelper prefs=new PrefsHelper();
    public InterstitialAd interstitialAd;
    /**
     * Google Mobile Ads interstitial; onBackPressed counts any non-null value as ready, with no
     * loaded check as the Facebook ad gets.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd fallbackAd;
    /**
     * Stays -1 unless the month loop finds a matching row; onResume restores the saved page only
     * when this is 0 or more.
     */
    public int currentPosition=-1;
    /**
     * Private "myDB" handle, opened in onCreate and closed in onDestroy.
     */
    public SQLiteDatabase database;

    /**
     * Full-screen confirm dialog whose border, text and both buttons are tinted with the colour
     * string in prefs "color_codee"; Color.parseColor throws if that string is not a valid colour.
     */
    public void Exit_dialog() {

        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dia_exit_lay);
        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, neither the back key nor an outside tap closes it, so only the two
        // buttons can.
        dialog.setCancelable(false);

        RelativeLayout rela_roundlay = dialog.findViewById(R.id.hole_relay);
        GradientDrawable rel=(GradientDrawable)getResources().getDrawable(R.drawable.bg_border);
        int strokeWidth = 4;
        String color2 = prefs.getString2(this,"color_codee");
        rel.setStroke(strokeWidth, Color.parseColor(color2));

        TextView save = dialog.findViewById(R.id.submit);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView text_ok = dialog.findViewById(R.id.text);

        rela_roundlay.setBackground(rel);
        text_ok.setBackgroundColor(Color.parseColor(prefs.getString2(this,"color_codee")));
        save.setBackgroundColor(Color.parseColor(prefs.getString2(this,"color_codee")));
        cancel.setBackgroundColor(Color.parseColor(prefs.getString2(this,"color_codee")));

        // Cancel only dismisses; save hands the dialog and this activity to
        // TempMonthAdDismissListener.
        cancel.setOnClickListener(new MonthDismissListener(dialog));
        save.setOnClickListener(new TempMonthAdDismissListener(Temp_month_1.this,dialog));
        dialog.show();
    }
    @Override
    public void onBackPressed() {
        // Both branches show the exit dialog when an ad is available; "adss_val" only decides what
        // happens without one: 0 just finishes, anything else goes to Main_open.
        if (prefs.getInt2(this,"adss_val")==0){
            if ((interstitialAd != null && interstitialAd.isAdLoaded()) || (fallbackAd != null)) {
                Exit_dialog();
            } else {
                finish();
            }
        } else {
            if ((interstitialAd != null && interstitialAd.isAdLoaded()) || (fallbackAd != null)) {
                Exit_dialog();
            } else {
                // Sets the "open_dia2" flag before Main_open starts.
                prefs.putInt2(getApplicationContext(),"open_dia2",1);
                Intent ei = new Intent(Temp_month_1.this, Main_open.class);
                // finish() does not end this method, so the following startActivity still runs.
                finish();
                startActivity(ei);
            }
        }
    }

    @SuppressLint({"WrongConstant", "UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_date_lay);

        LinearLayout adView = findViewById(R.id.ads_lay);

        // dbHelper serves main_table for the pager; the separate "myDB" connection below holds the
        // notes table.
        dbHelper = new CalendarDatabaseHelper(this);

        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes the statement harmless on every launch after the first.
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");

        pagerAdapter = new MonthPagerAdapter(getSupportFragmentManager());
        pager = findViewById(R.id.viewpager);
        // year is compared as text, which orders correctly for four-digit years, e.g. '2016' >
        // '2015' but '2015' is excluded.
        Cursor curz = dbHelper.query("select DISTINCT  month,year from main_table where year > '2015' ");
        for (int i = 0; i < curz.getCount(); i++) {
            curz.moveToPosition(i);
            Calendar calendar = Calendar.getInstance();
            // Start on the current month unless a month was picked before
            if (prefs.getString2(this,"click_date1").equals("") && prefs.getString2(this,"click_year").equals("")) {
                String first_date = curz.getString(curz.getColumnIndex("month"));
                // Calendar.MONTH is zero-based, so January is 0 and the chain below maps 0 to 11
                // onto the strings stored in the month column; March gives 2.
                int currmonth = calendar.get(Calendar.MONTH);
                String monht1 = "";
                if (currmonth == 0) {
                    monht1 = "ಜನವರಿ";
                } else if (currmonth == 1) {
                    monht1 = "ಫೆಬ್ರವರಿ";
                } else if (currmonth == 2) {
                    monht1 = "ಮಾರ್ಚ್";
                } else if (currmonth == 3) {
                    monht1 = "ಏಪ್ರಿಲ್";
                } else if (currmonth == 4) {
                    monht1 = "ಮೇ";
                } else if (currmonth == 5) {
                    monht1 = "ಜೂನ್";
                } else if (currmonth == 6) {
                    monht1 = "ಜುಲೈ";
                } else if (currmonth == 7) {
                    monht1 = "ಆಗಸ್ಟ್";
                } else if (currmonth == 8) {
                    monht1 = "ಸೆಪ್ಟೆಂಬರ್";
                } else if (currmonth == 9) {
                    monht1 = "ಅಕ್ಟೋಬರ್";
                } else if (currmonth == 10) {
                    monht1 = "ನವೆಂಬರ್";
                } else if (currmonth == 11) {
                    monht1 = "ಡಿಸೆಂಬರ್";
                }
                // Both month and year must match; the year is compared as the decimal text of the
                // current year, built by "" + currentyear.
                if (first_date.equals(monht1)) {
                    String year = curz.getString(curz.getColumnIndex("year"));
                    int currentyear = calendar.get(Calendar.YEAR);
                    if (year.equals("" + currentyear)) {
                        currentPosition = i;
                    }
                }
            } else {
                // Reached when either saved value is non-empty; the row must match both the saved
                // month and the saved year.
                String first_date = curz.getString(curz.getColumnIndex("month"));
                if (first_date.equals(prefs.getString2(this,"click_date1"))) {
                    String year = curz.getString(curz.getColumnIndex("year"));
                    if (year.equals(prefs.getString2(this,"click_year"))) {
                        currentPosition = i;
                    }
                }
            }
            // Titles take the form "month,year", joined with a comma and no space.
            String title = curz.getString(curz.getColumnIndex("month")) + "," + curz.getString(curz.getColumnIndex("year"));
            // Every row adds a page whether it matched or not, so the loop index i is also the
            // page position.
            pagerAdapter.addFragment(new MonthFragment(), title);
        }
        curz.close();
        pager.setAdapter(pagerAdapter);
        // If no row matched, currentPosition is still -1 here.
        pager.setCurrentItem(currentPosition);
        prefs.putInt2(this,"View_page_poss",currentPosition);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((ResultCallback) pagerAdapter.instantiateItem(pager, position)).onResult();
                prefs.putInt2(Temp_month_1.this,"View_page_poss",position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The flag is written before the dialog shows, so later launches skip it however this one
        // is closed.
        if(prefs.getInt2(this,"demo_dialog")==0){
            prefs.putInt2(this,"demo_dialog",1);
            Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.demo_lay);
            // -1 is MATCH_PARENT for both width and height.
            dialog.getWindow().setLayout(-1, -1);
            Button btnok=dialog.findViewById(R.id.btnok);
            btnok.setOnClickListener(new DismissViewPagerDialogListener(dialog));
            dialog.show();
        }
        // Same once-only flag pattern as the demo dialog, keyed on "intro".
        if(prefs.getInt2(this,"intro")==0) {
            prefs.putInt2(this,"intro",1);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("\u0ca8\u0cc0\u0cb5\u0cc1 \u0ca4\u0cbf\u0c82\u0c97\u0cb3\u0cc1 \u0ca5\u0cbf\u0ca8\u0cbe\u0c82\u0c95 \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0ca6 \u0ca8\u0c82\u0ca4\u0cb0 \u0c86 \u0ca6\u0cbf\u0ca8\u0cbe\u0c82\u0c95\u0c95\u0ccd\u0c95\u0cc6 \u0cb8\u0c82\u0cac\u0c82\u0ca7\u0cbf\u0cb8\u0cbf\u0ca6\u0c82\u0ca4\u0cc6 \u0caa\u0cc2\u0cb0\u0ccd\u0ca3 \u0cb8\u0cae\u0cbe\u0c9a\u0cbe\u0cb0\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0ca4\u0cbf\u0cb3\u0cbf\u0ca6\u0cc1\u0c95\u0cca\u0cb3\u0ccd\u0cb3\u0cac\u0cb9\u0cc1\u0ca6\u0cc1 \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0ca4\u0cbf\u0c82\u0c97\u0cb3 \u0c95\u0ccd\u0caf\u0cbe\u0cb2\u0cc6\u0c82\u0ca1\u0cb0\u0ccd \u0ca8\u0cb2\u0ccd\u0cb2\u0cbf \u0c87\u0cb0\u0cc1\u0cb5 \u0ca6\u0cbf\u0ca8\u0cbe\u0c82\u0c95\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0cb2\u0cbe\u0c82\u0c97\u0ccd \u0caa\u0ccd\u0cb0\u0cc6\u0cb8\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0ca6\u0cb0\u0cc6 \u0cb0\u0cc7\u0cae\u0cc8\u0ca8\u0ca1\u0cb0\u0ccd \u0ca8\u0cb2\u0ccd\u0cb2\u0cbf \u0ca8\u0cae\u0ccb\u0ca6\u0cc1 \u0cae\u0cbe\u0ca1\u0cb2\u0cbe\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0ca6\u0cc6");
            alertDialogBuilder.setPositiveButton("Ok", DialogDismissListener3.instance);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // Ads run only when the "add_remove" flag is false and a network is available.
        if (!prefs.getBooleanDefaultFalse(this,"add_remove")) {
            if (AppUtils.isNetworkAvailable(this)) {
                adLayout = null;
                NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID");
                NativeAdListener nativeAdListener1 = new NativeBannerAdListener2(this, nativeBannerAd, this);
                nativeBannerAd.loadAd(
                        nativeBannerAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener1)
                                .build());
                // Debug print of the visit counter before it changes.
                System.out.println("ad show position : " + prefs.getInt2(this,"calender_sheet_shown_monthly_fresh"));
                // Load an interstitial on every fifth visit
                if(prefs.getInt2(this,"calender_sheet_shown_monthly_fresh")==4) {
                    // The counter cycles 0 to 4: values 0 to 3 are incremented, and at 4 it resets
                    // and an ad loads, so starting from 0 the fifth qualifying visit loads one.
                    prefs.putInt2(this,"calender_sheet_shown_monthly_fresh",0);
                    interstitialAd = new InterstitialAd(Temp_month_1.this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
                    InterstitialAdListener interstitialAdListener = new InterstitialAdHandler(Temp_month_1.this);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                } else {
                    // Offline visits or visits with ads removed never reach here, so they do not
                    // advance the counter.
                    int pos=prefs.getInt2(this,"calender_sheet_shown_monthly_fresh");
                    pos++;
                    prefs.putInt2(this, "calender_sheet_shown_monthly_fresh",pos);
                }
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // The interstitial exists only on visits that loaded one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        database.close();
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restores the last page written by onPageSelected, skipped when the initial month lookup
        // failed.
        if (currentPosition >= 0) {
            pager.setCurrentItem(prefs.getInt2(this,"View_page_poss"));
        }

    }


    /**
     * Holds prebuilt fragments in insertion order; getItem hands back the stored instance rather
     * than creating one.
     */
    public static class MonthPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MonthPagerAdapter(FragmentManager fm) {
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

        /**
         * The title goes into the fragment's arguments under "title" before it is added, so it is
         * in place before the pager attaches the fragment.
         */
        void addFragment(Fragment fragment, String title) {
            Bundle args = new Bundle();
            args.putString("title", title);
            fragment.setArguments(args);
            fragments.add(fragment);
            titles.add(title);
        }


    }

}
