/*
 * Shows a two-tab screen of day events for one date, fetching the list on a background thread and
 * handing it back to the main thread, and manages interstitial ads and back navigation around it.
 * onCreate builds the tabs, restores the tab index saved under "eve_select", and starts a worker
 * that reads a per-date, per-tab cache in PrefsHelper or posts to the events service. The worker
 * stores the reply in a shared one-element array before signalling EventLoadTask, which runs
 * EventJsonRunnable with that array and the progress dialog. Choosing a tab saves its index and
 * restarts the activity, so every fetch happens in onCreate. A visit counter in preferences
 * decides when an interstitial is loaded, and onKeyDown uses the ad state to either ask before
 * leaving or leave at once.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import app.listeners.AppUtils;
import app.listeners.DatePickerOpenClickListener;
import app.listeners.EventAdClickListener;
import app.listeners.EventJsonRunnable;
import app.listeners.HttpClient;
import app.listeners.MainEventAdLoader;
import app.listeners.MainEventDismissAltListener;
import app.listeners.MainEventDismissListener;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainEvent extends AppCompatActivity {
    /**
     * Static, so each new onCreate replaces it; it reports zero pages until addFragment is called.
     */
    public static TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public com.google.android.material.tabs.TabLayout tabLayout;
    public PrefsHelper preferences;
    public RelativeLayout emptyLayout;
    public RelativeLayout adLayout;
    public LinearLayout adsLayout;
    public FirebaseAnalytics analytics;
    /**
     * Set only when the "category_others_global" counter is 4 in onCreate and ads are not removed;
     * otherwise it stays null, and onKeyDown takes that null as the signal to leave without the
     * exit dialog.
     */
    public InterstitialAd interstitialAd;
    /**
     * onKeyDown treats any non-null value here as a fallback ad that is ready, and opens the exit
     * dialog for it.
     */
    public AdManagerInterstitialAd publisherAd;

    /**
     * Inflates with a null root, so the layout is not attached to a parent here; onCreate sets the
     * returned view as a tab's custom view.
     */
    public static View createTabView(final Context context, final String tabName) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_custom1, null);
        TextView tabTextView = tabView.findViewById(R.id.tabTitleText);
        tabTextView.setText(tabName);
        return tabView;
    }

    public void showExitDialog() {

        final Dialog dialogg = new Dialog(MainEvent.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialogg.setContentView(R.layout.info_dia);

        final Button yes = (AppCompatButton) dialogg.findViewById(R.id.btnSend);
        final Button no = (AppCompatButton) dialogg.findViewById(R.id.btncancel);
        TextView label = (AppCompatTextView) dialogg.findViewById(R.id.textt);
        CardView cancel_card = dialogg.findViewById(R.id.cancel_card);
        CardView ok_card = dialogg.findViewById(R.id.ok_card);
        TextView textView1 = (AppCompatTextView) dialogg.findViewById(R.id.textView1);
        // Both button cards and the header take the theme color from AppUtils; "no" only dismisses
        // the dialog, while "yes" hands it to EventAdClickListener.
        cancel_card.setCardBackgroundColor(AppUtils.getThemeColor(MainEvent.this));
        ok_card.setCardBackgroundColor(AppUtils.getThemeColor(MainEvent.this));
        textView1.setBackgroundColor(AppUtils.getThemeColor(MainEvent.this));
        cancel_card.setVisibility(View.VISIBLE);
        textView1.setText("\u0c87\u0c82\u0ca6\u0cbf\u0ca8 \u0c87\u0ca4\u0cbf\u0cb9\u0cbe\u0cb8");
        no.setText("\u0c87\u0cb2\u0ccd\u0cb2");
        yes.setText("\u0cb9\u0ccc\u0ca6\u0cc1");
        label.setText("\u0c88 \u0caa\u0cc1\u0c9f\u0ca6\u0cbf\u0c82\u0ca6 \u0ca8\u0cbf\u0cb0\u0ccd\u0c97\u0cae\u0cbf\u0cb8\u0cb2\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0cac\u0caf\u0cb8\u0cc1\u0cb5\u0cbf\u0cb0\u0cbe?");
        no.setOnClickListener(new MainEventDismissListener(dialogg));

        yes.setOnClickListener(new EventAdClickListener(MainEvent.this, dialogg));
        // show() is skipped while the activity is finishing, since a dialog cannot attach to a
        // window that is being torn down.
        if (!MainEvent.this.isFinishing()) {
            dialogg.show();
        }
    }
    /**
     * Re-reads "event_dateeee" from preferences on every call, so the worker thread sees the same
     * stored date as onCreate; when nothing is stored it falls back to today as day, month and
     * year joined by dashes.
     */
    public String getEventDate() {

        String eve_date;
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        final int year = cal.get(Calendar.YEAR);
        int day = cal.get(Calendar.DAY_OF_MONTH);


        if (preferences.getString2(this, "event_dateeee").equals("")) {
            // Calendar.MONTH is zero-based, so MONTH 2 goes in as "3"; with day 5 the day and
            // month parts go in as "5" and "3" before padding.
            eve_date = AppUtils.padTwoDigits("" + day) + "-" + AppUtils.padTwoDigits("" + (month + 1)) + "-" + year;
        } else {
            eve_date = TextUtil.createBuilderOf("").append(preferences.getString2(this, "event_dateeee")).toString();
        }
        return eve_date;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        analytics = FirebaseAnalytics.getInstance(this);
        // Must exist before any read below, because getEventDate and the worker thread both depend
        // on it.
        preferences = new PrefsHelper();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_lay);
        // A fresh adapter is made on each onCreate; since a tab change restarts the activity, the
        // pager is never refilled in place.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (com.google.android.material.tabs.TabLayout) findViewById(R.id.tab_layout);
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        adLayout = (RelativeLayout) findViewById(R.id.adLayoutMain);

        tabLayout.setBackgroundColor(AppUtils.getThemeColor(MainEvent.this));


        TabLayout tabLayout1 = tabLayout;
        com.google.android.material.tabs.TabLayout.Tab tab = tabLayout1.newTab();
        tab.setCustomView(MainEvent.createTabView(MainEvent.this, "ಇಂದಿನ ಇತಿಹಾಸ"));
        // addTab selects the tab only when the bar was empty, so the first tab starts selected and
        // the second does not.
        tabLayout1.addTab(tab, tabLayout1.getTabCount() == 0);
        TabLayout tabLayout2 = tabLayout;
        com.google.android.material.tabs.TabLayout.Tab tab2 = tabLayout2.newTab();
        tab2.setCustomView(MainEvent.createTabView(MainEvent.this, "ಇಂದು ನನ್ನ ಜನ್ಮದಿನ"));
        tabLayout2.addTab(tab2, tabLayout2.getTabCount() == 0);
        // The saved index is expected to be 0 or 1, matching the two tabs; it is selected before
        // the listener below is registered, so this restore does not trigger a restart.
        TabLayout.Tab tabn = tabLayout.getTabAt(preferences.getInt2(this, "eve_select"));
        tabn.select();

        com.google.android.material.tabs.TabLayout.OnTabSelectedListener tabs1 = new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                int selectedTabIndex = tab.getPosition();
                preferences.putInt2(MainEvent.this, "eve_select", selectedTabIndex);

                // Restarting is how a tab switch reloads: the new onCreate reads the saved index,
                // selects it and fetches that tab's events. Calling finish() before startActivity
                // still lets the new instance start, because finish only schedules teardown.
                Intent intent = new Intent(MainEvent.this, MainEvent.class);
                MainEvent.this.finish();
                startActivity(intent);
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                // Handle the logic when a tab is unselected (optional)
            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                // Handle the logic when a tab is reselected (optional)
            }
        };
        // addOnTabSelectedListener keeps the same listener instance from being registered twice.
        tabLayout.addOnTabSelectedListener(tabs1);

        FloatingActionButton search = (FloatingActionButton) findViewById(R.id.fab_search);
        search.setOnClickListener(new DatePickerOpenClickListener(MainEvent.this));

        // One-element array so the anonymous worker thread can write its result and EventLoadTask
        // can read the same slot later; a plain local could not be reassigned from the inner
        // class.
        final String response[] = {""};


        ProgressDialog progressDialog = new ProgressDialog(MainEvent.this);
        progressDialog.setMessage("\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6. \u0ca6\u0caf\u0cae\u0cbe\u0ca1\u0cbf \u0ca8\u0cbf\u0cb0\u0cbf\u0cd5\u0c95\u0ccd\u0cb7\u0cbf\u0cb8\u0cbf");
        progressDialog.show();
        System.out.println(TextUtil.createBuilderOf("response : ").append(getEventDate()).toString());
        Log.i("EVENT", "response : " + getEventDate());
        // Bound to the current looper, which is the main one since onCreate runs on the main
        // thread, so handleMessage runs there once the worker signals.
        final Handler handler = new EventLoadTask(this, Looper.myLooper(), response, progressDialog);
        new Thread() {
            @Override
            public void run() {

                System.out.println(TextUtil.createBuilderOf("response : ").append(getEventDate()).toString());
                Log.i("EVENT", "response : " + getEventDate());
                // Responses are cached per date and selected tab
                if (preferences.getString2(MainEvent.this, getEventDate() + "_" + preferences.getInt2(MainEvent.this, "eve_select")).equals("")) {
                    System.out.println(TextUtil.createBuilderOf("response : ").append(getEventDate()).toString());
                    Log.i("EVENT", "response : " + getEventDate());
                    HttpClient sh = new HttpClient();

                    // Making a request to url and getting response
                    JSONObject params = new JSONObject();
                    try {

                        // The request type is the tab index plus one, so tab 0 sends "1" and tab 1
                        // sends "2"; the cache key instead uses the raw index, e.g. the date
                        // followed by "_1" for the second tab.
                        params.put("type", "" + (preferences.getInt2(MainEvent.this, "eve_select") + 1));
                        params.put("date", getEventDate());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A failed request leaves null, which EventJsonRunnable shows as the empty page.
                    String jsonStr = null;
                    try {
                        jsonStr = sh.post("https://events-api.example/kannadacalendar/calevents/getevents.php",
                                params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    response[0] = jsonStr;
                    System.out.println(TextUtil.createBuilderOf("response : ").append(response[0]).toString());
                    Log.i("EVENT", "response : " + response[0]);

                    // The reply is cached under the same key checked above, even when the request
                    // failed and jsonStr is null.
                    preferences.putString2(MainEvent.this, getEventDate() + "_" + preferences.getInt2(MainEvent.this, "eve_select"), jsonStr);

                } else {
                    System.out.println(TextUtil.createBuilderOf("response : ").append(preferences.getString2(MainEvent.this, getEventDate() + "_" + preferences.getInt2(MainEvent.this, "eve_select"))).toString());
                    response[0] = preferences.getString2(MainEvent.this, getEventDate() + "_" + preferences.getInt2(MainEvent.this, "eve_select"));
                }
                // Sent only after response[0] has been written on this thread, so the handler
                // reads the finished value; the message itself carries nothing.
                handler.sendEmptyMessage(0);
            }
        }.start();


        // The flag is set before the dialog is shown, so the demo appears at most once even if the
        // screen is left straight away.
        if (preferences.getInt2(MainEvent.this, "demo_dialog_1") == 0) {
            preferences.putInt2(MainEvent.this, "demo_dialog_1", 1);
            final Dialog detailDialog1 = new Dialog(MainEvent.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            detailDialog1.setContentView(R.layout.demo_lay);

            Button btn_ok = (Button) TextUtil.setDialogLayoutAndFind(detailDialog1, -1, -1, R.id.btnok);
            btn_ok.setOnClickListener(new MainEventDismissAltListener(detailDialog1));

            detailDialog1.show();
        }

        // When "add_remove" is true no ad work happens here, and interstitialAd stays null.
        if (!preferences.getBooleanDefaultFalse(this, "add_remove")) {


            // The counter counts visits: values 0 through 3 are incremented in the else branch, so
            // starting from 0 the fifth visit sees 4 and loads an interstitial. The counter then
            // stays at 4 until an ad is dismissed.
            if (preferences.getInt2(this, "category_others_global") == 4) {

                interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Resetting to 0 starts a new count of visits before the next
                        // interstitial.
                        preferences.putInt2(MainEvent.this, "category_others_global", 0);
                        // Main_Daily_Click picks the exit path: 0 only finishes this screen, and
                        // any other value finishes it and opens Main_open.
                        if (preferences.getInt2(MainEvent.this, "Main_Daily_Click") == 0) {

                            finish();

                        } else {
                            Intent intent = new Intent(MainEvent.this, Main_open.class);
                            finish();
                            startActivity(intent);

                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        // When the Audience Network interstitial fails, a second ad is requested
                        // through Google Ad Manager, with MainEventAdLoader as the callback.
                        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
                        AdManagerInterstitialAd.load(MainEvent.this, "YOUR_AD_UNIT_ID", requestBuilder.build(), new MainEventAdLoader(MainEvent.this));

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
                };

                // This only loads the ad; nothing in onCreate shows it.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

            } else {
                // Web_Activity's counter has no other writer; it keeps the value it always got here.
                preferences.putInt2(this, "Rasipalan_show_fresh", preferences.getInt2(this, "category_others_global") + 1);
                // The increment happens after Rasipalan_show_fresh is written, so both keys end at
                // the same value; for example, 2 becomes 3 in each.
                preferences.putInt2(this, "category_others_global", preferences.getInt2(this, "category_others_global") + 1);


            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Clearing after super drops everything the framework saved, so a recreated activity gets
        // an empty bundle and rebuilds its views, pager and fragments from onCreate alone.
        savedInstanceState.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the framework's default finish does not
        // run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK
                ) {


            // A null interstitial means ads were removed or the counter was not 4, so the screen
            // is left at once, using the same Main_Daily_Click rule as the dismiss handler.
            if (interstitialAd == null) {
                if (preferences.getInt2(MainEvent.this, "Main_Daily_Click") == 0) {

                    finish();

                } else {
                    Intent intent = new Intent(MainEvent.this, Main_open.class);
                    finish();
                    startActivity(intent);

                }

            } else {
                // An ad that is ready on either network gets the exit dialog first, and its yes
                // button goes through EventAdClickListener; when neither is ready, the screen is
                // left directly.
                if (interstitialAd.isAdLoaded()) {
                    showExitDialog();
                } else {
                    if (publisherAd != null) {
                        showExitDialog();
                    } else {
                        if (preferences.getInt2(MainEvent.this, "Main_Daily_Click") == 0) {

                            finish();

                        } else {
                            Intent intent = new Intent(MainEvent.this, Main_open.class);
                            finish();
                            startActivity(intent);

                        }

                    }

                }
            }


            return true;

        }
        // Every key other than Back keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs this screen to Firebase Analytics on every resume, including after each tab
        // restart.
        analytics.setCurrentScreen(this, "TC_Toady_Event", null);
        if (!preferences.getBooleanDefaultFalse(this, "add_remove")) {
            // The banner area is shown only when ads are not removed and AppUtils.canShowAds
            // allows it; in every other case it is hidden.
            if (AppUtils.canShowAds(this)) {
                adLayout.setVisibility(View.VISIBLE);
                Main_open.loadAds(adsLayout);

            } else {
                adLayout.setVisibility(View.GONE);

            }

        } else {
            adLayout.setVisibility(View.GONE);

        }


    }

    /**
     * Hands the fetched events to EventJsonRunnable on the UI thread.
     */
    public class EventLoadTask extends Handler {
        public final MainEvent activity;
        public final String[] response;
        public final ProgressDialog progressDialog;

        public EventLoadTask(MainEvent activity, Looper looper, String[] response, ProgressDialog progressDialog) {
            super(looper);
            this.activity = activity;
            this.response = response;
            this.progressDialog = progressDialog;
        }

        /**
         * The message only signals that response[0] is set. Because this handler runs on the main
         * thread, runOnUiThread runs the runnable at once instead of queuing it.
         */
        @Override
        public void handleMessage(Message msg) {

            final EventJsonRunnable runn = new EventJsonRunnable(this,response,progressDialog);
            activity.runOnUiThread(runn);
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists, and getCount and getItem read only the
     * fragments list.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Arguments are attached before the fragment joins the list, since setArguments may not be
         * called once a fragment is added to a manager; the title goes both into the bundle and
         * into titles.
         */
        public void addFragment(Fragment fragment, String title, String content) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("content", content);

            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(title);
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

    @Override
    public void onDestroy() {
        // Releases the interstitial before the activity's own teardown; the field is null when ads
        // were removed or the counter was not 4.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
