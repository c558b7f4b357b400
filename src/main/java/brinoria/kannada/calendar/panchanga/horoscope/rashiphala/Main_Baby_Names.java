/*
 * Shows the name letters linked to a chosen birth star. onCreate fills a spinner with the distinct
 * stars in the baby_names table, and each selection reads that star's row, spreading its
 * comma-separated Kannada letters over four text views and its English letters over a fifth. The
 * screen also shows a banner unless the "add_remove" preference is set, and loads an interstitial
 * on one visit in five using a counter kept in PrefsHelper. The back key and the toolbar up button
 * share one exit routine, and a Firebase screen view is logged on each resume.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AdContainerListener;
import app.listeners.AppUtils;
import app.listeners.BabyNamesAdDismissListener;
import app.listeners.BabyNamesAdListener;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.DismissBabyNamesDialogListener;
import app.listeners.PrefsHelper;

public class Main_Baby_Names extends AppCompatActivity {

    public PrefsHelper prefs;
    public CalendarDatabaseHelper dbHelper;

    /**
     * Holds the spinner entries in the same order as starAdapter, so a spinner position indexes
     * straight into it; index 0 is the prompt and is never used in a query.
     */
    public String[] starNames;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public TextView englishTextView;
    public TextView firstTextView;
    public TextView secondTextView;
    public TextView thirdTextView;
    public TextView fourthTextView;
    public AppCompatSpinner starSpinner;
    public ArrayAdapter starAdapter;

    public LinearLayout adsLayout;
    public InterstitialAd interstitialAd;
    /**
     * Only read in the exit checks, where a non-null value by itself is enough to send the exit
     * through showExitDialog.
     */
    public AdManagerInterstitialAd rewardedAd;

    /**
     * Compared with the stored "Main_Daily_Click" value; a match means leaving only finishes this
     * activity, while any other value reopens Main_open.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Builds a full-screen dialog with a border and button backgrounds tinted from the
     * "color_codee" preference, then shows it. It cannot be dismissed by the back key or an
     * outside touch. Cancel closes it through DismissBabyNamesDialogListener, and submit is handed
     * to BabyNamesAdDismissListener along with this activity and the dialog. Color.parseColor
     * throws IllegalArgumentException if the stored string is not a valid colour.
     */
    public void showExitDialog() {

        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dia_exit_lay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        RelativeLayout holeRelay = dialog.findViewById(R.id.hole_relay);
        // The bg_border drawable gets a 4-pixel stroke in the theme colour before it becomes the
        // dialog container's background.
        GradientDrawable gd = (GradientDrawable) this.getResources().getDrawable(R.drawable.bg_border);
        gd.setStroke(4, Color.parseColor(prefs.getString2(this, "color_codee")));
        TextView text = dialog.findViewById(R.id.text);
        TextView submit = dialog.findViewById(R.id.submit);
        TextView cancel = dialog.findViewById(R.id.cancel);
        holeRelay.setBackground(gd);
        text.setBackgroundColor(Color.parseColor(prefs.getString2(this, "color_codee")));
        submit.setBackgroundColor(Color.parseColor(prefs.getString2(this, "color_codee")));
        cancel.setBackgroundColor(Color.parseColor(prefs.getString2(this, "color_codee")));
        cancel.setOnClickListener(new DismissBabyNamesDialogListener(dialog));
        submit.setOnClickListener(new BabyNamesAdDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_baby__names);

        prefs = new PrefsHelper();
        dbHelper = new CalendarDatabaseHelper(this);
        englishTextView = (TextView) findViewById(R.id.viewenglish);
        firstTextView = (TextView) findViewById(R.id.viewfirst);
        secondTextView = (TextView) findViewById(R.id.viewfirst1);
        thirdTextView = (TextView) findViewById(R.id.viewfirst2);
        fourthTextView = (TextView) findViewById(R.id.viewfirst3);
        starSpinner = (AppCompatSpinner) findViewById(R.id.spin_satr);
        adsLayout = findViewById(R.id.ads_lay);
        toolbar = findViewById(R.id.app_bar);
        appBarLayout = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitle("" + prefs.getString2(Main_Baby_Names.this, "fess_title"));
        getSupportActionBar().setTitle("" + prefs.getString2(Main_Baby_Names.this, "fess_title"));

        // The array is sized at the row count plus one so that slot 0 can hold the fixed prompt.
        // For example, 3 distinct stars give 4 entries, and cursor row i lands at index i + 1. If
        // the table is empty, the spinner shows only the prompt.
        Cursor cdate = dbHelper.query("select DISTINCT star from baby_names");
        String strSelectedServerDate[] = new String[cdate.getCount() + 1];
        strSelectedServerDate[0] = "ಮಗುವಿನ ನಕ್ಷತ್ರವನ್ನು ಆಯ್ಕೆಮಾಡಿ";
        for (int i = 0; i < cdate.getCount(); i++) {
            cdate.moveToPosition(i);
            strSelectedServerDate[i + 1] = cdate.getString(cdate.getColumnIndex("star"));
        }
        cdate.close();
        starAdapter = new ArrayAdapter(Main_Baby_Names.this, android.R.layout.simple_spinner_dropdown_item, strSelectedServerDate);

        // The same query runs again to fill starNames with exactly the same layout. This keeps
        // adapter position p and starNames[p] pointing at the same star.
        Cursor cdate2 = dbHelper.query("select DISTINCT star from baby_names");
        String strSelectedServerDate2[] = new String[cdate2.getCount() + 1];
        strSelectedServerDate2[0] = "ಮಗುವಿನ ನಕ್ಷತ್ರವನ್ನು ಆಯ್ಕೆಮಾಡಿ";
        for (int i = 0; i < cdate2.getCount(); i++) {
            cdate2.moveToPosition(i);
            strSelectedServerDate2[i + 1] = cdate2.getString(cdate2.getColumnIndex("star"));

        }
        cdate2.close();

        starNames = strSelectedServerDate2;
        starSpinner.setAdapter(starAdapter);

        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));

        // Stores 1 under "Main_Baby_Names_go" each time this screen is created.
        prefs.putInt2(this, "Main_Baby_Names_go", 1);
        starSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt row, so the views are cleared and no query runs. This
                // also covers the initial selection the spinner reports when its adapter is set.
                if (position == 0) {
                    firstTextView.setText("");
                    secondTextView.setText("");
                    thirdTextView.setText("");
                    fourthTextView.setText("");
                    englishTextView.setText("");
                } else {
                    // The star is bound through the ? placeholder rather than placed in the SQL
                    // text. Only the first matching row is read, even if several rows share the
                    // star.
                    Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select kannadaltr,engltr from baby_names where star=? ", new String[]{starNames[position]});
                    System.out.println("select kannadaltr,engltr from baby_names where star='" + starNames[position] + "' ");
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        // Splitting on commas gives one piece per view. For example, "a,b,c" fills
                        // the first three views and leaves the fourth empty, and any pieces after
                        // the fourth are ignored.
                        String kannadaLtr[] = cursor.getString(cursor.getColumnIndex("kannadaltr")).split(",");
                        String englishLtr = cursor.getString(cursor.getColumnIndex("engltr"));
                        // The views are cleared before filling so that a star with fewer letters
                        // does not leave letters from the previous star in the unused views.
                        firstTextView.setText("");
                        secondTextView.setText("");
                        thirdTextView.setText("");
                        fourthTextView.setText("");
                        for (int i = 0; i < kannadaLtr.length; i++) {
                            if (i == 0) {
                                firstTextView.setText("" + kannadaLtr[i]);
                            }
                            if (i == 1) {
                                secondTextView.setText("" + kannadaLtr[i]);
                            }
                            if (i == 2) {
                                thirdTextView.setText("" + kannadaLtr[i]);
                            }
                            if (i == 3) {
                                fourthTextView.setText("" + kannadaLtr[i]);
                            }
                        }
                        // Each comma becomes four spaces, so "A,B" is shown as "A    B".
                        englishTextView.setText("" + englishLtr.replace(",", "    "));
                    } else {
                        firstTextView.setText("");
                        secondTextView.setText("");
                        thirdTextView.setText("");
                        fourthTextView.setText("");
                        englishTextView.setText("");
                    }
                    cursor.close();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        RelativeLayout ad = findViewById(R.id.adLayoutMain);
        // The ad container is hidden whenever AppUtils.isOnline reports no connection.
        if (!AppUtils.isOnline(this)) {
            ad.setVisibility(View.GONE);
        } else {
            ad.setVisibility(View.VISIBLE);
        }

        // The banner is built, added to adsLayout and loaded only when "add_remove" is false.
        // AdContainerListener receives the same layout so it can act on the load result.
        if (!prefs.getBooleanDefaultFalse(this, "add_remove")) {
            AdView adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
            adsLayout.addView(adView);
            com.facebook.ads.AdListener adListener = new AdContainerListener(this, adsLayout);
            AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
            adView.loadAd(loadAdConfig);
        } else {
            ad.setVisibility(View.GONE);
        }

        // The interstitial is loaded on every fifth visit; the counter is reset afterwards
        System.out.println("ad show position : " + prefs.getInt2(Main_Baby_Names.this, "category_others_global"));
        // The counter is stored in preferences, so it persists between launches. Values 0 through
        // 3 are just incremented; on the visit where it reads 4 it is reset to 0 and an
        // interstitial is loaded.
        if (prefs.getInt2(Main_Baby_Names.this, "category_others_global") == 4) {
            prefs.putInt2(Main_Baby_Names.this, "category_others_global", 0);
            interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            // The ad is only loaded here. Both exit paths later check isAdLoaded to decide whether
            // to open the exit dialog.
            InterstitialAdListener interstitialAdListener = new BabyNamesAdListener(this);
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
            interstitialAd.loadAd(loadAdConfig);
        } else {
            prefs.putInt2(Main_Baby_Names.this, "category_others_global", prefs.getInt2(Main_Baby_Names.this, "category_others_global") + 1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is handled, and it is consumed by returning
        // true. All other keys go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // When the flag matches DEFAULT_FLAG, leaving just finishes. Otherwise it sets
            // "open_dia2" to 1 and starts Main_open. In both branches a ready ad shows the exit
            // dialog instead.
            if (prefs.getInt2(Main_Baby_Names.this, "Main_Daily_Click") == DEFAULT_FLAG) {
                if ((interstitialAd != null && interstitialAd.isAdLoaded()) || rewardedAd != null) {
                    showExitDialog();
                } else {
                    finish();
                }

            } else {
                if ((interstitialAd != null && interstitialAd.isAdLoaded()) || rewardedAd != null) {
                    showExitDialog();
                } else {
                    prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                    Intent back_page = new Intent(Main_Baby_Names.this, Main_open.class);
                    // finish only schedules this activity's destruction, so the startActivity call
                    // on the next line still runs.
                    finish();
                    startActivity(back_page);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up button goes through the same routing as the back key in onKeyDown.
        if (item.getItemId() == android.R.id.home) {

            if (prefs.getInt2(Main_Baby_Names.this, "Main_Daily_Click") == DEFAULT_FLAG) {
                if ((interstitialAd != null && interstitialAd.isAdLoaded()) || rewardedAd != null) {
                    showExitDialog();
                } else {
                    finish();
                }

            } else {
                if ((interstitialAd != null && interstitialAd.isAdLoaded()) || rewardedAd != null) {
                    showExitDialog();
                } else {
                    prefs.putInt2(getApplicationContext(), "open_dia2", 1);

                    Intent back_page = new Intent(Main_Baby_Names.this, Main_open.class);
                    finish();
                    startActivity(back_page);
                }
            }
        }
        // The superclass result is returned even after the home item has been handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, logging a screen view with a fixed screen name and this class's
        // simple name.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "TC_BABY_NAMES");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onDestroy() {
        // The interstitial is released here if one was created in onCreate; on visits where it was
        // not created the field stays null.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
