/*
 * Displays one saved note from the notes table in "myDB", chosen by the "alarm_id" extra of the
 * starting intent, showing its text, a day/month/year date and a formatted time; the snooze,
 * delete and complete buttons are handed to listener classes built with this activity.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;
import app.listeners.SnoozeClickListener3;
import app.listeners.DeleteNoteClickListener;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.NotesCompleteClickListener;

public class NotesView_Activity extends AppCompatActivity {
    public TextView message, date, time;
    public Button delete, snooz, complete;
    public SQLiteDatabase mydb;
    /**
     * Public, like mydb, so code holding this activity, such as the button listeners, can reach
     * the shown note's id.
     */
    public int alarmId;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        this.setContentView(R.layout.notesview_lay);
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false);
        new CalendarDatabaseHelper(this);
        mydb = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // Created if absent so the lookup below runs on a fresh install instead of failing on a
        // missing table.
        mydb.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, alarmId stays 0, which no AUTOINCREMENT row uses, so the fields stay
            // blank.
            alarmId = extras.getInt("alarm_id");
        }

        message = (TextView) findViewById(R.id.notess);
        date = (TextView) findViewById(R.id.datee);
        time = (TextView) findViewById(R.id.time);
        snooz = (Button) findViewById(R.id.snooze_but);
        complete = (Button) findViewById(R.id.complte_but);
        delete = (Button) findViewById(R.id.del_but);

        // The id is compared as quoted text. SQLite's integer affinity on the id column converts
        // '5' to 5, so the match still works.
        Cursor rss = mydb.rawQuery("select des,day,month,year,time from notes where id = '" + alarmId + "'", null);
        if (rss.getCount() != 0) {
            rss.moveToFirst();
            // Appending through StringBuilder turns a null description into the text "null" rather
            // than a null value.
            String dese = (new StringBuilder()).append("").append(rss.getString(0)).toString();
            String day = rss.getString(1);
            String month = rss.getString(2);
            String year = rss.getString(3);
            String times = rss.getString(4);

            message.setText(dese);
            date.setText(AppUtils.padTwoDigits(day) + "/" + AppUtils.padTwoDigits(month) + "/" + year);
            // Time is stored as hour:minute, so "7:05" gives hr 7 and min 5. A value without a
            // colon, or with non-digits, throws here.
            String time_data[] = times.split("\\:");
            int hr = Integer.parseInt(time_data[0]);
            int min = Integer.parseInt(time_data[1]);
            time.setText(AppUtils.formatTime(hr, min));
        }
        rss.close();

        snooz.setOnClickListener(new SnoozeClickListener3(this));

        delete.setOnClickListener(new DeleteNoteClickListener(this));

        complete.setOnClickListener(new NotesCompleteClickListener(this));
    }


}
