/*
 * Screen for writing a note on a calendar day and optionally setting a reminder, kept in the notes
 * table of "myDB". The day comes from the main_table row whose date matches the "notes_date"
 * preference, or today if none matches. The note comes from the "notes_id" preference, and an
 * existing row overrides that day and supplies its stored reminder time. The reminder checkbox is
 * offered only when the day is today or later, and its state drives reminderFlag and the
 * visibility of the date/time row. Saving, cancelling, deleting and picking date or time are left
 * to listener classes that receive this activity and can read its public fields.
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

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import app.text.util.TextUtil;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.CloseNotesClickListener;
import app.listeners.DatePickerClickListener;
import app.listeners.DeleteNoteClickListener2;
import app.listeners.NotesCheckedChangeListener;
import app.listeners.ReminderSaveClickListener;
import app.listeners.TimePickerClickListener2;
import app.listeners.PrefsHelper;

public class Notes_Fragment extends AppCompatActivity {

    public EditText notesEdit;
    public TextInputLayout notesInputLayout;
    public CheckBox check;
    public Button cancel, save, dlt;
    public TextView dateText, timeText;
    public CalendarDatabaseHelper dbAdapter;
    public PrefsHelper prefs;
    public SQLiteDatabase database;
    public LinearLayout dateTimeLayout;

    /**
     * Reminder time in 24-hour form; it defaults to the current time when the note has no stored
     * reminder or does not exist.
     */
    public int hour, minute;
    /**
     * Only ever "0" or "1", and settled from the checkbox once loading finishes.
     */
    public String reminderFlag = "0";
    /**
     * selectedMonth is kept 1-based: the today fallback adds one to Calendar.MONTH and the
     * Calendar setup below subtracts one.
     */
    public int selectedMonth, selectedYear, selectedDay;
    public View view;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        setFinishOnTouchOutside(false);
        setContentView(R.layout.notes_lay);

        prefs = new PrefsHelper();
        dbAdapter = new CalendarDatabaseHelper(this);
        // Created if absent so the note lookup below works on a first run; main_table is read
        // through CalendarDatabaseHelper instead.
        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");

        notesEdit = (EditText) findViewById(R.id.edit_notes);
        notesInputLayout = (TextInputLayout) findViewById(R.id.edit_InputLayout);
        check = (CheckBox) findViewById(R.id.remaind);
        dateText = (TextView) findViewById(R.id.date_txt);
        timeText = (TextView) findViewById(R.id.time_txt);
        dateTimeLayout = (LinearLayout) findViewById(R.id.date_time);
        cancel = (Button) findViewById(R.id.cncl_but);
        dlt = (Button) findViewById(R.id.del_but);
        save = (Button) findViewById(R.id.save_but);
        view = (View) findViewById(R.id.view1);
        LinearLayout txt_lay = (LinearLayout) findViewById(R.id.txt_lay);

        CardView c1 = (CardView) findViewById(R.id.date_card);
        CardView c2 = (CardView) findViewById(R.id.time_card);

        // One theme colour from AppUtils.getThemeColor tints the header, the three buttons, both
        // date/time cards and the checkbox text.
        txt_lay.setBackgroundColor(AppUtils.getThemeColor(this));
        cancel.setTextColor(AppUtils.getThemeColor(this));
        dlt.setTextColor(AppUtils.getThemeColor(this));
        save.setTextColor(AppUtils.getThemeColor(this));
        c1.setCardBackgroundColor(AppUtils.getThemeColor(this));
        c2.setCardBackgroundColor(AppUtils.getThemeColor(this));

        check.setTextColor(AppUtils.getThemeColor(this));

        // The "notes_date" preference value is matched as text against main_table.date.
        Cursor res_date = dbAdapter.query("select day,month,year from main_table where date = '" + prefs.getString2(this, "notes_date") + "'");
        if (res_date.getCount() != 0) {
            res_date.moveToFirst();
            selectedDay = Integer.parseInt(res_date.getString(res_date.getColumnIndex("day")));
            selectedMonth = AppUtils.parseMonthNumber(res_date.getString(res_date.getColumnIndex("month")));
            selectedYear = Integer.parseInt(res_date.getString(res_date.getColumnIndex("year")));

            // Built only for the console print that follows.
            String date_mon_year = AppUtils.padTwoDigits(selectedDay + "") + "/" + selectedMonth + "/" + selectedYear;
            System.out.println(date_mon_year);
        } else {
            Calendar till = Calendar.getInstance();

            // Calendar.MONTH is 0-based, so adding one gives 3 for March.
            selectedMonth = till.get(Calendar.MONTH) + 1;
            selectedYear = till.get(Calendar.YEAR);
            selectedDay = till.get(Calendar.DAY_OF_MONTH);
        }
        res_date.close();

        Calendar CC = Calendar.getInstance();
        // Subtracting one turns the 1-based month back into Calendar's 0-based field, so
        // selectedMonth 3 becomes 2.
        CC.set(selectedYear, selectedMonth - 1, selectedDay);

        // Reminders are only offered for today or a later date
        Calendar date_val = (Calendar) CC.clone();
        Calendar now = Calendar.getInstance();
        // The clone keeps CC's hour, minute, second and millisecond, so once its date moves to
        // today the comparison depends only on the day. If CC is 10 March and today is 9 March, CC
        // is greater and the checkbox shows.
        date_val.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (date_val.compareTo(CC) == 0) {
            check.setVisibility(View.VISIBLE);
        } else if (CC.compareTo(date_val) > 0) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }

        Cursor rs;
        // An existing note's stored day, month and year replace the date chosen above, with the
        // month parsed as a plain number. The checkbox visibility was already decided from the
        // earlier date.
        rs = database.rawQuery("select id,des,date,time,isremaind,isclose,day,month,year from notes where id = '" + prefs.getString2(this, "notes_id") + "'", null);
        if (rs.getCount() != 0) {
            rs.moveToFirst();
            notesEdit.setText(rs.getString(1));
            int position = notesEdit.getText().length();
            notesEdit.setSelection(position, position);
            dateText.setText(AppUtils.padTwoDigits(rs.getString(6)) + "/" + AppUtils.padTwoDigits(rs.getString(7)) + "/" + rs.getString(8));
            selectedDay = Integer.parseInt(rs.getString(6));
            selectedMonth = Integer.parseInt(rs.getString(7));
            selectedYear = Integer.parseInt(rs.getString(8));

            // isremaind 0 means no reminder: the time defaults to now and the date/time row is
            // hidden.
            if (rs.getInt(4) == 0) {
                reminderFlag = "0";
                Calendar cal = Calendar.getInstance();
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);
                check.setChecked(false);
                timeText.setText(AppUtils.formatTime(hour, minute));
                dateTimeLayout.setVisibility(View.GONE);

            } else {
                reminderFlag = "1";
                check.setChecked(true);
                dlt.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                dateTimeLayout.setVisibility(View.VISIBLE);
                // Stored time is "hour:minute", so "18:30" gives hour 18 and minute 30.
                String time_data[] = rs.getString(3).split("\\:");
                hour = Integer.parseInt(time_data[0]);
                minute = Integer.parseInt(time_data[1]);
                timeText.setText(AppUtils.formatTime(hour, minute));
            }
        } else {
            // No matching note, so this is a new one: current time, the selected day, and the
            // delete button and divider hidden.
            Calendar cal = Calendar.getInstance();
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            check.setChecked(false);
            timeText.setText(AppUtils.formatTime(hour, minute));
            dlt.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            dateText.setText(AppUtils.padTwoDigits(selectedDay + "") + "/" + AppUtils.padTwoDigits(selectedMonth + "") + "/" + selectedYear);

            System.out.println("TIME : " + hour + ":" + minute);
        }
        rs.close();
        // reminderFlag and the date/time row are derived again from the checkbox here, so both match its
        // state whichever branch ran above. "1" means the reminder is on.
        if (check.isChecked()) {
            reminderFlag = "1";
            dateTimeLayout.setVisibility(View.VISIBLE);
        } else {
            reminderFlag = "0";
            dateTimeLayout.setVisibility(View.GONE);
        }


        // Later toggles are handled by NotesCheckedChangeListener, which receives this activity.
        check.setOnCheckedChangeListener(new NotesCheckedChangeListener(this));

        notesEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the input layout's error once TextUtil.editTextCharLength reports a
                // non-zero length.
                if (TextUtil.editTextCharLength(notesEdit) != 0) {
                    notesInputLayout.setErrorEnabled(false);
                }
            }
        });

        // Each listener gets this activity, so it can read the public fields set above, such as
        // selectedDay, selectedMonth, selectedYear, hour, minute and reminderFlag.
        save.setOnClickListener(new ReminderSaveClickListener(this));
        cancel.setOnClickListener(new CloseNotesClickListener(this));
        dlt.setOnClickListener(new DeleteNoteClickListener2(this));
        timeText.setOnClickListener(new TimePickerClickListener2(this));
        dateText.setOnClickListener(new DatePickerClickListener(this));
    }
}
