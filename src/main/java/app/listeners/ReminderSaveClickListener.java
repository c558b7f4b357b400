/*
 * Saves the note being edited in Notes_Fragment and, when reminderFlag is "1", also schedules an
 * alarm for it. The selected day, month, year, hour and minute give both the stored strings and
 * the alarm time. The notes_id preference decides between update and insert, and the fragment is
 * finished after saving. With the reminder flag set, a time that is not in the future only shows a
 * toast and keeps the screen open.
 */
package app.listeners;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;

public final class ReminderSaveClickListener implements View.OnClickListener {
    public final Notes_Fragment fragment;

    @Override
    public final void onClick(View view) {
        // Both the raw and the trimmed length must be non-zero, so text of only spaces fails and
        // shows the error on notesInputLayout.
        if (TextUtil.editTextCharLength(this.fragment.notesEdit) != 0 && TextUtil.trimmedEditTextLength(this.fragment.notesEdit) != 0) {
            Calendar startTime = Calendar.getInstance();
            // Parts are unpadded: day 5, month 3 gives a string starting "5/3/", and hour 9,
            // minute 5 gives the time string "9:5".
            String date = this.fragment.selectedDay + "/" + this.fragment.selectedMonth + "/" + this.fragment.selectedYear;
            // Calendar months are 0-based, hence selectedMonth - 1. Seconds are set to 0, but
            // milliseconds keep the value from getInstance.
            startTime.set(this.fragment.selectedYear, this.fragment.selectedMonth - 1, this.fragment.selectedDay, this.fragment.hour, this.fragment.minute, 0);
            if (this.fragment.reminderFlag.equals("1")) {
                // compareTo <= 0 rejects a start time equal to or earlier than now.
                if (startTime.compareTo(Calendar.getInstance()) <= 0) {
                    Toast.makeText(this.fragment, "Set Reminder for Upcoming Time", Toast.LENGTH_SHORT).show();
                } else {
                    Cursor calendardb2 = this.fragment.database.rawQuery(TextUtil.createBuilderOf("select id from notes where id = '").append(this.fragment.prefs.getString2(this.fragment, "notes_id")).append("'").toString(), null);
                    // An existing row is updated, and its id, read from column 0 after
                    // moveToFirst, becomes the alarm's id.
                    if (calendardb2.getCount() != 0) {
                        calendardb2.moveToFirst();
                        AppUtils.updateNote(this.fragment
                                .database, this.fragment.notesEdit.getText().toString(), this.fragment.prefs.getString2(this.fragment, "notes_id"), this.fragment.hour + ":" + this.fragment.minute, TextUtil.createBuilderOf("").append(this.fragment.selectedDay).toString(), TextUtil.createBuilderOf("").append(this.fragment.selectedMonth).toString(), TextUtil.createBuilderOf("").append(this.fragment.selectedYear).toString(), this.fragment.reminderFlag, date);
                        new AlarmManager().setAlarm(this.fragment, startTime, calendardb2.getInt(0));
                    } else {
                        AppUtils.insertNote(this.fragment.database, this.fragment.notesEdit.getText().toString(), date, this.fragment.hour + ":" + this.fragment.minute, TextUtil.createBuilderOf("").append(this.fragment.selectedDay).toString(), TextUtil.createBuilderOf("").append(this.fragment.selectedMonth).toString(), TextUtil.createBuilderOf("").append(this.fragment.selectedYear).toString(), this.fragment.reminderFlag);
                        // A new row's id is found through AppUtils.findNoteId, using the same
                        // date, time string and note text that were just inserted.
                        new AlarmManager().setAlarm(this.fragment, startTime, AppUtils.findNoteId(this.fragment, this.fragment.database, date, this.fragment.hour + ":" + this.fragment.minute, this.fragment.notesEdit.getText().toString()));
                    }
                    calendardb2.close();
                    this.fragment.finish();
                }
            } else {
                // Without a reminder, the same update-or-insert runs with no time check and no
                // alarm, and the database is closed before finishing.
                Cursor calendardb3 = this.fragment.database.rawQuery(TextUtil.createBuilderOf("select * from notes where id = '").append(this.fragment.prefs.getString2(this.fragment, "notes_id")).append("'").toString(), null);
                if (calendardb3.getCount() != 0) {
                    AppUtils.updateNote(this.fragment.database, this.fragment.notesEdit.getText().toString(), this.fragment.prefs.getString2(this.fragment, "notes_id"), this.fragment.hour + ":" + this.fragment.minute, TextUtil.createBuilderOf("").append(this.fragment.selectedDay).toString(), TextUtil.createBuilderOf("").append(this.fragment.selectedMonth).toString(), TextUtil.createBuilderOf("").append(this.fragment.selectedYear).toString(), this.fragment.reminderFlag, date);
                } else {
                    AppUtils.insertNote(this.fragment
                            .database, this.fragment.notesEdit.getText().toString(), date, this.fragment.hour + ":" + this.fragment.minute, TextUtil.createBuilderOf("").append(this.fragment.selectedDay).toString(), TextUtil.createBuilderOf("").append(this.fragment.selectedMonth).toString(), TextUtil.createBuilderOf("").append(this.fragment.selectedYear).toString(), this.fragment.reminderFlag);
                }
                calendardb3.close();
                this.fragment.database.close();
                this.fragment.finish();
            }
        }else {
            this.fragment.notesInputLayout.setErrorEnabled(true);
            this.fragment.notesInputLayout.setError("Enter your notes");
        }
    }


    public ReminderSaveClickListener(Notes_Fragment fragment2) {
        this.fragment = fragment2;
    }
}
