/*
 * Pages through the vastu table at five rows per page, or the proverbs table at ten, choosing by
 * whether the "fess_title" pref equals a fixed title string. Each page is one VasthuFragment
 * holding an HTML string of bulleted rows. The pager, its adapter and the database helper are
 * static fields, held at class level rather than per instance. VasthuPageChangeListener acts as
 * the page transformer and is given this activity, which implements its onPageChanged callback.
 * That callback saves the position under a per-table key and refreshes the arrows and the counter.
 * Ad counting, exit handling and banner display use the same pref keys and branches as the riddles
 * pager.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import app.cardpager.VasthuFragment;
import app.cardpager.VasthuPageChangeListener;
import app.cardpager.VasthuPagerAdapter;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.DialogDismissListener7;
import app.listeners.NextPageClickListener;
import app.listeners.PageJumpListener;
import app.listeners.PrefsHelper;
import app.listeners.PreviousPageClickListener2;
import app.listeners.VasthuAdClickListener;
import app.listeners.VasthuInterstitialListener;
import app.listeners.VastuViewPagerListener;

public class Viewpager_Activity_Vasthu extends AppCompatActivity implements VasthuPageChangeListener.OnPageSelectedListener {
    public RelativeLayout adLayout;
    public LinearLayout adsLayout;
    /**
     * Static, so each new instance's onCreate replaces the helper, pager and adapter that any
     * earlier instance set.
     */
    public static CalendarDatabaseHelper dbHelper;
    public static ViewPager viewPager;
    public PrefsHelper prefs = new PrefsHelper();
    public Toolbar toolbar;
    public ImageView leftArrow, rightArrow;
    public TextView countText;
    public InterstitialAd interstitialAd;
    public AdManagerInterstitialAd nativeAd;

    public int savedPosition = 0;
    public static VasthuPagerAdapter pagerAdapter;

    /**
     * Index of the last page built, so the counter's total is lastIndex + 1. With zero rows it
     * stays 0 and the total reads 1.
     */
    public int lastIndex = 0;

    @Override
    public void onPageChanged(int position) {
        String key = prefs.getString2(Viewpager_Activity_Vasthu.this, "fess_title");
        if (key.equals("ವಾಸ್ತು ಸಲಹೆಗಳು")) {
            prefs.putInt2(Viewpager_Activity_Vasthu.this, "bulk_id_vasthu", position);
        } else {
            prefs.putInt2(Viewpager_Activity_Vasthu.this, "bulk_id_proverb", position);
        }
        // Same arrow rule as the riddles pager: on the last page only the left arrow shows, and on
        // the first page only the right one.
        if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        } else if (viewPager.getCurrentItem() == 0) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
        // Written with "/" and no spaces, while onCreate's initial text uses " / ", so the format
        // changes after the first page change.
        countText.setText(new StringBuilder("  ").append(viewPager.getCurrentItem() + 1).append("/").append(lastIndex + 1).append("  ").toString());
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. Every colour comes from
     * "color_codee", which must parse with Color.parseColor or the call throws.
     */
    public void showExitDialog() {
        Dialog dialog = new Dialog(Viewpager_Activity_Vasthu.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dia_exit_lay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RelativeLayout holeLay = (RelativeLayout) dialog.findViewById(R.id.hole_relay);
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
        gradientDrawable.setStroke(4, Color.parseColor(prefs.getString2(Viewpager_Activity_Vasthu.this, "color_codee")));
        TextView submit = (TextView) dialog.findViewById(R.id.submit);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView holeText = (TextView) dialog.findViewById(R.id.text);
        holeLay.setBackground(gradientDrawable);
        holeText.setBackgroundColor(Color.parseColor(prefs.getString2(Viewpager_Activity_Vasthu.this, "color_codee")));
        submit.setBackgroundColor(Color.parseColor(prefs.getString2(Viewpager_Activity_Vasthu.this, "color_codee")));
        cancel.setBackgroundColor(Color.parseColor(prefs.getString2(Viewpager_Activity_Vasthu.this, "color_codee")));

        cancel.setOnClickListener(new DialogDismissListener7(dialog));
        submit.setOnClickListener(new VasthuAdClickListener(this, dialog));
        dialog.show();
    }

    /**
     * PageJumpListener receives the input field and the dialog so it can read the typed page and
     * close the dialog. The soft-input mode and showSoftInput both request the keyboard.
     */
    public final void showGotoDialog() {
        final Dialog dialog = new Dialog(Viewpager_Activity_Vasthu.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.goto_diaolog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        EditText editText = (EditText) dialog.findViewById(R.id.edt_text);
        editText.requestFocus();
        Button go = (Button) dialog.findViewById(R.id.go);
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        go.setOnClickListener(new PageJumpListener(Viewpager_Activity_Vasthu.this, editText, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_vasthu);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(new StringBuilder("").append(prefs.getString2(Viewpager_Activity_Vasthu.this, "fess_title")).toString());
        getSupportActionBar().setTitle(new StringBuilder("").append(prefs.getString2(Viewpager_Activity_Vasthu.this, "fess_title")).toString());
        Viewpager_Activity_Vasthu.dbHelper = new CalendarDatabaseHelper(Viewpager_Activity_Vasthu.this);
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        adLayout = (RelativeLayout) findViewById(R.id.adLayoutMain);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        leftArrow = (ImageView) findViewById(R.id.left_arrow);
        rightArrow = (ImageView) findViewById(R.id.right_arrow);
        countText = (TextView) findViewById(R.id.text_count);
        float density = getResources().getDisplayMetrics().density;

        //Initialize Pager Layout
        pagerAdapter = new VasthuPagerAdapter(getSupportFragmentManager(), 2 * density);
        // The title string selects both the table to read and the pref key that holds the saved
        // position.
        String key = prefs.getString2(Viewpager_Activity_Vasthu.this, "fess_title");
        if (key.equals("ವಾಸ್ತು ಸಲಹೆಗಳು")) {
            int j = 0;
            savedPosition = prefs.getInt2(Viewpager_Activity_Vasthu.this, "bulk_id_vasthu");
            String content = "";
            Cursor cursor = Viewpager_Activity_Vasthu.dbHelper.getReadableDatabase().rawQuery("select * from vastu", null);
            Viewpager_Activity_Vasthu.dbHelper.lastCursor = cursor;
            // Five tips per page
            float sizeOfAdapter = cursor.getCount() / 5.0f;
            Log.e("vasthu activity", sizeOfAdapter + "");
            if (cursor.getCount() != 0) {
                for (int i = 0; i < sizeOfAdapter; i++) {
                    content = "";
                    for (int k = 0; k < 5; k++) {
                        if (j < cursor.getCount()) {
                            cursor.moveToPosition(j);
                            // The first row of a page gets only the bullet entity and two
                            // non-breaking spaces. Every later row is preceded by two <br> tags,
                            // so the page text is HTML.
                            if (content.equals("")) {
                                content = new StringBuilder("&#8226;&nbsp;&nbsp;").append(cursor.getString(cursor.getColumnIndex("vastu"))).toString();
                            } else {
                                content = new StringBuilder().append(content).append("<br><br>&#8226;&nbsp;&nbsp;").append(cursor.getString(cursor.getColumnIndex("vastu"))).toString();
                            }
                            j++;
                        }
                    }
                    // Each page receives its HTML content, its index as a string and the table's
                    // title string.
                    pagerAdapter.addFragment(new VasthuFragment(), content, "" + i, "ವಾಸ್ತು ಸಲಹೆಗಳು");
                    lastIndex = i;
                }
            }
            cursor.close();
        } else {
            int j = 0;
            savedPosition = prefs.getInt2(Viewpager_Activity_Vasthu.this, "bulk_id_proverb");
            String content = "";
            Cursor cursor = Viewpager_Activity_Vasthu.dbHelper.getReadableDatabase().rawQuery("select * from proverbs", null);
            Viewpager_Activity_Vasthu.dbHelper.lastCursor = cursor;
            // Ten proverbs per page
            float sizeOfAdapter = cursor.getCount() / 10f;
            Log.e("vasthu activity", sizeOfAdapter + "");
            if (cursor.getCount() != 0) {
                for (int i = 0; i < sizeOfAdapter; i++) {
                    content = "";
                    for (int k = 0; k < 10; k++) {
                        if (j < cursor.getCount()) {
                            cursor.moveToPosition(j);
                            if (content.equals("")) {
                                content = new StringBuilder("&#8226;&nbsp;&nbsp;").append(cursor.getString(cursor.getColumnIndex("proverbs"))).toString();
                            } else {
                                content = new StringBuilder().append(content).append("<br><br>&#8226;&nbsp;&nbsp;").append(cursor.getString(cursor.getColumnIndex("proverbs"))).toString();
                            }
                            j++;
                        }
                    }
                    pagerAdapter.addFragment(new VasthuFragment(), content, "" + i, "ನಾಣ್ಣುಡಿಗಳು");
                    lastIndex = i;
                }
            }
            cursor.close();
        }

        // If the new listener reports it is not yet initialized, the current item's layout is
        // scaled to 1.1 in both axes when one is registered. The flag is then set, so this runs
        // once per listener.
        VasthuPageChangeListener listener = new VasthuPageChangeListener(Viewpager_Activity_Vasthu.this, Viewpager_Activity_Vasthu.viewPager, pagerAdapter);
        // Enlarge the current page once when scaling is first switched on
        if (!listener.initialized) {
            FrameLayout currentLayout = listener.pageLayouts.getPageLayout(Viewpager_Activity_Vasthu.viewPager.getCurrentItem());
            if (currentLayout != null) {
                currentLayout.animate().scaleY(1.1f);
                currentLayout.animate().scaleX(1.1f);
            }
        }
        listener.initialized = true;
        // The adapter is attached before the transformer and before setCurrentItem, so the saved
        // position is applied against the built pages.
        Viewpager_Activity_Vasthu.viewPager.setAdapter(pagerAdapter);
        Viewpager_Activity_Vasthu.viewPager.setPageTransformer(false, listener);
        // ViewPager raises any limit below 1 to its default of 1, so neighbouring pages are still
        // kept.
        Viewpager_Activity_Vasthu.viewPager.setOffscreenPageLimit(0);
        // An out-of-range saved position is clamped by ViewPager to the last page.
        Viewpager_Activity_Vasthu.viewPager.setCurrentItem(savedPosition, true);

        countText.setText(new StringBuilder("  ").append(Viewpager_Activity_Vasthu.viewPager.getCurrentItem() + 1).append(" / ").append(lastIndex + 1).append("  ").toString());

        countText.setOnClickListener(new VastuViewPagerListener(Viewpager_Activity_Vasthu.this));

        // Both arrow listeners are created without a reference to this activity.
        rightArrow.setOnClickListener(new NextPageClickListener());

        leftArrow.setOnClickListener(new PreviousPageClickListener2());


        LinearLayout mAdView = (LinearLayout) findViewById(R.id.ads_lay);
        int addSHowKey2 = prefs.getInt2(Viewpager_Activity_Vasthu.this, "Main_Daily_Click");
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));

        // Same five-visit cycle on the shared "category_others_global" counter. The value 4 resets
        // it to 0 and loads an ad through VasthuInterstitialListener; any other value is
        // incremented.
        if (!prefs.getBooleanDefaultFalse(Viewpager_Activity_Vasthu.this, "add_remove")) {
            System.out.println("ad show position : " + prefs.getInt2(Viewpager_Activity_Vasthu.this, "category_others_global"));

            // Show an interstitial on every fifth visit
            if (prefs.getInt2(Viewpager_Activity_Vasthu.this, "category_others_global") == 4) {
                prefs.putInt2(Viewpager_Activity_Vasthu.this, "category_others_global", 0);

                interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

                InterstitialAdListener listener2 = new VasthuInterstitialListener(Viewpager_Activity_Vasthu.this);
                // load the ad
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(listener2)
                                .build());
            } else {
                int position = prefs.getInt2(Viewpager_Activity_Vasthu.this, "category_others_global");
                position = position + 1;
                prefs.putInt2(Viewpager_Activity_Vasthu.this, "category_others_global", position);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // An exit dialog is shown whenever an ad is ready. Otherwise a zero "Main_Daily_Click"
        // just finishes, and any other value sets "open_dia2" and returns to Main_open.
        int adShowInt = prefs.getInt2(Viewpager_Activity_Vasthu.this, "Main_Daily_Click");
        if (adShowInt == 0) {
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
                Intent i = new Intent(Viewpager_Activity_Vasthu.this, Main_open.class);
                finish();
                startActivity(i);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_goto) {
            showGotoDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Only the interstitial needs releasing here, because both cursors are closed in onCreate
        // once the pages are built.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.SCREEN_NAME, "TC_VASTHU_ACTIVITY");
        b.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b);

        // For pro users the banner area's visibility is left untouched. Otherwise it is shown and
        // loaded when online, and hidden when offline.
        boolean isPro = prefs.getBooleanDefaultFalse(Viewpager_Activity_Vasthu.this, "add_remove");
        if (!isPro) {
            if (AppUtils.isOnline(this)) {
                adLayout.setVisibility(View.VISIBLE);
                Main_open.loadAds(adsLayout);
            } else {
                adLayout.setVisibility(View.GONE);
            }
        }
    }
}
