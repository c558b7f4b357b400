/*
 * A title-less activity that, inside onCreate, deletes the note named by the alarm_id extra,
 * cancels the notification posted under that same id, shows a message and finishes.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.NotificationManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;

public class Delete_Activity extends AppCompatActivity {

    public SQLiteDatabase mydatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();

        setFinishOnTouchOutside(false);

        new CalendarDatabaseHelper(this);
        mydatabase = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Making sure the table exists first keeps the delete from failing on a fresh database.
        mydatabase.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int alarmCode = extras.getInt("alarm_id");
            // A missing alarm_id reads as 0, an id that AUTOINCREMENT never assigns.
            mydatabase.execSQL("delete from notes where id = '" + alarmCode + "'");

            NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nMgr.cancel(alarmCode);
        }


        // The message shows even when no extras arrived and nothing was deleted.
        AppUtils.showMessage(getApplicationContext(), "Notes deleted");
        mydatabase.close();
        finish();
    }
}
