/*
 * Shows a one-column list of text rows read from the app's calendar database, with the source
 * chosen by the stored "fess_title" preference. Two title values load rows of the balli table
 * filtered by type. A third title sets up a year spinner whose selection calls loadNakshatraList
 * on the male_nakshatra table. Rows live in the parallel lists dates and reasons, which must be
 * filled together before notifyDataSetChanged. When ads are not removed, onCreate may load an
 * interstitial, and the back key and the toolbar home button share the same exit logic: show
 * showExitDialog when an ad is available, otherwise finish or return to Main_open.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;

import app.listeners.PalliAdListener;
import app.listeners.AdDialogClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;
import app.listeners.PalliScrollRunnable;

public class palli_lists extends AppCompatActivity {

    public PrefsHelper prefs;
    public InterstitialAd interstitialAd;
    public static final int zero = 0;
    public LinearLayout adsLayout;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public RecyclerView listView;

    /**
     * Parallel row lists: index i of dates and reasons makes up one row, and placeholders gets an
     * empty entry per row so all three stay the same length.
     */
    public ArrayList<String> dates = new ArrayList<String>(),
            reasons = new ArrayList<String>(),
            placeholders = new ArrayList<String>();

    public ItemAdapter adapter;
    public CalendarDatabaseHelper calendarDatabaseHelper;
    public TextView nodata;
    public AdManagerInterstitialAd backupAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palli);
        prefs = new PrefsHelper();
        toolbar = findViewById(R.id.app_bar);
        appBarLayout = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("" + prefs.getString2(palli_lists.this, "fess_title"));
        getSupportActionBar().setTitle("" + prefs.getString2(palli_lists.this, "fess_title"));
        toolbar.setBackgroundColor(AppUtils.getThemeColor(palli_lists.this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(palli_lists.this));

        calendarDatabaseHelper = new CalendarDatabaseHelper(this);

        TextView pakam = findViewById(R.id.pakam1);
        TextView left = findViewById(R.id.left1);
        TextView right = findViewById(R.id.right1);
        TextView info_txt = findViewById(R.id.info_txt);
        nodata = findViewById(R.id.nodata);
        nodata.setVisibility(View.GONE);
        AppCompatSpinner spin_year = (AppCompatSpinner) findViewById(R.id.spin_year);

        right.setVisibility(View.GONE);

        listView = findViewById(R.id.list);
        // The adapter keeps a reference to dates, not a copy, so later clear and add calls on
        // dates change what it shows once notifyDataSetChanged is called.
        adapter = new ItemAdapter(palli_lists.this, dates);
        listView.setLayoutManager(new GridLayoutManager(palli_lists.this, 1));
        listView.setAdapter(adapter);

        dates.clear();
        reasons.clear();
        placeholders.clear();

        // The stored title is compared to fixed strings to pick the data source; if it matches
        // none of the three branches, no query runs and the list stays empty.
        if (prefs.getString2(palli_lists.this, "fess_title").equals("\u0caa\u0cc1\u0cb0\u0cc1\u0cb7\u0cb0 \u0cae\u0cc7\u0cb2\u0cc6 \u0cb9\u0cb2\u0ccd\u0cb2\u0cbf \u0cac\u0cbf\u0ca6\u0ccd\u0ca6\u0cb0\u0cc6")) {
            // Each row's body column becomes the heading and its reason column the detail text. A
            // null column value becomes the text "null" through the string concatenation, and an
            // empty result leaves the list empty.
            Cursor c = calendarDatabaseHelper.getReadableDatabase().rawQuery("select * from balli where type='male'", null);
            calendarDatabaseHelper.lastCursor = c;
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                dates.add("" + c.getString(c.getColumnIndex("body")));
                reasons.add("" + c.getString(c.getColumnIndex("reason")));
                placeholders.add("");
            }
            info_txt.setVisibility(View.GONE);
            spin_year.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else if (prefs.getString2(palli_lists.this, "fess_title").equals("\u0cae\u0cb9\u0cbf\u0cb3\u0cc6\u0caf\u0cb0  \u0cae\u0cc7\u0cb2\u0cc6 \u0cb9\u0cb2\u0ccd\u0cb2\u0cbf \u0cac\u0cbf\u0ca6\u0ccd\u0ca6\u0cb0\u0cc6")) {
            // Same loading as the branch above, but for rows whose type is 'female'.
            Cursor c = calendarDatabaseHelper.getReadableDatabase().rawQuery("select * from balli where type='female'", null);
            calendarDatabaseHelper.lastCursor = c;

            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                dates.add("" + c.getString(c.getColumnIndex("body")));
                reasons.add("" + c.getString(c.getColumnIndex("reason")));
                placeholders.add("");
            }

            info_txt.setVisibility(View.GONE);
            spin_year.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else if (prefs.getString2(palli_lists.this, "fess_title").equals("\u0cae\u0cb3\u0cc6 \u0ca8\u0c95\u0ccd\u0cb7\u0ca4\u0ccd\u0cb0")) {
            final ArrayList<String> array_date = new ArrayList<>();
            array_date.add("2021");
            left.setText("\u0cae\u0cb3\u0cc6 \u0ca8\u0c95\u0ccd\u0cb7\u0ca4\u0ccd\u0cb0");
            spin_year.setAdapter(new ArrayAdapter(palli_lists.this, android.R.layout.simple_spinner_dropdown_item, array_date));

            Calendar c = Calendar.getInstance();
            // Selects the entry equal to the current year. Otherwise the first entry stays
            // selected.
            for (int i = 0; i < array_date.size(); i++) {
                if (array_date.get(i).equals("" + c.get(Calendar.YEAR))) {
                    spin_year.setSelection(i);
                    break;
                }
            }

            // A Spinner reports its initial selection once it is laid out, so this listener also
            // performs the first load. The lists are emptied and the view refreshed before
            // querying, so old rows disappear before the reload.
            spin_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    dates.clear();
                    reasons.clear();
                    placeholders.clear();
                    adapter.notifyDataSetChanged();
                    spin_year.getSelectedItem().toString();
                    loadNakshatraList();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // -1 is MATCH_PARENT for width and height, and 2.2f is this header cell's layout
            // weight within its LinearLayout.
            pakam.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 2.2f));
            pakam.setText("\u0ca6\u0cbf\u0ca8\u0cbe\u0c82\u0c95");
            info_txt.setVisibility(View.GONE);
            spin_year.setVisibility(View.VISIBLE);
        }

        adsLayout = findViewById(R.id.ads_lay);

        // The ad logic runs only when the boolean preference add_remove is false or unset.
        if (!prefs.getBooleanDefaultFalse(palli_lists.this, "add_remove")) {
            Main_open.loadAds(adsLayout);
            System.out.println("ad show position : " + prefs.getInt2(palli_lists.this, "category_others_global"));
            // Loads an interstitial on every fifth visit, otherwise advances the counter
            if (prefs.getInt2(palli_lists.this, "category_others_global") == 4) {
                // Example: on four visits the counter reads 0, 1, 2 and 3 and is raised by one
                // each time; on the fifth it reads 4, is reset to 0 and the interstitial load
                // starts, so the cycle repeats every five openings.
                prefs.putInt2(palli_lists.this, "category_others_global", 0);
                interstitialAd = new InterstitialAd(palli_lists.this, "YOUR_PLACEMENT_ID");
                // The ad is only requested here; PalliAdListener receives the load result, and the
                // back handlers check isAdLoaded before offering the exit dialog.
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(new PalliAdListener(this))
                                .build());
            } else {
                prefs.putInt2(palli_lists.this, "category_others_global", (prefs.getInt2(palli_lists.this, "category_others_global") + 1));
            }
        }

    }

    /**
     * Reloads all rows of male_nakshatra, using the date column as the heading and the naksatra
     * column as the detail text. When the table has no rows, the list is hidden and the nodata
     * label is shown instead.
     */
    public void loadNakshatraList() {
        Cursor c = calendarDatabaseHelper.getReadableDatabase().rawQuery("select * from male_nakshatra", null);
        calendarDatabaseHelper.lastCursor = c;
        if (c.getCount() != 0) {
            listView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);

            dates.clear();
            reasons.clear();
            placeholders.clear();

            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                dates.add("" + c.getString(c.getColumnIndex("date")));
                reasons.add("" + c.getString(c.getColumnIndex("naksatra")));
                placeholders.add("");
            }

            adapter.notifyDataSetChanged();

            // Posting to the list makes PalliScrollRunnable run later on the UI thread, after the
            // adapter change above has been queued to the view.
            final Runnable r = new PalliScrollRunnable(this);

            listView.post(r);

        } else {
            listView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds one row per entry in items, which is the activity's dates list, and takes the detail
     * text from the activity's reasons at the same position. reasons must therefore be at least as
     * long as dates, or binding throws IndexOutOfBoundsException.
     */
    public class ItemAdapter extends RecyclerView.Adapter {

        public ArrayList<String> items;

        public ItemAdapter(Context context, ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The title preference is read each time a holder is created. Rows use
            // activity_design1 only when the title equals one fixed string; any other title gets
            // activity_design2.
            View v = prefs.getString2(palli_lists.this, "fess_title").equals("శుభముహుర్తాలు") ?
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_design1, parent, false) :
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_design2, parent, false);

            return new RowViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RowViewHolder vh = (RowViewHolder) holder;
            vh.txt1.setText("" + items.get(position));
            // replaceAll treats its first argument as a regular expression, and "<>" has no
            // special characters, so each literal <> marker becomes a blank line: "a<>b" becomes
            // "a", two newlines, then "b". The third text view is hidden on every row.
            vh.txt2.setText("" + reasons.get(position).replaceAll("<>", "\n\n"));
            vh.txt3.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Both row layouts must contain the ids txt1, txt2 and txt3, otherwise the lookups return
         * null and setText in onBindViewHolder throws NullPointerException.
         */
        public class RowViewHolder extends RecyclerView.ViewHolder {
            public TextView txt1, txt2, txt3;

            public RowViewHolder(View itemView) {
                super(itemView);
                txt1 = itemView.findViewById(R.id.txt1);
                txt2 = itemView.findViewById(R.id.txt2);
                txt3 = itemView.findViewById(R.id.txt3);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In both branches, a loaded interstitialAd or a non-null backupAd takes
                // precedence and opens the exit dialog. Otherwise a Main_Daily_Click value of 0
                // just finishes, and any other value sets open_dia2 to 1 and starts Main_open.
                if (prefs.getInt2(palli_lists.this, "Main_Daily_Click") == 0) {

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        showExitDialog();
                    } else if (backupAd != null) {
                        showExitDialog();
                    } else {
                        finish();
                    }

                } else {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        showExitDialog();
                    } else if (backupAd != null) {
                        showExitDialog();
                    } else {
                        prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                        Intent exitIntent = new Intent(palli_lists.this, Main_open.class);
                        finish();
                        // finish only schedules this activity's teardown, so starting the Intent
                        // right afterwards from the same context still launches Main_open.
                        startActivity(exitIntent);
                    }
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Returning true marks the back key as consumed, so the default back behavior does not
        // also run.
        return true;
    }

    public void showExitDialog() {
        // The dialog is full-screen and translucent, and it cannot be dismissed with back or an
        // outside touch, so only its two buttons close it.
        final Dialog dialog = new Dialog(palli_lists.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dia_exit_lay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RelativeLayout hole_relay = dialog.findViewById(R.id.hole_relay);
        GradientDrawable shape = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
        // The color comes from the color_codee preference, and Color.parseColor throws
        // IllegalArgumentException if the value is not a parsable color string. The border stroke
        // is 4 pixels wide.
        shape.setStroke(4, Color.parseColor(prefs.getString2(palli_lists.this, "color_codee")));
        TextView submit = dialog.findViewById(R.id.submit);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView text = dialog.findViewById(R.id.text);

        hole_relay.setBackground(shape);

        text.setBackgroundColor(Color.parseColor(prefs.getString2(palli_lists.this, "color_codee")));
        submit.setBackgroundColor(Color.parseColor(prefs.getString2(palli_lists.this, "color_codee")));
        cancel.setBackgroundColor(Color.parseColor(prefs.getString2(palli_lists.this, "color_codee")));
        // Cancel only dismisses the dialog; submit passes the dialog and this activity to
        // AdDialogClickListener.
        cancel.setOnClickListener(new DismissDialogClickListener(dialog));
        submit.setOnClickListener(new AdDialogClickListener(palli_lists.this, dialog));


        dialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow uses the same exit logic as the back key, but the method still
        // returns the superclass result rather than true.
        if (item.getItemId() == android.R.id.home) {

            if (prefs.getInt2(palli_lists.this, "Main_Daily_Click") == 0) {

                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    showExitDialog();
                } else if (backupAd != null) {
                    showExitDialog();
                } else {
                    finish();
                }

            } else {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    showExitDialog();
                } else if (backupAd != null) {
                    showExitDialog();
                } else {
                    prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                    Intent exitIntent = new Intent(palli_lists.this, Main_open.class);
                    finish();
                    startActivity(exitIntent);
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
        // In onCreate the interstitial is created only when ads are enabled and the counter has
        // reached 4; otherwise it stays null and nothing is released.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
