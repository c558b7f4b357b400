/*
 * A title-less activity that, inside onCreate, marks the note named by the alarm_id extra
 * complete, clears its reminder flag and notification, shows a message and finishes.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.NotificationManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;

public class Complete_Activity extends AppCompatActivity {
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
        // Creating the table if it is missing keeps the updates from failing on a database where
        // it does not exist yet.
        mydatabase.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");


        Bundle extras = getIntent().getExtras();
        // Without extras nothing is changed, yet the completion message still shows.
        if (extras != null) {
            int alarmCode = extras.getInt("alarm_id");
            mydatabase.execSQL("update notes set isclose='1' where id = '" + alarmCode + "'");
            // isclose 1 and isremaind 0 together keep the note out of the boot rescan, which picks
            // only isclose '0'.
            mydatabase.execSQL("update notes set isremaind='0' where id = '" + alarmCode + "'");

            NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nMgr.cancel(alarmCode);
        }


        AppUtils.showMessage(getApplicationContext(), "Notes Complete");
        mydatabase.close();
        finish();
    }
}
