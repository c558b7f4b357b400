/*
 * Shows a title-less snooze picker window that does not finish when touched outside. It makes sure
 * the shared myDB database has its notes table, then gives each of the six cards and both buttons
 * a listener built around this activity. The alarm id from the launching intent is stored before
 * the cancel and save listeners are attached, and the database opened here is closed in onDestroy.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.listeners.ColorResetClickListener;
import app.listeners.SnoozeClickListener;
import app.listeners.SnoozeClickListener2;
import app.listeners.SnoozeColorClickListener;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.SnoozeTabClickListener;
import app.listeners.SnoozeTenListener;
import app.listeners.SnoozeFiveListener;
import app.listeners.SnoozeColorClickListener2;

public class Snooze_Activity extends AppCompatActivity {

    public CardView firstCard, secondCard, thirdCard,fourthCard,fifthCard,sixthCard;
    public Button cancelButton,saveButton;
    /**
     * These start at 0 and 5, and nothing in this class reassigns them; like the views, database
     * and alarm id, they are public fields.
     */
    public int snoozeIndex = 0;
    public int snoozeMinutes = 5;
    public SQLiteDatabase database;
    public int alarmId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both title requests come before setContentView, because window features cannot be
        // requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        setContentView(R.layout.snooze_lay);

        setFinishOnTouchOutside(false);
        new CalendarDatabaseHelper(this);
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // IF NOT EXISTS makes this a no-op when the table is already there, so repeated launches
        // keep existing notes.
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (" +
                "id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "des VARCHAR," +
                "date VARCHAR," +
                "time VARCHAR," +
                "day VARCHAR," +
                "month VARCHAR," +
                "year VARCHAR," +
                "isremaind INT(4)," +
                "isclose INT(4));");

        firstCard = findViewById(R.id.but_1);
        secondCard = findViewById(R.id.but_2);
        thirdCard = findViewById(R.id.but_3);
        fourthCard = findViewById(R.id.but_4);
        fifthCard = findViewById(R.id.but_5);
        sixthCard = findViewById(R.id.but_6);
        cancelButton = findViewById(R.id.cncl_but);
        saveButton = findViewById(R.id.save_but);

        firstCard.setOnClickListener(new SnoozeFiveListener(this));

        secondCard.setOnClickListener(new SnoozeTenListener(this));

        thirdCard.setOnClickListener(new ColorResetClickListener(this));

        fourthCard.setOnClickListener(new SnoozeColorClickListener2(this));

        fifthCard.setOnClickListener(new SnoozeColorClickListener(this));

        sixthCard.setOnClickListener(new SnoozeTabClickListener(this));

        // Without extras alarmId keeps its default 0, and a bundle lacking alarm_id also yields 0
        // from getInt.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            alarmId = extras.getInt("alarm_id");
        }

        cancelButton.setOnClickListener(new SnoozeClickListener(this));

        saveButton.setOnClickListener(new SnoozeClickListener2(this));
    }

    @Override
    protected void onDestroy() {
        // The handle opened in onCreate is closed before super.onDestroy, so it is released
        // together with the activity.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }


}
