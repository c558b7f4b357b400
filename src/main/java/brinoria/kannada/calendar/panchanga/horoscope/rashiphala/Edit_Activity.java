/*
 * A title-less relay activity. It looks up the date of the note named by the alarm_id extra, hands
 * that date and the id on through preferences, starts Notes_Fragment, cancels the note's
 * notification and finishes.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;

public class Edit_Activity extends AppCompatActivity {

    public SQLiteDatabase mydatabase;
    public PrefsHelper prefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();

        setFinishOnTouchOutside(false);
        prefs = new PrefsHelper();
        new CalendarDatabaseHelper(this);
        mydatabase = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        mydatabase.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");


        Cursor cs;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int alarmCode = extras.getInt("alarm_id");
            cs = mydatabase.rawQuery("select date from notes where id = '" + alarmCode + "'", null);

            if (cs.getCount() != 0) {
                cs.moveToFirst();
                // String concatenation turns a null date into the text null instead of failing.
                prefs.putString2(this,"notes_date",""+cs.getString(0));
                prefs.putString2(this,"notes_id",""+alarmCode);

                // The intent carries no extras; the note is handed over through the notes_date and
                // notes_id entries written above.
                Intent i = new Intent(this, Notes_Fragment.class);

                startActivity(i);

            }
            cs.close();
            NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The notification is cancelled even when no row matched, so a reminder for a note
            // that no longer exists also disappears.
            nMgr.cancel(alarmCode);
        }
        mydatabase.close();
        finish();
    }
}
