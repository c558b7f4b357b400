/*
 * Shows every row of the riddles table as a swipeable page, one RiddleFragment per row, and
 * reopens at the position stored under "reddiles_content_id". onCreate builds the adapter from a
 * query and restores that position. It then installs a scroll listener that toggles the arrows,
 * refreshes the "current / total" counter and writes the scrolled position back to prefs. Arrow,
 * counter and go-to clicks are handed to listener classes that receive this activity. A pref
 * counter under "category_others_global" decides when an interstitial is loaded. onBackPressed
 * shows an exit dialog only when an ad is ready, and otherwise finishes or returns to Main_open.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.PageJumpClickListener;
import app.listeners.PrefsHelper;
import app.listeners.PreviousPageClickListener;
import app.listeners.ViewPagerNextListener;
import app.listeners.ViewpagerAdClickListener;
import app.listeners.ViewpagerAdListener;
import app.listeners.ViewpagerClickListener;
import app.listeners.ViewpagerDismissListener;
import app.pager.RiddleFragment;
import app.pager.RiddlePagerAdapter;

public class Viewpager_Activity extends AppCompatActivity {
    /**
     * Used as the loop start and as the empty-result value in onCreate.
     */
    public static final int ZERO = 0;
    public RelativeLayout adLayout;
    public LinearLayout adsLayout;
    public CalendarDatabaseHelper dbHelper;
    public ViewPager viewPager;
    public PrefsHelper prefs = new PrefsHelper();
    public Toolbar toolbar;
    public ImageView leftArrow, rightArrow;
    public TextView countText;
    public InterstitialAd interstitialAd;
    /**
     * onBackPressed treats any non-null value here as an ad ready to show, just like a loaded
     * interstitialAd.
     */
    public AdManagerInterstitialAd nativeAd;
    /**
     * Read from prefs in onCreate and passed to setCurrentItem; the scroll listener keeps the
     * stored value current.
     */
    public int savedPosition = 0;
    /**
     * Stays open for the activity's lifetime because the counter text reads its row count as the
     * page total; onDestroy closes it.
     */
    public Cursor cursor;
    public RiddlePagerAdapter adapter;

    /**
     * Full-screen, translucent dialog that neither back nor an outside touch can dismiss, so only
     * the cancel or submit view closes it. Each colour comes from the "color_codee" pref, which
     * must hold a string Color.parseColor accepts, such as "#RRGGBB", or the call throws
     * IllegalArgumentException.
     */
    public void showExitDialog() {
        Dialog dialog = new Dialog(Viewpager_Activity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dia_exit_lay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RelativeLayout holeLay = (RelativeLayout) dialog.findViewById(R.id.hole_relay);
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
        gradientDrawable.setStroke(4, Color.parseColor(prefs.getString2(Viewpager_Activity.this, "color_codee")));
        TextView submit = (TextView) dialog.findViewById(R.id.submit);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView holeText = (TextView) dialog.findViewById(R.id.text);
        holeLay.setBackground(gradientDrawable);
        holeText.setBackgroundColor(Color.parseColor(prefs.getString2(Viewpager_Activity.this, "color_codee")));
        submit.setBackgroundColor(Color.parseColor(prefs.getString2(Viewpager_Activity.this, "color_codee")));
        cancel.setBackgroundColor(Color.parseColor(prefs.getString2(Viewpager_Activity.this, "color_codee")));

        cancel.setOnClickListener(new ViewpagerDismissListener(dialog));
        submit.setOnClickListener(new ViewpagerAdClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Focuses the input field and asks for the soft keyboard twice: through the window's
     * soft-input mode and directly through InputMethodManager. PageJumpClickListener receives the
     * field and the dialog so it can read the typed value and close the dialog.
     */
    public final void showGotoDialog() {
        final Dialog dialog = new Dialog(Viewpager_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.goto_diaolog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        EditText editText = (EditText) dialog.findViewById(R.id.edt_text);
        editText.requestFocus();
        Button go = (Button) dialog.findViewById(R.id.go);
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        go.setOnClickListener(new PageJumpClickListener(Viewpager_Activity.this, editText, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Appending to a StringBuilder turns a null pref value into the literal text "null" rather
        // than throwing.
        toolbar.setTitle(new StringBuilder("").append(prefs.getString2(Viewpager_Activity.this, "fess_title")).toString());
        getSupportActionBar().setTitle(new StringBuilder("").append(prefs.getString2(Viewpager_Activity.this, "fess_title")).toString());
        dbHelper = new CalendarDatabaseHelper(Viewpager_Activity.this);
        savedPosition = prefs.getInt2(Viewpager_Activity.this, "reddiles_content_id");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        adLayout = (RelativeLayout) findViewById(R.id.adLayoutMain);
        leftArrow = (ImageView) findViewById(R.id.left_arrow);
        rightArrow = (ImageView) findViewById(R.id.right_arrow);
        countText = (TextView) findViewById(R.id.text_count);
        leftArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.VISIBLE);
        float density = getResources().getDisplayMetrics().density;

        //Initialize Pager Layout
        adapter = new RiddlePagerAdapter(getSupportFragmentManager(), 2 * density);

        // Two identical queries run here. This one stays open for the counter, and cursor1 is used
        // only to build pages and is closed below. lastCursor is overwritten at each step, so it
        // ends up holding cursor1.
        cursor = dbHelper.getReadableDatabase().rawQuery("select * from riddles", null);
        dbHelper.lastCursor = cursor;
        Cursor cursor1 = dbHelper.getReadableDatabase().rawQuery("select * from riddles ", null);
        dbHelper.lastCursor = cursor1;
        // With zero rows no fragments are added, the pager is empty and the counter reads "1 / 0".
        if (cursor1.getCount() != ZERO) {
            for (int i = ZERO; i < cursor1.getCount(); i++) {
                cursor1.moveToPosition(i);
                String riddles = cursor1.getString(cursor1.getColumnIndex("riddles"));
                String answer = cursor1.getString(cursor1.getColumnIndex("answer"));
                // Each row becomes one page, holding its riddle text, its answer and its id column
                // read as a string.
                adapter.addFragments(new RiddleFragment(), riddles, answer, cursor1.getString(cursor1.getColumnIndex("id")));
            }
        }
        cursor1.close();

        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range saved position to the last valid page.
        viewPager.setCurrentItem(savedPosition, true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // On the last page only the left arrow shows, and on the first page only the right
                // one. With a single page the first branch wins, so the left arrow shows and the
                // right one is gone.
                if (viewPager.getCurrentItem() == adapter.getCount() - 1) {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.GONE);
                } else if (viewPager.getCurrentItem() == 0) {
                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.VISIBLE);
                } else {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                }
                // The total comes from the open cursor, which counts the same table as the
                // adapter, so it matches the number of pages.
                countText.setText(new StringBuilder("  ").append(viewPager.getCurrentItem() + 1).append(" / ").append(cursor.getCount()).append("  ").toString());
                // arg0 is the leftmost visible page during a scroll. It is saved on every
                // callback, so a drag from page 3 toward 4 keeps storing 3 until page 4 settles.
                prefs.putInt2(Viewpager_Activity.this, "reddiles_content_id", arg0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }

        });


        // Sets the counter before any scroll callback fires, so it is correct as soon as the
        // screen opens.
        countText.setText(new StringBuilder("  ").append(viewPager.getCurrentItem() + 1).append(" / ").append(cursor.getCount()).append("  ").toString());

        countText.setOnClickListener(new ViewpagerClickListener(Viewpager_Activity.this));

        rightArrow.setOnClickListener(new ViewPagerNextListener(Viewpager_Activity.this));

        leftArrow.setOnClickListener(new PreviousPageClickListener(Viewpager_Activity.this));

        LinearLayout mAdView = (LinearLayout) findViewById(R.id.ads_lay);
        int addSHowKey2 = prefs.getInt2(Viewpager_Activity.this, "Main_Daily_Click");
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));

        // The counter cycles through 0 to 4. Starting at 0, visits one to four raise it to 4, and
        // the fifth visit sees 4, resets it to 0 and starts loading an ad. The load is
        // asynchronous; ViewpagerAdListener receives its result.
        if (!prefs.getBooleanDefaultFalse(Viewpager_Activity.this, "add_remove")) {
            System.out.println("ad show position : " + prefs.getInt2(Viewpager_Activity.this, "category_others_global"));

            // Show an interstitial on every fifth visit
            if (prefs.getInt2(Viewpager_Activity.this, "category_others_global") == 4) {
                prefs.putInt2(Viewpager_Activity.this, "category_others_global", 0);

                interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

                InterstitialAdListener listener = new ViewpagerAdListener(Viewpager_Activity.this);
                // load the ad
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
            } else {
                int position = prefs.getInt2(Viewpager_Activity.this, "category_others_global");
                position = position + 1;
                prefs.putInt2(Viewpager_Activity.this, "category_others_global", position);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Both branches show the exit dialog when an ad is ready. Otherwise a zero
        // "Main_Daily_Click" simply finishes. Any other value sets "open_dia2" to 1 and opens
        // Main_open; finish() only marks the activity, so startActivity still runs afterwards.
        int adShowInt = prefs.getInt2(Viewpager_Activity.this, "Main_Daily_Click");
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
                Intent i = new Intent(Viewpager_Activity.this, Main_open.class);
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
        // The home button takes the same path as the back key. super is still called for every
        // item.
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
        // Releases the interstitial and closes the cursor that was kept open for the counter.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.SCREEN_NAME, "TC_VIEWPAGER");
        b.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b);

        // Runs on every resume. Pro users never see the banner area, and offline users have it
        // hidden. Online users get a banner loaded into adsLayout through Main_open.loadAds.
        boolean isPro = prefs.getBooleanDefaultFalse(Viewpager_Activity.this, "add_remove");

        if (isPro) {
            adLayout.setVisibility(View.GONE);
        } else if (AppUtils.isOnline(this)) {
            adLayout.setVisibility(View.VISIBLE);
            Main_open.loadAds(adsLayout);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }
}
