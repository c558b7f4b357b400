/*
 * Shows a dialog-style screen for entering a new note on the date saved under the "notes_date"
 * preference. It makes sure the notes table exists in the app-private "myDB" database, then looks
 * up that date's day, month and year in main_table, falling back to today. From that date it
 * decides whether the reminder checkbox is offered, and it fills the date and time labels. Saving,
 * closing, deleting, picking a date or time and toggling the reminder are handled by listener
 * classes that receive this activity and work through its public fields.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.CloseClickListener;
import app.listeners.DatePickerClickListener2;
import app.listeners.DeleteNoteClickListener3;
import app.listeners.NoteToggleListener;
import app.listeners.PrefsHelper;
import app.listeners.SaveNoteClickListener;
import app.listeners.TimePickerClickListener;
import app.text.util.TextUtil;

public class Notes_Fragment1 extends AppCompatActivity{
    public EditText notesInput;
    public TextInputLayout inputLayout;
    public CheckBox remindCheckBox;
    public TextView dateText;
    public TextView timeText;
    public Button cancelButton;
    public Button deleteButton ;
    public Button saveButton;
    public LinearLayout dateTimeLayout;
    public View divider;
    /**
     * The note's chosen date and time; month is 1-based (1 to 12) throughout this class.
     */
    public int hour, minute,day,month,year;
    /**
     * Reminder state as text, "1" when the reminder checkbox is ticked and "0" otherwise.
     */
    public String remindFlag="0";
    public PrefsHelper prefs;
    public CalendarDatabaseHelper dbHelper;
    public SQLiteDatabase db;

 
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        // Keeps the dialog-style window open when the user taps outside it.
        setFinishOnTouchOutside(false);

        setContentView(R.layout.notes_lay1);

        prefs = new PrefsHelper();
        dbHelper = new CalendarDatabaseHelper(Notes_Fragment1.this);
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // Creates the notes table only when it is absent, so the later queries always find it.
        db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");

        notesInput = findViewById(R.id.edit_notes);
        inputLayout = findViewById(R.id.edit_InputLayout);
        remindCheckBox = findViewById(R.id.remaind);
        dateText = findViewById(R.id.date_txt);
        timeText = findViewById(R.id.time_txt);
        dateTimeLayout = findViewById(R.id.date_time);
        cancelButton = findViewById(R.id.cncl_but);
        deleteButton = findViewById(R.id.del_but);
        saveButton = findViewById(R.id.save_but);
        divider = findViewById(R.id.view1);
        TextView titletxt = findViewById(R.id.tit_txt);
        LinearLayout textlay = findViewById(R.id.txt_lay);
        CardView dcard = findViewById(R.id.date_card);
        CardView tcard = findViewById(R.id.time_card);

        titletxt.setText("Enter your notes");

        textlay.setBackgroundColor(AppUtils.getThemeColor(Notes_Fragment1.this));
        cancelButton.setTextColor(AppUtils.getThemeColor(Notes_Fragment1.this));
        deleteButton.setTextColor(AppUtils.getThemeColor(Notes_Fragment1.this));
        saveButton.setTextColor(AppUtils.getThemeColor(Notes_Fragment1.this));
        dcard.setCardBackgroundColor(AppUtils.getThemeColor(Notes_Fragment1.this));
        tcard.setCardBackgroundColor(AppUtils.getThemeColor(Notes_Fragment1.this));
        remindCheckBox.setTextColor(AppUtils.getThemeColor(Notes_Fragment1.this));
        {
            // Finds the main_table row whose date column equals the stored "notes_date" value.
            Cursor csr = dbHelper.query("select day,month,year from main_table where date = '" + prefs.getString2(Notes_Fragment1.this, "notes_date") + "'");
         String   date = prefs.getString2(Notes_Fragment1.this, "notes_date");
            if (csr.getCount() > 0) {
                csr.moveToFirst();
                day = csr.getInt(0);
                // The month column is read as text and turned into a month number.
                month = AppUtils.parseMonthNumber(csr.getString(1));
                year = csr.getInt(2);
                date = AppUtils.padTwoDigits(day + "") + "/" + month + "/" + year;

                System.out.println(date);
            } else {
                Calendar calendar = Calendar.getInstance();
                month = calendar.get(Calendar.MONTH);
                year = calendar.get(Calendar.YEAR);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH counts from 0, so adding 1 matches the 1-based month used
                // everywhere else.
                month = month + 1;
            }
            // Closed in both branches, once the date fields are filled.
            csr.close();

            // The reminder option is offered only when the note's date is not in the past
            Calendar currentcal = Calendar.getInstance();
            // calender keeps the current time of day and is created just after currentcal. A note
            // for today therefore compares equal to or later than now and still shows the
            // checkbox, while yesterday's date hides it.
            Calendar calender = Calendar.getInstance();
            // Converts the 1-based month back to Calendar's 0-based month, so month 3 becomes 2.
            calender.set(year, month - 1, day);
            if (currentcal.compareTo(calender) == 0) {
                remindCheckBox.setVisibility(View.VISIBLE);
            } else if (calender.compareTo(currentcal) > 0) {
                remindCheckBox.setVisibility(View.VISIBLE);
            } else {
                remindCheckBox.setVisibility(View.GONE);
            }
            // The reminder time starts at the current hour and minute.
            Calendar cal = Calendar.getInstance();
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);

            remindCheckBox.setChecked(false);
            timeText.setText(AppUtils.formatTime(hour, minute));
            // The screen opens for a new note, so delete and its divider start hidden.
            deleteButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

            // Both parts are padded to two digits, so day 5 and month 3 show as 05/03/ followed by
            // the year.
            dateText.setText(AppUtils.padTwoDigits(day + "") + "/" + AppUtils.padTwoDigits(month + "") + "/" + year);

            System.out.println("TIME : " + hour + ":" + minute);

            // The box was just unchecked, so this starts with remindFlag "0" and the date/time row
            // hidden. Later toggles go to NoteToggleListener.
            if (remindCheckBox.isChecked()) {
                remindFlag = "1";

                dateTimeLayout.setVisibility(View.VISIBLE);
            } else {
                remindFlag = "0";
                dateTimeLayout.setVisibility(View.GONE);
            }
        }
        remindCheckBox.setOnCheckedChangeListener(new NoteToggleListener(this));
        notesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error state of the input layout as soon as the field holds at least
                // one character.
                if (TextUtil.editTextCharLength(notesInput) != 0) {
                    inputLayout.setErrorEnabled(false);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each listener is given this activity so it can read and change the shared public fields
        // above.
        saveButton.setOnClickListener(new SaveNoteClickListener(this));
        cancelButton.setOnClickListener(new CloseClickListener(this));
        deleteButton.setOnClickListener(new DeleteNoteClickListener3(this));
        timeText.setOnClickListener(new TimePickerClickListener(this));
        dateText.setOnClickListener(new DatePickerClickListener2(this));
    }

   
}
