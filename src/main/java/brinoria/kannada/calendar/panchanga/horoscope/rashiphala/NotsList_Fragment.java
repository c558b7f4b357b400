/*
 * Shows the reminders stored in the notes table of "myDB" as a date-sorted list. onCreate makes
 * sure the table exists, sets up the toolbar, and wires row clicks and the add button to listeners
 * that get this activity. Every onResume requeries the table, fills the parallel arrays, and
 * builds a fresh NotesAdapter, so rows added or changed elsewhere appear on return. With no rows
 * the empty view is shown and the list and ads are hidden.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapter.NotesAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.NotesDateClickListener;
import app.listeners.NotesItemClickListener;
import app.listeners.PrefsHelper;

public class NotsList_Fragment extends AppCompatActivity {
    public PrefsHelper prefs;
    public SQLiteDatabase db;
    public LinearLayout adsLayout;
    public RelativeLayout emptyView;
    public ExpandableHeightListview listView;
    /**
     * Parallel per-row arrays: index i in each one describes the same row. They are reallocated on
     * each resume and are public fields, reachable through the activity that the click listeners
     * receive.
     */
    public int[] ids, reminderFlags, closedFlags;
    public String[] times, displayDates, descriptions, dates;
    /**
     * Table name used by both the create statement and the select queries below.
     */
    public String tableName = "notes";
    public FloatingActionButton add_btn;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.noti_view1_);
        // A touch outside the window won't finish this activity.
        setFinishOnTouchOutside(false);
        prefs = new PrefsHelper();
        new CalendarDatabaseHelper(this);
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS lets this run on every create without touching existing rows. Day, month
        // and year are separate text columns, which is why the queries cast them to sort;
        // isremaind and isclose hold integer flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        adsLayout = findViewById(R.id.ads_lay);
        emptyView = findViewById(R.id.txtNoNotification);
        listView = findViewById(R.id.listView1);
        listView.setExpanded(true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("ರಿಮೈಂಡರ್");
        getSupportActionBar().setTitle("ರಿಮೈಂಡರ್");
        toolbar.setBackgroundColor(AppUtils.getThemeColor(NotsList_Fragment.this));
        add_btn = (FloatingActionButton) findViewById(R.id.fab);

        listView.setOnItemClickListener(new NotesItemClickListener(this));
        add_btn.setOnClickListener(new NotesDateClickListener(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the screen, and the item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sorts by year, then month, then day. The casts make "10" sort after "9"
        // instead of before it.
        Cursor cursorbook = db.rawQuery("SELECT * FROM " + tableName + " ORDER BY cast (year as integer), cast (month as integer), cast (day as integer)", null);
        // This first cursor only decides about ads: they load when at least one row exists and
        // AppUtils.canShowAds allows it.
        if (cursorbook.getCount() != 0) {
            if (AppUtils.canShowAds(NotsList_Fragment.this)) {
                Main_open.loadAds(adsLayout);
            }
        }
        cursorbook.close();

        // Uses the same date ordering, so list positions, array indices and adapter rows all
        // follow year, month, day order.
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " ORDER BY cast (year as integer), cast (month as integer), cast (day as integer)", null);

        // With an empty table no arrays are rebuilt, so they keep what an earlier resume left, or
        // stay null on the first run.
        if (cursor.getCount() == 0) {

            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.VISIBLE);

            emptyView.setVisibility(View.GONE);

            // Every array is sized to the same row count, which keeps index i pointing at one row
            // across all of them.
            ids = new int[cursor.getCount()];
            displayDates = new String[cursor.getCount()];
            descriptions = new String[cursor.getCount()];
            reminderFlags = new int[cursor.getCount()];
            times = new String[cursor.getCount()];
            dates = new String[cursor.getCount()];
            closedFlags= new int[cursor.getCount()];
            for (int i = 0; i < cursor.getCount(); i++) {

                cursor.moveToPosition(i);
                ids[i] = cursor.getInt(cursor.getColumnIndex("id"));
                // Only day and month go through padTwoDigits. The year is used as stored.
                displayDates[i] = AppUtils.padTwoDigits(cursor.getString(cursor.getColumnIndex("day"))) + "/" + AppUtils.padTwoDigits(cursor.getString(cursor.getColumnIndex("month"))) + "/" + cursor.getString(cursor.getColumnIndex("year"));
                descriptions[i] = cursor.getString(cursor.getColumnIndex("des"));
                reminderFlags[i] = cursor.getInt(cursor.getColumnIndex("isremaind"));
                // The time must be stored as two integers around a colon. For example, "07:30"
                // gives hour 7 and minute 30 for AppUtils.formatTime. A value with no colon or
                // with non-numeric parts throws here and stops the whole load.
                String part[] = cursor.getString(cursor.getColumnIndex("time")).split("\\:");
                int hour = Integer.parseInt(part[0]);
                int minute = Integer.parseInt(part[1]);
                times[i] = AppUtils.formatTime(hour, minute);
                dates[i] = cursor.getString(cursor.getColumnIndex("date"));
                closedFlags[i] = cursor.getInt(cursor.getColumnIndex("isclose"));
            }


            // Only descriptions, display dates, times and the two flags go to the adapter; ids and
            // dates stay on the activity.
            NotesAdapter adapter = new NotesAdapter(NotsList_Fragment.this, descriptions, displayDates, times, reminderFlags,closedFlags);
            listView.setAdapter(adapter);
        }
        cursor.close();
    }
}
