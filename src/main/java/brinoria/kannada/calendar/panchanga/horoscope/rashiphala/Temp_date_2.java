/*
 * Displays one date-detail page per row of main_table's date column in a swipeable pager. It
 * starts on the date saved in the click_date1 preference or, when that is empty, on the date
 * AppUtils.getDateString(0) gives. Intent extras with type dn or alm set or clear that preference
 * and other flags before the pages are built, and alm also opens NotesView_Activity. Preference
 * counters decide when a one-time demo dialog, a once-a-day opening dialog and a Facebook
 * interstitial appear. onBackPressed uses the ad state to choose between an exit dialog,
 * finishing, or returning to Main_open.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.calendar.dateview.DateDetailFragment;
import app.text.util.TextUtil;
import app.listeners.NativeBannerAdListener;
import app.listeners.AdDialogClickListener2;
import app.listeners.TempDateDialogCloser;
import app.listeners.TempDateDialogCloserAlt;
import app.listeners.DelayedDialogDismisser;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.ResultCallback;
import app.listeners.PrefsHelper;
import app.listeners.InterstitialAdHandler2;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

@SuppressWarnings("ALL")
public class Temp_date_2 extends AppCompatActivity {

    public PrefsHelper prefs = new PrefsHelper();
    public static ViewPager viewPager;
    public CalendarDatabaseHelper dbHelper;
    /**
     * Starts at 0 and becomes 1 in the dn and alm branches of onCreate; the alm branch copies it
     * into the adss_val preference.
     */
    public int adFlag = 0;

    /**
     * Static, like viewPager, so it is shared by every instance and each onCreate replaces it.
     */
    public static DatePagerAdapter pagerAdapter;
    public SQLiteDatabase database;
    public static class DatePagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled in step by onCreate: index i of fragments and titles describes the same cursor
         * row, and getCount follows fragments only.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public DatePagerAdapter(FragmentManager fm) {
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


    /**
     * Builds a full-screen exit confirmation whose border, title and both buttons are tinted with
     * the color_codee preference; Color.parseColor throws IllegalArgumentException if that stored
     * value is not a color string. Back presses and outside touches are ignored, so the dialog is
     * left to the cancel and submit listeners.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(Temp_date_2.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dia_exit_lay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RelativeLayout relativr = dialog.findViewById(R.id.hole_relay);

        Drawable drawable = getResources().getDrawable(R.drawable.bg_border);
        GradientDrawable gradientDrawable = (GradientDrawable) drawable;

        // A 4-pixel stroke is drawn on the bg_border shape before it becomes the background of
        // hole_relay.
        gradientDrawable.setStroke(4, Color.parseColor(prefs.getString2(Temp_date_2.this, "color_codee")));

        TextView submit = dialog.findViewById(R.id.submit);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView title = dialog.findViewById(R.id.text);

        relativr.setBackground(drawable);
        title.setBackgroundColor(Color.parseColor(prefs.getString2(Temp_date_2.this, "color_codee")));
        submit.setBackgroundColor(Color.parseColor(prefs.getString2(Temp_date_2.this, "color_codee")));
        cancel.setBackgroundColor(Color.parseColor(prefs.getString2(Temp_date_2.this, "color_codee")));
        cancel.setOnClickListener(new TempDateDialogCloserAlt(dialog));
        submit.setOnClickListener(new AdDialogClickListener2(this, dialog));

        dialog.show();
    }

    /**
     * Builds an unpadded day/month/year key; Calendar.MONTH is zero-based, so the fifth day of the
     * third month gives 5/3/ followed by the year. It keys the once-per-day opening dialog.
     */
    public String currentDateString() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.DAY_OF_MONTH) + "/"
                + (now.get(Calendar.MONTH) + 1) + "/"
                + now.get(Calendar.YEAR);
    }

    public void showOpenDialog() {
        final Dialog dialog = new Dialog(Temp_date_2.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.open_lay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The handler posts to the calling thread's looper, and requireNonNull fails fast on a
        // thread without one; 2500 ms later the runnable holding the dialog runs there.
        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        Looper looper1 = (Looper) looper;
        new Handler(looper1).postDelayed(new DelayedDialogDismisser(dialog), 2500);

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // With adss_val 0 the activity simply finishes when no ad is ready; otherwise it sets
        // open_dia2 and replaces itself with Main_open. An interstitial counts as ready only once
        // it has loaded, while a non-null nativeAd is enough.
        if (prefs.getInt2(Temp_date_2.this, "adss_val") == 0) {
            if ((interstitialAd != null && interstitialAd.isAdLoaded()) || (nativeAd != null)) {
                showExitDialog();
            } else {
                finish();
            }

        } else {

            if ((interstitialAd != null && interstitialAd.isAdLoaded()) || (nativeAd != null)) {
                showExitDialog();
            } else {

                prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                Intent m = new Intent(Temp_date_2.this, Main_open.class);
                finish();
                startActivity(m);
            }
        }
    }

    public static NativeAdLayout nativeAdLayout;

    public InterstitialAd interstitialAd;
    public AdManagerInterstitialAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_date_lay);
        dbHelper = new CalendarDatabaseHelper(this);
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (" +
                "id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "des VARCHAR," +
                "date VARCHAR," +
                "time VARCHAR," +
                "day VARCHAR," +
                "month VARCHAR," +
                "year VARCHAR," +
                "isremaind INT(4)," +
                "isclose INT(4));");
        LinearLayout ads_lay = (LinearLayout) findViewById(R.id.ads_lay);


        // Dates are read as strings in table order; the cursor is parked in dbHelper.lastCursor
        // and closed after the page loop below.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select date from main_table where year > '2015' ", null);
        dbHelper.lastCursor = cursor;

        pagerAdapter = new DatePagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is attached while it is still empty; fragments are added after the extras
        // are handled, and notifyDataSetChanged announces them.
        viewPager.setAdapter(pagerAdapter);

        Bundle extras = getIntent().getExtras();
        int alarm_id = 0;
        if (extras != null) {
            String title = extras.getString("title");
            String type = extras.getString("type");
            alarm_id = extras.getInt("alarm_id");

            System.out.println("TYPE" + "" + type);
            try {
                // A missing title or type throws here and falls back to empty strings
                if (type.equals("s")) {

                }
                if (title.equals("s")) {

                }
            } catch (Exception e) {
                title = "";
                type = "";
            }
            // demo_dialog is set to 1 before the dialog is shown, so the demo appears on the first
            // launch that carries extras and not on later launches while the preference stays 1.
            if (prefs.getInt2(Temp_date_2.this, "demo_dialog") == 0) {
                prefs.putInt2(Temp_date_2.this, "demo_dialog", 1);
                Dialog dialog_demo = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog_demo.setContentView(R.layout.demo_lay);

                Button submit_demo = (Button) TextUtil.setDialogLayoutAndFind(dialog_demo, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, R.id.btnok);
                submit_demo.setOnClickListener(new TempDateDialogCloser(dialog_demo));
                dialog_demo.show();
            }

            // An empty type, including one reset by the catch above, matches neither branch and
            // leaves click_date1 as an earlier launch stored it.
            if (type.equals("dn")) {

                adFlag = 1;
                prefs.putInt2(Temp_date_2.this, "adss_val", 1);
                prefs.putInt2(Temp_date_2.this, "click_val", 1);
                prefs.putInt2(Temp_date_2.this, "month_click", 0);
                // Storing the title makes the page loop below start on that date instead of
                // today's, and month_click 0 keeps the interstitial counter running.
                prefs.putString2(Temp_date_2.this, "click_date1", title + "");

                // The key is open plus today's date, so the opening dialog is shown at most once
                // per calendar day.
                if (prefs.getInt2(Temp_date_2.this, ("open"+currentDateString())) == 0) {
                    prefs.putInt2(Temp_date_2.this, ("open"+currentDateString()), 1);
                    showOpenDialog();

                }


            } else if (type.equals("alm")) {
                adFlag = 1;
                if (prefs.getInt2(Temp_date_2.this, ("open"+currentDateString())) == 0) {
                    prefs.putInt2(Temp_date_2.this,("open"+currentDateString()), 1);
                    showOpenDialog();
                }
                // Clearing click_date1 sends the pager back to today's date, while the notes
                // screen opens on top with the alarm id from the extras.
                prefs.putString2(Temp_date_2.this, "click_date1", "");
                prefs.putInt2(Temp_date_2.this, "adss_val", adFlag);
                Intent intent = new Intent(Temp_date_2.this, NotesView_Activity.class);
                intent.putExtra("alarm_id", alarm_id);
                startActivity(intent);
            }


        } else {
            System.out.println("NOOOOOO");
        }

        int pos = 0;
        // Each row adds one page; pos ends as the last row whose date equals the target, and stays
        // 0 when none matches, so the first page is shown.
        for (int j = 0; j < cursor.getCount(); j++) {


            cursor.moveToPosition(j);
            // The preference is read again on every row; an empty value selects by
            // AppUtils.getDateString(0), and any other value by exact string match.
            if (prefs.getString2(Temp_date_2.this, "click_date1").equals("")) {
                if (cursor.getString(0).equals(AppUtils.getDateString(0))) {
                    pos = j;
                }
            } else {
                if (cursor.getString(0).equals(prefs.getString2(Temp_date_2.this, "click_date1"))) {
                    pos = j;
                }
            }


            Fragment ntvf = new DateDetailFragment();
            String title = (String) TextUtil.createBuilderOf("").append(cursor.getString(0)).toString();
            Bundle args = new Bundle();
            args.putString("title", title);
            ntvf.setArguments(args);
            pagerAdapter.fragments.add(ntvf);
            pagerAdapter.titles.add(title);

        }
        cursor.close();

        viewPager.setCurrentItem(pos);

        pagerAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // instantiateItem returns the fragment the adapter holds for that position; every
                // page must implement ResultCallback, or this cast throws ClassCastException.
                ResultCallback fragment = (ResultCallback) pagerAdapter.instantiateItem(viewPager, position);
                fragment.onResult();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Ads load only while add_remove is false, and in that case the native banner loads on
        // every launch.
        if (!prefs.getBooleanDefaultFalse(Temp_date_2.this,"add_remove")) {
            nativeAdLayout = null;

            NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
            nativeBannerAd.loadAd(
                    nativeBannerAd.buildLoadAdConfig()
                            .withAdListener(new NativeBannerAdListener(this, nativeBannerAd, this))
                            .build());
            // calendar_sheet_shown_fresh counts launches with month_click 0: values 0 to 3 are
            // incremented, and at 4 it resets to 0 and an interstitial loads, so from a fresh
            // counter the fifth such launch loads one.
            if (prefs.getInt2(Temp_date_2.this, "month_click") == 0) {
                System.out.println("ad show position : " + prefs.getInt2(Temp_date_2.this, "calendar_sheet_shown_fresh"));

                if (prefs.getInt2(Temp_date_2.this, "calendar_sheet_shown_fresh") == 4) {
                    prefs.putInt2(Temp_date_2.this, "calendar_sheet_shown_fresh", 0);
                    interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(new InterstitialAdHandler2(this))
                                    .build());
                } else {
                    prefs.putInt2(Temp_date_2.this, "calendar_sheet_shown_fresh", prefs.getInt2(Temp_date_2.this, "calendar_sheet_shown_fresh") + 1);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The interstitial is destroyed and the database closed before super.onDestroy;
        // interstitialAd is null when the counter did not reach 4 on this launch.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
