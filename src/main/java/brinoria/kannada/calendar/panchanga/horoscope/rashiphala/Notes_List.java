/*
 * Lists the notes saved for the date stored under the "notes_date" preference. onCreate opens
 * "myDB", ensures the notes table exists and wires the add and item-click listeners. onResume
 * re-runs the query each time the screen returns, so the list reflects notes changed elsewhere.
 * Each row is copied into parallel arrays indexed by its position, and these arrays are handed to
 * NotesAdapter.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import adapter.NotesAdapter;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.NotesItemClickListener2;
import app.listeners.NotesListClickListener;
import app.listeners.PrefsHelper;

public class Notes_List extends AppCompatActivity {
    public ListView listView;
    public PrefsHelper prefs;
    public String tableName = "notes";
    public SQLiteDatabase db;

    /**
     * Parallel arrays: index i in every array describes the same row of the last query.
     */
    public String[] descriptions;
    public String[] dates, times;
    public int[] isremindflags, isclose;
    public int ids[];
    public String dayMonthYearList[];


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        setFinishOnTouchOutside(false);

        setContentView(R.layout.notes_list);

        prefs = new PrefsHelper();
        new CalendarDatabaseHelper(Notes_List.this);
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");

        TextView addnew = findViewById(R.id.add_new);
        LinearLayout textlay = findViewById(R.id.txt_lay);
        CardView addcard = findViewById(R.id.add_card);

        textlay.setBackgroundColor(AppUtils.getThemeColor(Notes_List.this));
        addcard.setCardBackgroundColor(AppUtils.getThemeColor(Notes_List.this));

        addnew.setOnClickListener(new NotesListClickListener(this));

        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new NotesItemClickListener2(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The inner selects order by day and then by month, each cast to integer. The outer select
        // keeps only rows whose date column equals the stored preference and orders them by year.
        Cursor c = db.rawQuery("SELECT * FROM (SELECT * FROM (SELECT * FROM " + tableName + " ORDER BY cast (day as integer)) ORDER BY cast (month as integer) ) where date = ? ORDER BY cast (year as integer) ", new String[]{String.valueOf(prefs.getString2(Notes_List.this, "notes_date"))});

        // With no matching notes, the list is hidden rather than given an adapter.
        if (c.getCount() != 0) {
            listView.setVisibility(View.VISIBLE);

            // All arrays are sized to the row count, so every index from 0 to count-1 is filled
            // below.
            ids = new int[c.getCount()];
            dayMonthYearList = new String[c.getCount()];
            descriptions = new String[c.getCount()];
            isremindflags = new int[c.getCount()];
            times = new String[c.getCount()];
            dates = new String[c.getCount()];
            isclose = new int[c.getCount()];
            int minutetime, hourtime;
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                ids[i] = c.getInt(c.getColumnIndex("id"));

                // Day and month text are padded to two digits, so "5" and "3" become "05/03/"
                // followed by the year.
                dayMonthYearList[i] = AppUtils.padTwoDigits(c.getString(c.getColumnIndex("day"))) + "/" + AppUtils.padTwoDigits(c.getString(c.getColumnIndex("month"))) + "/" + c.getString(c.getColumnIndex("year"));
                descriptions[i] = c.getString(c.getColumnIndex("des"));
                isremindflags[i] = c.getInt(c.getColumnIndex("isremaind"));
                // The time column holds hour and minute separated by a colon; "9:05" gives hour 9
                // and minute 5, which are then formatted for display.
                String time[] = c.getString(c.getColumnIndex("time")).split("\\:");
                hourtime = Integer.parseInt(time[0]);
                minutetime = Integer.parseInt(time[1]);
                times[i] = AppUtils.formatTime(hourtime, minutetime);
                dates[i] = c.getString(c.getColumnIndex("date"));
                isclose[i] = c.getInt(c.getColumnIndex("isclose"));
            }

            // ids and dates are not passed to the adapter but stay in the public fields.
            NotesAdapter adapter = new NotesAdapter(Notes_List.this, descriptions, dayMonthYearList, times, isremindflags, isclose);
            listView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.GONE);
        }
        // Closed after the arrays are filled, whether or not any rows matched.
        c.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the database opened in onCreate when the activity ends.
        if (db != null) {
            db.close();
        }
    }
}
